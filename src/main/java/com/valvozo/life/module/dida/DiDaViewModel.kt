package com.valvozo.life.module.dida

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnThisMain
import com.valvozo.business.throwable.handle
import com.valvozo.life.api.Api
import com.valvozo.life.bean.LifeBizzInfoBean
import com.zx.common.utils.liveDataStoreProperty

class DiDaViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BusinessViewModel(application, savedStateHandle) {

    val info: MutableLiveData<LifeBizzInfoBean> by liveDataStoreProperty<LifeBizzInfoBean>()

    private var loading: Boolean = false

    /**
     * The saveState argument is ignored; saved state is reported only once info holds a non-null
     * value.
     */
    override fun resolveSaveState(saveState: Boolean): Boolean {
        return info.value != null
    }

    fun fetchInfo() {
        // Skip while a request is still running.
        if (loading) {
            return
        }
        loading = true
        launchOnThisMain {
            showLoading()
            try {
                val response = Business.retryOnService(3, Business.getRetrofit().create(Api::class.java)) {
                    it.getDiDaInfo()
                }
                // An unsuccessful response only shows its message, and info keeps its previous
                // value.
                if (response.isSuccess()) {
                    info.postValue(response.result)
                } else {
                    toast(response.message)
                }
            } catch (e: Throwable) {
                e.handle(this@DiDaViewModel)
            }
            // This is reached after a success, an error response or a caught failure, so loading
            // is cleared and later fetches are not blocked.
            hideLoading()
            loading = false
        }
    }
}
