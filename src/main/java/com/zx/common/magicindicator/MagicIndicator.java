package com.zx.common.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zx.common.magicindicator.abs.IPagerNavigator;

/**
 * 适用于管理一组有关联的导航
 */
public class MagicIndicator extends FrameLayout {
    public IPagerNavigator navigator;

    public IPagerNavigator getNavigator() {
        return navigator;
    }

    public MagicIndicator(Context context) {
        super(context);
    }

    /**
     * Setting the same navigator again does nothing. The old navigator is detached before the
     * views are cleared. A null or non-View navigator leaves the indicator empty and is never
     * attached.
     */
    public void setNavigator(IPagerNavigator pagerNavigator) {
        if (this.navigator == pagerNavigator) {
            return;
        }
        if (this.navigator != null) {
            this.navigator.onDetachFromMagicIndicator();
        }
        this.navigator = pagerNavigator;
        removeAllViews();
        if (this.navigator instanceof View) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            addView((View) this.navigator, lp);
            // Called after addView, so the navigator is already in the view hierarchy when
            // notified.
            this.navigator.onAttachToMagicIndicator();
        }

    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
