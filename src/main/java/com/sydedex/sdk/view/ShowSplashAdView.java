/*
 * Native ad container for a splash ad that adds no behaviour beyond the base class constructors
 * and a getter. The public contentView field is only read here, so callers must assign it
 * directly.
 */
package com.sydedex.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class ShowSplashAdView extends NativeAdContainer {
    public ViewGroup contentView;


    public ShowSplashAdView(Context context) {
        super(context);
    }

    public ShowSplashAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowSplashAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns null until a caller sets contentView.
     */
    public ViewGroup getmContentView() {
        return this.contentView;
    }

}
