// Stand-in for part of the Baidu mobads SDK, which no registry serves.
package com.baidu.mobads;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context, String adPlaceId) { super(context); }
    public static void setAppSid(Context context, String appSid) {}
    public void setListener(AdViewListener l) { new Handler(Looper.getMainLooper()).post(() -> l.onAdFailed("no ad")); }
    public void destroy() {}
}
