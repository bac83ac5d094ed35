package com.valvozo.life.module.mttg

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnThisMain
import com.valvozo.business.throwable.handle
import com.valvozo.life.api.Api
import com.valvozo.life.bean.LifeBizzInfoBean
import com.zx.common.utils.liveDataStoreProperty

class MTTGViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BusinessViewModel(application,savedStateHandle) {

    val info by liveDataStoreProperty<LifeBizzInfoBean>()
    private var loading: Boolean = false

    /**
     * Saved state counts as present only once info holds a value.
     */
    override fun resolveSaveState(saveState: Boolean): Boolean {
        return info.value != null
    }

    fun loadInfo() {
        // The flag drops calls made while a load is running, so repeated refreshes never start
        // parallel requests.
        if (loading) return
        loading = true
        launchOnThisMain {
            showLoading()
            try {
                val api = Business.getRetrofit().create(Api::class.java)
                with(Business.retryOnService(3, api) { it.getMeiTuanInfo(type = "1") }) {
                    if (isSuccess) info.postValue(result)
                    else toast(message)
                }
            } catch (throwable: Throwable) {
                throwable.handle(this@MTTGViewModel)
            }
            // Reached after success and after a caught failure, so the next loadInfo call is
            // accepted.
            hideLoading()
            loading = false
        }
    }
}
