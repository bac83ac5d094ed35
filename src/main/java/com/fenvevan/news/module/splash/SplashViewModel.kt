package com.fenvevan.news.module.splash

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.throwable.handle
import com.umeng.commonsdk.UMConfigure
import com.fenvevan.news.bean.AppSettingsBean
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.getRetrofit
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.isNull
import com.zx.common.utils.ThreadUtil
import com.valvozo.business.component.launchOnBackground
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class SplashViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BusinessViewModel(application, savedStateHandle) {

    val settingsLiveData = MutableLiveData<AppSettingsBean?>()
    val splashAdLiveData = MutableLiveData<TTSplashAd?>()
    val messageLiveData = MutableLiveData<String?>()
    val hintLiveData = MutableLiveData<String?>()

    private val maxRetries = 5
    private var retryDelay = 400
    private var timeoutMillis = 800
    private var retryCount = 0

     fun setTimeoutMillis(timeoutMillis: Int) {
        this.timeoutMillis = timeoutMillis
    }

    fun setRetryDelay(retryDelay: Int) {
        this.retryDelay = retryDelay
    }



    // Splash ads show only when the backend's settings turn them on.
    fun isAdEnabled() = ApiInterface.appSettings?.advert?.isOpen == true

    fun startInitTasks() = viewModelScope.sendInitTasksEvent()

    fun retry() = loadAppSettings()

    fun loadAppSettings() {
       with(ThreadUtil) { viewModelScope.launchOnIoScope {
            val api = getRetrofit().create(ApiInterface::class.java)
            // Each load gets a fresh five-attempt budget.
            retryCount = 0

            // The request starts even when cached settings exist, so the cache is refreshed on
            // every load while the cached value is used without waiting.
            val settingsAsync = async { loadData(api) }
            // Cached settings are used when present; otherwise wait for the network request
            val settingsToUse = if (ApiInterface.appSettings.isNull()) {
                settingsAsync.await()
            } else {
                ApiInterface.appSettings
            }

            // Exactly one settings value is posted: null, or the settings with the splash ad
            // cleared.
            if (settingsToUse.isNull()) {
                settingsLiveData.postValue(null)
            }
            settingsToUse?.let {
                settingsLiveData.postValue(it)
                splashAdLiveData.postValue(null)
            }
        } }
    }

     /**
      * Refreshes the cached settings without posting to any LiveData.
      */
     fun loadAppSettingsJust() {
        launchOnBackground {
            val api = getRetrofit().create(ApiInterface::class.java)
            loadData(api)
        }
    }

    /**
     * Returns null after the last failed reply or on any thrown exception; an exception goes to
     * handle() and gets no retry.
     */
    private suspend fun loadData(api: ApiInterface): AppSettingsBean? = loadData(api, 1)

    private suspend fun loadData(api: ApiInterface, attempt: Int): AppSettingsBean? {
        retryCount = attempt

        return runCatching {
            ActivityStackManager.getApplication()
            val response = api.getValvozoAppSettings(
                ActivityStackManager.getApplication().packageName,
                "android",
                ActivityStackManager.appVersionCode.toString(),
                UMConfigure.sChannel
            )
            if (response.isSuccess) {
                ApiInterface.appSettings = response.result
                return@runCatching response.result
            }
            if (response.isUnauthorizedError()) {
                ApiInterface.sessionId = ""
            }
            // A call counts as one attempt, so at most five requests run, with up to four
            // retryDelay waits between them.
            if (attempt < maxRetries) {
                delay(retryDelay.toLong())
                loadData(api, attempt + 1)
            } else null
        }.onFailure { it.handle() }.getOrNull()
    }
}
