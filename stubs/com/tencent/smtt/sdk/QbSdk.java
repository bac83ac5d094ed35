// Stand-in for Tencent X5's QbSdk: no X5 core is ever present, so the system WebView is used.
package com.tencent.smtt.sdk;

import android.content.Context;

public final class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    private QbSdk() {}

    public static boolean canLoadX5(Context context) { return false; }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback == null) return;
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
