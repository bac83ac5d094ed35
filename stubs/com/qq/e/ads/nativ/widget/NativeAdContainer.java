// Stand-in for the GDT/YLH ad SDK (com.qq.e): not served by any registry; loads report no ad.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) { super(context); }

    public NativeAdContainer(Context context, AttributeSet attrs) { super(context, attrs); }

    public NativeAdContainer(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
