/*
 * Base class for general ad callbacks that callers subclass. The two list callbacks default to
 * doing nothing, while every other method throws a NullPointerException, so a subclass must
 * override each of those that HippoAdManager relays to it.
 */
package com.sydedex.sdk.ad;

import android.view.View;

import com.tencent.ep.shanhuad.adpublic.adbuilder.ADFeed;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import java.util.List;

public class HippoAdListener {


    public  void onAdView(View view){
        throw null;
    }

    /**
     * Empty default, so overriding is optional for this and onFeedViewsLoaded.
     */
    public  void  onAdListLoaded(List<AdMetaInfo> list){}

    public  void  onFeedViewsLoaded(List<ADFeed.FeedViewCreator> list){}


    public void onAdLoaded(String sid) {
        throw null;
    }

    public void onAdShow(String sid) {
        throw null;
    }

    public void onAdFailed(int errorcode, String errormessage) {
        throw null;
    }

    public void onAdClick(String sid) {
        throw null;
    }

    public void onInstalled(String sid, String packageName) {
        throw null;
    }

    public void onAdDownload(String sid, String packageName) {
        throw null;
    }

}
