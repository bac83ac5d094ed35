/*
 * Common base for the ad loaders in this package. It forwards every constructor argument unchanged
 * to BaseAdLoader, creates a TTAdNative from the SDK's ad manager for the held activity, and
 * reports one fixed platform label for every subclass.
 */
package com.cmcm.cmgame.adnew.tt.loader;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cmcm.cmgame.adnew.data.AdConfig;
import com.cmcm.cmgame.adnew.data.AdParams;
import com.cmcm.cmgame.adnew.listener.IAdLoadListener;
import com.cmcm.cmgame.adnew.loader.BaseAdLoader;
import com.cmcm.cmgame.adnew.source.AdSource;

public abstract class BaseTTLoader extends BaseAdLoader {

    public BaseTTLoader(@NonNull Activity activity, @NonNull AdConfig adConfig, AdSource adSource,
                        @Nullable IAdLoadListener listener, @Nullable AdParams adParams) {
        super(activity, adConfig, adSource, listener, adParams);
    }

    /**
     * A new TTAdNative is requested on each call, and each subclass calls this once per doLoad.
     */
    public TTAdNative getAdNative() {
        return TTAdSdk.getAdManager().createAdNative(activity);
    }

    @Override
    public String getPlatform() {
        return "穿山甲";
    }

}
