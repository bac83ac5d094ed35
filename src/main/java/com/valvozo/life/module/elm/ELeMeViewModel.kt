package com.valvozo.life.module.elm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackground
import com.valvozo.business.throwable.handle
import com.valvozo.life.api.Api
import com.valvozo.life.bean.ELeMeMiniProgramInfoBean
import com.zx.common.utils.storeProperty

class ELeMeViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    val miniProgramPicUrlLiveData: MutableLiveData<ELeMeMiniProgramInfoBean> by storeProperty()

    private var loading = false

    // Data counts as present once the mini program info has been loaded.
    override fun resolveSaveState(saveState: Boolean): Boolean {
        return miniProgramPicUrlLiveData.value != null
    }

    fun loadMiniProgramPic() {
        // Drops repeat calls while a load is running.
        if (loading) {
            return
        }
        loading = true
        launchOnBackground {
            showLoading()
            try {
                val response = Business.retryOnService(3, Business.getRetrofit().create(Api::class.java)) { api ->
                    api.getELeMeMiniProgramInfo()
                }
                if (response.isSuccess) {
                    // postValue because this runs off the main thread.
                    miniProgramPicUrlLiveData.postValue(response.result)
                } else {
                    toast(response.message)
                }
            } catch (e: Throwable) {
                // Catching Throwable lets the flag reset and the loading indicator hide below even
                // on failure.
                e.handle(this@ELeMeViewModel)
            }
            // Cleared after success, an error response or an exception, so the next call can load
            // again.
            loading = false
            hideLoading()
        }
    }
}
