package com.valvozo.life.module.meituan

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnThisMain
import com.valvozo.business.throwable.handle
import com.valvozo.life.api.Api
import com.valvozo.life.bean.LifeBizzInfoBean
import com.zx.common.utils.storeProperty

internal class MeiTuanViewModel(application: Application, savedStateHandle: SavedStateHandle) : BusinessViewModel(application, savedStateHandle) {

    /**
     * State counts as saved only once info has a value, which is what lets the fragment skip its
     * auto-refresh on resume.
     */
    override fun resolveSaveState(saveState: Boolean): Boolean {
        return info.value != null
    }

    val info: MutableLiveData<LifeBizzInfoBean> by storeProperty()
    var selectedTab: String = "0"

    private var loading = false
    fun fetchInfo() {
        // Ignores calls while a fetch is in flight. Because runCatching absorbs failures, the flag
        // is reset after hideLoading on both the success and the failure path.
        if (loading) return
        loading = true
        launchOnThisMain {
            showLoading()
            runCatching {
                val service = Business.getRetrofit().create(Api::class.java)
                val response = Business.retryOnService(3, service) { it.getMeiTuanInfo() }
                if (response.isSuccess) {
                    info.postValue(response.result)
                } else {
                    toast(response.message)
                }
            }.onFailure {
                it.handle(this@MeiTuanViewModel)
            }
            hideLoading()
            loading = false
        }
    }
}
