package com.fenvevan.news

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import com.airbnb.epoxy.EpoxyController
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.Business
import com.valvozo.business.provider.Share
import com.fenvevan.news.ad.registerAdBroadcast
import com.zx.common.utils.ThreadUtil
import com.zx.mj.wztt.wxapi.openWXMiniProg
import com.zx.mj.wztt.wxapi.openWXPay

object GlobalOptions {

    private var initialized = false

    fun init() {
        // Guards against a second call re-registering the bus observers and starting another
        // handler thread. The flag is set only at the end, so a call that throws partway can run
        // again.
        if (initialized) return

        Global.init()

        //开启或关闭服务器
        Global.applyServerMode(isPublic = false, manualPublic = true)

        LiveEventBus.get(
            "qzz_share_poster_img_to_wx",
            Bitmap::class.java
        ).observeForever {
            Business.getWxFriendShare(Share.Type.WxFriend).shareImage(Share.Image(null, null, it, null))
        }
        LiveEventBus.get(
            "qzz_share_poster_img_to_pyq",
            Bitmap::class.java
        ).observeForever {
            Business.getWxMomentShare(Share.Type.WxMoment).shareImage(Share.Image(null, null, it, null))
        }
        LiveEventBus.get(
            "qzz_invoke_pay_by_wx",
            String::class.java
        ).observeForever {
            // Payment launch is handed to ThreadUtil.launchOnIo rather than run on the thread that
            // delivers the bus event.
            ThreadUtil.launchOnIo {
                openWXPay(it)
            }
        }

        LiveEventBus.get(
            "qzz_wx_mini_program",
            String::class.java
        ).observeForever {
            ThreadUtil.launchOnIo {
                openWXMiniProg(it)
            }
        }
        registerAdBroadcast()
        Global.setShareToFriendFunction { paths, f ->
            if (paths.isEmpty()) {
                return@setShareToFriendFunction
            }

            Business.getWxFriendShare(Share.Type.WxFriend).shareImages(
                paths.map { path -> Share.Image(null, path, null, null) },
                Share.Text("", "")
            ) {
                // f gets true only for Completed; every other state is reported as false.
                f(it == Share.State.Completed)
            }
        }

        Global.setShareToPyqFunction { paths, content, f ->
            if (paths.isEmpty()) {
                return@setShareToPyqFunction
            }

            // Moments share takes only the first path and ignores the rest; content fills both
            // text fields.
            val path = paths[0]
            Business.getWxMomentShare(Share.Type.WxMoment).shareImage(
                Share.Image(
                    Share.Text(content, content),
                    path,
                    null,
                    null
                )
            ) { state -> f(state == Share.State.Completed) }
        }


        // One background looper serves both model building and diffing, so the two run one after
        // another off the main thread.
        val handlerThread = HandlerThread("epoxy")
        handlerThread.start()
        Handler(handlerThread.looper).let {
            EpoxyController.defaultModelBuildingHandler = it
            EpoxyController.defaultDiffingHandler = it
        }

        initialized = true
    }
}
