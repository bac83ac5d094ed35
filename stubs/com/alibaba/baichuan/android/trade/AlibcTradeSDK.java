// Stand-in for Baichuan's AlibcTradeSDK: nothing to set up locally, init reports success.
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public final class AlibcTradeSDK {
    private AlibcTradeSDK() {}

    public static void asyncInit(Application app, AlibcTradeInitCallback callback) {
        if (callback != null) callback.onSuccess();
    }
}
