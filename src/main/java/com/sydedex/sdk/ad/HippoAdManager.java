/*
 * Process-wide relay that holds one listener per ad kind and forwards each event to the matching
 * one: general ad events to mListener, draw-video events to drawVideoListener and video events to
 * videoListener. Every relay checks its listener for null first, so an event that arrives before
 * the setter runs, or after null was set, is silently dropped. Setters replace the previous
 * listener outright, so only the most recent registrant of each kind is notified.
 */
package com.sydedex.sdk.ad;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sydedex.sdk.util.ActivityUtil;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADFeed;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import java.util.List;

public  class HippoAdManager {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed manager.
     */
    public static volatile HippoAdManager manager;
    public Context mContext;
    public HippoAdListener mListener;
    public  HippoDrawVedioListener drawVideoListener;
    public  HippoVideoListener videoListener;
    /**
     * Stores the context as given; getInstance passes the application context so the shared
     * manager does not keep an Activity alive.
     */
    public HippoAdManager(Context ctx) {
        mContext = ctx;
    }
    /**
     * The application context of the first caller's context is kept. Contexts passed in later calls are ignored.
     */
    public static HippoAdManager getInstance(Context context) {
        // The outer check skips locking once the manager exists; the inner check stops two threads
        // that both saw null from each creating a manager.
        if (manager == null) {
            synchronized (HippoAdManager.class) {
                if (manager == null) {
                    manager = new HippoAdManager(context.getApplicationContext());
                }
            }
        }
        return manager;
    }
    /**
     * Forwards only to the general listener; draw-video and video listeners never see this event.
     */
    public void onAdView(View adView) {
        if (mListener != null) {
            mListener.onAdView(adView);
        }
    }



    public void onAdListLoaded(List<AdMetaInfo> list) {
        if (mListener != null) {
            // list.size() runs only when a listener is set, so a null list with a listener set
            // throws here instead of being passed on.
            ActivityUtil.log("数据源 list2222"+list.size());
            mListener.onAdListLoaded(list);
        }
    }

    public void onFeedViewsLoaded(List<ADFeed.FeedViewCreator> list) {
        if (mListener != null) {
            mListener.onFeedViewsLoaded(list);
        }
    }

    /**
     * Draw-video events go only to drawVideoListener, which HippoAdController.showDrawVideoAd
     * sets.
     */
    public void onDrawVideoReady(){
        if (drawVideoListener != null) {
            drawVideoListener.onDrawVideoReady();
        }
    }
    /**
     * The sid is passed to the video listener unchanged.
     */
    public void onVideoReward(String sid) {
        if (videoListener != null) {
            videoListener.onVideoReward(sid);
        }
    }
    /**
     * Hands the fragment to the draw-video listener; with none set, the fragment is not passed
     * anywhere.
     */
    public void onFragmentReady(Fragment fragment){
        if (drawVideoListener != null) {
            drawVideoListener.onFragmentReady(fragment);
        }
    }


    /**
     * HippoAdController.showInterstitialAd calls this before showing, so the last caller receives
     * all later general events.
     */
    public void setAdListener(HippoAdListener listener) {
        mListener = listener;
    }

    public void setDrawVideoListener(HippoDrawVedioListener drawVideoListener) {
        this.drawVideoListener = drawVideoListener;
    }

    public void setVideoListener(HippoVideoListener videoListener) {
        this.videoListener = videoListener;
    }




    /**
     * Draw-video failures are kept apart from video failures, so a caller that registered only one
     * kind never hears the other's errors.
     */
    public void onDrawVideoError(int errorcode, String errormessage){
        if (drawVideoListener != null) {
            drawVideoListener.onDrawVideoError(errorcode, errormessage);
        }
    }
    public void onVideoError(int errorcode, String errormessage) {
        if (videoListener != null) {
            videoListener.onVideoError(errorcode, errormessage);
        }
    }


    /**
     * curp and maxp are passed on as received, with no range check here.
     */
    public void onDrawVideoProgress(String sid,int curp,int maxp){
        if (drawVideoListener != null) {
            drawVideoListener.onDrawVideoProgress(sid,curp,maxp);
        }
    }

    public void onDrawVideoPreload(String sid,int curp,int maxp){
        if (drawVideoListener != null) {
            drawVideoListener.onDrawVideoPreload(sid,curp,maxp);
        }
    }



    public void onVideoClosed() {
        if (videoListener != null) {
            videoListener.onVideoClosed();
        }
    }






    /**
     * The general-event relays from here on all follow the same null check on mListener.
     */
    public void onAdLoaded(String sid) {
        if (mListener != null) {
            mListener.onAdLoaded(sid);
        }
    }

    public void onAdShow(String sid) {
        if (mListener != null) {
            mListener.onAdShow(sid);
        }
    }

    public void onAdFailed(int errorcode, String errormessage) {
        if (mListener != null) {
            mListener.onAdFailed(errorcode, errormessage);
        }
    }

    public void onAdClick(String sid) {
        if (mListener != null) {
            mListener.onAdClick(sid);
        }
    }

    public void onInstalled(String sid, String packageName) {
        if (mListener != null) {
            mListener.onInstalled(sid, packageName);
        }
    }

    /**
     * Video lifecycle events go only to videoListener, which HippoAdController.showVideoAd sets.
     */
    public void onVideoComplete() {
        if (videoListener != null) {
            videoListener.onVideoComplete();
        }
    }

    public void onVideoPlay() {
        if (videoListener != null) {
            videoListener.onVideoPlay();
        }
    }

    public void onVideoReady() {
        if (videoListener != null) {
            videoListener.onVideoReady();
        }
    }

    public void onAdDownload(String sid, String packageName) {
        if (mListener != null) {
            mListener.onAdDownload(sid, packageName);
        }
    }

    /**
     * Draw-video close is reported separately from onVideoClosed, so each goes only to its own
     * listener.
     */
    public void onDrawVideoClosed() {
        if (drawVideoListener != null) {
            drawVideoListener.onDrawVideoClosed();
        }
    }
}
