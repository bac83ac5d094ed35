/*
 * A NativeAdContainer with a contentView field and a getter for it, built through the three
 * standard view constructors.
 */
package com.sydedex.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class ShowAdView extends NativeAdContainer {

    public ViewGroup contentView;
    public ShowAdView(Context context) {
        super(context);
    }

    public ShowAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns contentView as last assigned; it starts null.
     */
    public ViewGroup getmContentView() {
        return contentView;
    }
}
