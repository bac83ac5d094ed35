package com.valvozo.business.util;

import android.app.Activity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;

import com.valvozo.business.Business;
import com.valvozo.business.provider.ImmersionProvider;

import org.jetbrains.annotations.Nullable;

public final class ImmersionKt {
    public static final void setViewImmersionColor(@Nullable View view, @ColorInt int color, boolean statusIconDark) {
        // A null target is a no-op here and in every helper below.
        if (view == null) {
            return;
        }
        // Wraps the view as an ImmersionTarget and gets the provider from Business on each call.
        Business.INSTANCE.getImmersionProvider().applyImmersionColor(ImmersionProvider.ImmersionTarget.Companion.ofView(view), color, statusIconDark);
    }

    public static final void setFragmentImmersionColor(@Nullable Fragment fragment, @ColorInt int color, boolean statusIconDark) {
        if (fragment == null) {
            return;
        }
        Business.INSTANCE.getImmersionProvider().applyImmersionColor(ImmersionProvider.ImmersionTarget.Companion.ofFragment(fragment), color, statusIconDark);
    }

    public static final void enableActivityImmersion(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        // Uses the provider's defaults; unlike the setters, no color or icon flag is passed.
        Business.INSTANCE.getImmersionProvider().applyDefaultImmersion(ImmersionProvider.ImmersionTarget.Companion.ofActivity(activity));
    }

    public static final void enableFragmentImmersion(@Nullable Fragment fragment) {
        if (fragment == null) {
            return;
        }
        Business.INSTANCE.getImmersionProvider().applyDefaultImmersion(ImmersionProvider.ImmersionTarget.Companion.ofFragment(fragment));
    }

    public static final void disableActivityImmersion(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        // Undoes immersion through resetImmersion; it pairs with enableActivityImmersion on the
        // same activity.
        Business.INSTANCE.getImmersionProvider().resetImmersion(ImmersionProvider.ImmersionTarget.Companion.ofActivity(activity));
    }

    public static final void disableFragmentImmersion(@Nullable Fragment fragment) {
        if (fragment == null) {
            return;
        }
        Business.INSTANCE.getImmersionProvider().resetImmersion(ImmersionProvider.ImmersionTarget.Companion.ofFragment(fragment));
    }
}
