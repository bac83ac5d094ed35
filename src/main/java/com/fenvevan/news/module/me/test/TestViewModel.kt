package com.fenvevan.news.module.me.test

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Platform
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.syncPlatform
import com.fenvevan.news.Global
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.utils.AlbcUtils
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.aspect.annotations.PushError
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.launchThisOnBackground
import com.zx.common.utils.liveDataStoreProperty
import kotlinx.coroutines.delay

/**
 * 测试模块，用于开发阶段比如快速复现问题，异常模拟等
 */
class TestViewModel(application: Application, savedStateHandle: SavedStateHandle) : BusinessViewModel(application, savedStateHandle) {

    internal val testResult: MutableLiveData<String> by liveDataStoreProperty<String>()

    /**
     * 实现方式基于Aspect，编译器处理
     */
    @PushError
    private fun runPushError() {
        throw RuntimeException()
    }

    /**
     * 实现方式基于Aspect，编译器处理
     */
    @IgnoreException
    private fun runIgnoreException() {
        throw RuntimeException()
    }

    fun runResultCheck() {
        // runCatching swallows the exception and its result is discarded, so the test sequence
        // continues.
        runCatching { throw RuntimeException() }
    }

    /**
     * 淘宝授权
     */
    fun runAuthor() {
        AlbcUtils.loginTaobao { ret ->
            if (ret) {
                // The second requireLogin runs only after the first reports success. Each failure
                // posts its own message.
                AlbcUtils.loginTaobao { ret ->
                    if (ret) {
                        launchThisOnBackground { Platform.TB.syncPlatform() }
                    } else {
                        testResult.postValue("淘宝SDK授权失败")
                    }
                }
            } else {
                testResult.postValue("注销淘宝SDK授权失败")
            }
        }
    }

    /**
     * 总测试用例的执行入口
     */
    fun runTestCase() = ThreadUtil.launchOnIo {
        testResult.postValue("测试开始")
        showLoading()
        // Both calls always throw. The steps after them run only if the aspects catch these
        // exceptions.
        runPushError()
        runIgnoreException()
        runResultCheck()
        runAuthor()
        // runAuthor returns before its login callbacks fire, so their results may be posted before
        // or after the completion message.
        delay(1680)
        testResult.postValue("测试完成")
        hideLoading()
    }

    /**
     * 切换公私服
     */
    fun changeServer() = requestApi {
        showLoading()
        logout()
    }.onSuccess {
        // The server flag flips only after the logout request returns; the user is then logged
        // out and the app exits.
        Global.setManualPublicServer(!Global.isManualPublicServer())
        Global.logout()
        delay(1000)
        ActivityStackManager.exitApp()
    }.execute {}
}
