/*
 * Loads express feed ads through the SDK and passes them on as ExpressFeedAdWrapper objects.
 * doLoad builds an AdSlot with createAdSlot, gets a TTAdNative from the base class and starts the
 * request with expressAdListener. That listener then reports the outcome to adListener, or calls
 * loadNext when nothing comes back.
 */
package com.cmcm.cmgame.adnew.tt.loader;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cmcm.cmgame.adnew.data.AdConfig;
import com.cmcm.cmgame.adnew.data.AdParams;
import com.cmcm.cmgame.adnew.listener.IAdLoadListener;
import com.cmcm.cmgame.adnew.source.AdSource;
import com.cmcm.cmgame.adnew.tt.ad.ExpressFeedAdWrapper;

import java.util.ArrayList;
import java.util.List;

public class TTExpressFeedAdLoader extends BaseTTLoader {

    public TTExpressFeedAdLoader(@NonNull Activity activity, @NonNull AdConfig adConfig, AdSource adSource,
                                 @Nullable IAdLoadListener listener, @Nullable AdParams adParams) {
        super(activity, adConfig, adSource, listener, adParams);
    }

    /**
     * The express width is read from adParams.getAdCount, so a value of 300 gives width 300. The
     * number of ads requested comes separately from getLoadAdCount.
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
                .setImageAcceptedSize(640, 330)
                .build();
    }

    @Override
    public void doLoad() {
        AdSlot adSlot = createAdSlot();
        TTAdNative adLoader = getAdNative();
        adLoader.loadNativeExpressAd(adSlot, expressAdListener);
    }

    /**
     * Results arrive here rather than as a return value of doLoad. An SDK error becomes
     * onAdLoadFailed with the SDK code and message, and a non-empty list becomes a single
     * onAdLoaded call.
     */
    public TTAdNative.NativeExpressAdListener expressAdListener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            logLoad("TTExpressFeedAdLoader  onError - code: " + code + " message: " + message);
            if (adListener != null) {
                adListener.onAdLoadFailed("onError", code, message);
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // A null or empty list is not treated as a failure. loadNext in BaseAdLoader is called
            // instead, and adListener hears nothing from this callback.
            if (ads == null || ads.isEmpty()) {
                loadNext();
                return;
            }

            // One wrapper is made per SDK ad, in the same order, each carrying this loader's
            // adConfig and adSource.
            List result = new ArrayList<>(ads.size());
            for (TTNativeExpressAd ttNativeExpressAd : ads) {
                ExpressFeedAdWrapper adWrapper = new ExpressFeedAdWrapper(ttNativeExpressAd,
                        adConfig, adSource);
                result.add(adWrapper);
            }

            // The listener is nullable, so with no listener the loaded wrappers go nowhere.
            if (adListener != null) {
                adListener.onAdLoaded(result);
            }
        }
    };

}
