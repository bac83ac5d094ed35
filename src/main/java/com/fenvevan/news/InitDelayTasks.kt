package com.fenvevan.news

import android.app.Application
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IdSupplier
import com.lechuan.midunovel.view.FoxSDK
import com.qq.e.comm.managers.GDTADManager
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.fenvevan.news.ad.getRewardTitle
import com.zx.common.starterDispatcher.task.AppStartTask
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.getString
import com.zx.common.utils.registerLocalBroadcast

/**
 *  执行一些可以延迟的初始化任务
 */
class InitDelayTasks(private val app: Application) : AppStartTask() {

    override fun run() {
        // run() only registers the receiver; the SDK setup starts when "event_init_delay" arrives.
        registerLocalBroadcast("event_init_delay") {

            ThreadUtil.launchOnIo {

                //穿山甲广告
                csjAdManager.sdkVersion

                // Each SDK gets its own try, so a throw from one does not stop the ones after it.
                try {
                    GDTADManager.getInstance().initWith(app, getRewardTitle())
                } catch (e: Throwable) {
                }

                //OAID
                try {
                    MdidSdkHelper.InitSdk(app, true) { isSupport, idSupplier ->
                        onMdidInit(isSupport, idSupplier)
                    }
                } catch (e: Throwable) {
                }

                //友盟
                try {
                    // A null or empty channel is sent to Umeng as "0".
                    val channel = ActivityStackManager.umengChannel
                    UMConfigure.init(
                        app,
                        getString(R.string.umeng),
                        if (channel.isNullOrEmpty()) "0" else channel,
                        UMConfigure.DEVICE_TYPE_PHONE,
                        null
                    )

                    // 选择自动页面统计模式
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
                } catch (e: Throwable) {
                }

                try {
                    FoxSDK.init(app)
                } catch (e: Throwable) {
                }

            }

        }
    }

    private fun onMdidInit(isSupport: Boolean, idSupplier: IdSupplier?) {

    }

    /**
     * Only the registration runs on the main thread; the SDK setup is async and is not awaited by
     * the task.
     */
    override fun isRunOnMainThread(): Boolean = true

    override fun needWait(): Boolean {
        return true
    }

}
