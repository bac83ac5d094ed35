/*
 * Wraps a NativeExpressADView, which is itself the view to display. Binding renders the ad, and
 * showing adds that view to the container from params only when the view has no parent and a
 * container exists, so a repeated show does not add it twice.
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
import com.qq.e.ads.nativ.NativeExpressADView;

public class GdtNativeExpressResult extends AbstractAdResult<NativeExpressADView> {
    public GdtNativeExpressResult(@NonNull NativeExpressADView nativeAd, @NonNull AdConfig adConfig, @NonNull AdSource adSource) {
        super(nativeAd, adConfig, adSource);
    }

    @Override
    public void onBind(@NonNull Activity activity, @Nullable AdParams params, @Nullable IAdOperationListener listener) {
        // Rendering happens at bind time, before doShow places the view.
        data.render();
    }

    @Nullable
    @Override
    public View getView() {
        return data;
    }

    @Override
    public void doShow(Activity activity) {
        View view = getView();
        // Android's addView throws if the child already has a parent, so this check turns a second
        // show into a no-op.
        if (view != null && view.getParent() == null) {
            // With no params or no container, the view stays unattached.
            if (params != null && params.getContainer() != null) {
                params.getContainer().addView(view);
            }
        }
    }
}
