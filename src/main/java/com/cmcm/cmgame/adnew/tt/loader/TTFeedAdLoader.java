/*
 * Loads native feed ads through the SDK and passes them on as FeedAdWrapper objects. doLoad
 * combines createAdSlot, a TTAdNative from the base class and feedAdListener. That listener
 * reports errors and loaded ads to adListener, or falls through to loadNext on an empty result.
 */
package com.cmcm.cmgame.adnew.tt.loader;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.cmcm.cmgame.adnew.data.AdConfig;
import com.cmcm.cmgame.adnew.data.AdParams;
import com.cmcm.cmgame.adnew.listener.IAdLoadListener;
import com.cmcm.cmgame.adnew.source.AdSource;
import com.cmcm.cmgame.adnew.tt.ad.FeedAdWrapper;

import java.util.ArrayList;
import java.util.List;

public class TTFeedAdLoader extends BaseTTLoader {

    public TTFeedAdLoader(@NonNull Activity activity, @NonNull AdConfig adConfig, AdSource adSource,
                          @Nullable IAdLoadListener listener, @Nullable AdParams adParams) {
        super(activity, adConfig, adSource, listener, adParams);
    }

    /**
     * Uses the same width rule and ad count as the express feed loader. Images are accepted at 600
     * by 150, and the slot carries a fixed reward name with an amount of 3.
     */
    @VisibleForTesting
    public AdSlot createAdSlot() {
        // falls back to a width of 330 when no positive value is given
        int expressWidth = adParams != null && adParams.getAdCount() > 0 ? adParams.getAdCount() : 330;
        return new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(getLoadAdCount())
                .setExpressViewAcceptedSize(expressWidth, 0)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 150)
                .setRewardName("金币")
                .setRewardAmount(3)
                .build();
    }

    @Override
    public void doLoad() {
        AdSlot adSlot = createAdSlot();
        TTAdNative adLoader = getAdNative();
        adLoader.loadFeedAd(adSlot, feedAdListener);
    }

    /**
     * The SDK reports back through this field. onError forwards its code and message to
     * onAdLoadFailed, and onFeedAdLoad wraps the ads.
     */
    public TTAdNative.FeedAdListener feedAdListener = new TTAdNative.FeedAdListener() {
        @Override
        public void onError(int code, String message) {
            logLoad("TTFeedAdLoader  onError - code: " + code + " message: " + message);
            if (adListener != null) {
                adListener.onAdLoadFailed("onError", code, message);
            }
        }

        @Override
        public void onFeedAdLoad(List<TTFeedAd> ads) {
            // An empty result is not a failure here: loadNext runs instead and nothing reaches
            // adListener.
            if (ads == null || ads.isEmpty()) {
                loadNext();
                return;
            }

            // Wrapping keeps the SDK order, so three TTFeedAd objects give three FeedAdWrapper
            // entries, each tied to this loader's adConfig and adSource.
            List result = new ArrayList<>();
            for (TTFeedAd ttFeedAd : ads) {
                FeedAdWrapper adWrapper = new FeedAdWrapper(ttFeedAd, adConfig, adSource);
                result.add(adWrapper);
            }

            if (adListener != null) {
                adListener.onAdLoaded(result);
            }
        }

    };

}
