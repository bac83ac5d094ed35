/*
 * Wraps a loaded UnifiedInterstitialAD as the game framework's ad result. Binding does nothing and
 * there is no view to place, so showing calls the ad's own show, and destroy runs base cleanup
 * before destroying the ad.
 */
package com.talrario.gdtfit.result;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cmcm.cmgame.adnew.data.AdConfig;
import com.cmcm.cmgame.adnew.data.AdParams;
import com.cmcm.cmgame.adnew.listener.IAdOperationListener;
import com.cmcm.cmgame.adnew.result.AbstractAdResult;
import com.cmcm.cmgame.adnew.source.AdSource;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class GdtInteractionResult extends AbstractAdResult<UnifiedInterstitialAD> {
    public GdtInteractionResult(@NonNull UnifiedInterstitialAD data, @NonNull AdConfig adConfig, @NonNull AdSource adSource) {
        super(data, adConfig, adSource);
    }

    @Override
    public void onBind(@NonNull Activity activity, @Nullable AdParams params, @Nullable IAdOperationListener listener) {
        // 插屏广告不需要增加绑定关系
    }

    @Nullable
    @Override
    public View getView() {
        // null because the interstitial displays itself through show rather than being added to a
        // container.
        return null;
    }

    @Override
    public void doShow(Activity activity) {
        // With no ad held, show does nothing.
        if (data != null) {
            data.show();
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; the ad is destroyed afterwards only when one is held.
        super.destroy();

        if (data != null) {
            data.destroy();
        }
    }
}
