package com.fenvevan.news

import android.app.Application
import com.alibaba.baichuan.android.trade.AlibcTradeSDK
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback
import com.zx.common.starterDispatcher.task.AppStartTask

class AlibcSDKInitTask(val app:Application): AppStartTask() {

    override fun run() {
        // Init is asynchronous and neither callback acts, so run() returns without waiting for
        // success or a failure code.
        AlibcTradeSDK.asyncInit(app, object : AlibcTradeInitCallback {
            override fun onFailure(code: Int, msg: String) {
            }

            override fun onSuccess() {
            }
        })
    }

    override fun isRunOnMainThread(): Boolean {
        return false
    }
}
