/*
 * Loads interaction express ads through the SDK and passes them on as InteractionAdWrapper
 * objects. doLoad builds a fixed AdSlot, gets a TTAdNative from the base class and calls
 * loadInteractionExpressAd with expressAdListener. That listener turns the SDK's callbacks into
 * IAdLoadListener events, or calls loadNext when the list is empty.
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
import com.cmcm.cmgame.adnew.tt.ad.InteractionAdWrapper;
import com.cmcm.cmgame.common.log.GameLog;
import com.cmcm.cmgame.gamedata.GameDataManager;

import java.util.ArrayList;
import java.util.List;

public class TTInteractionLoader extends BaseTTLoader {

    public TTInteractionLoader(@NonNull Activity activity, @NonNull AdConfig adConfig, @Nullable AdSource adSource,
                               @Nullable IAdLoadListener listener, @Nullable AdParams adParams) {
        super(activity, adConfig, adSource, listener, adParams);
    }

    @VisibleForTesting
    public AdSlot createAdSlot() {
        if (GameDataManager.getGameInfo() != null) {
            GameDataManager.getGameInfo().getAdSettings();
        }

        // Unlike the feed loaders, this slot ignores adParams. It always asks for exactly one ad,
        // with an express width of 320 and images of 640 by 320.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adId)
                .setExpressViewAcceptedSize(320, 0)
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true)
                .setAdCount(1);
        return builder.build();

    }

    @Override
    public void doLoad() {
        AdSlot adSlot = createAdSlot();
        TTAdNative adLoader = getAdNative();
        adLoader.loadInteractionExpressAd(adSlot, expressAdListener);
    }

    /**
     * Errors pass the SDK code and message to onAdLoadFailed. A non-empty list is logged with its
     * size, wrapped, and delivered in one onAdLoaded call.
     */
    public TTAdNative.NativeExpressAdListener expressAdListener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            logLoad("TTInteractionLoader  onError - code: " + code + " message: " + message);
            if (adListener != null) {
                adListener.onAdLoadFailed("onError", code, message);
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // A null or empty list skips both the log and adListener and moves on through
            // loadNext.
            if (ads == null || ads.isEmpty()) {
                loadNext();
                return;
            }

            GameLog.info("gamesdk_AdLoader", "TTInteractionLoader load success express : " + ads.size());
            List result = new ArrayList<>();
            // Each wrapper keeps the SDK ad plus this loader's adConfig and adSource; adSource may
            // be null, as the constructor allows.
            for (TTNativeExpressAd ttNativeExpressAd : ads) {
                InteractionAdWrapper adWrapper = new InteractionAdWrapper(ttNativeExpressAd, adConfig, adSource);
                result.add(adWrapper);
            }

            if (adListener != null) {
                adListener.onAdLoaded(result);
            }
        }
    };

}
