// Stand-in for the GDT/YLH ad SDK (com.qq.e): not served by any registry; loads report no ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) { super(context); }

    public void render() {}
}
