package com.valvozo.life.module.fresh

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackground
import com.valvozo.business.throwable.handle
import com.valvozo.life.api.Api
import com.valvozo.life.bean.EleFreshInfoBean
import com.zx.common.utils.storeProperty

class EleFreshViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    val infoLiveData: MutableLiveData<EleFreshInfoBean> by storeProperty()

    // State counts as saved once the info has been loaded
    override fun resolveSaveState(saveState: Boolean): Boolean {
        return infoLiveData.value != null
    }

    fun refresh(){
        launchOnBackground {
            showLoading()
            try {
                val response = Business.retryOnService(3,Business.getRetrofit().create(Api::class.java)){
                    it.getEleFreshInfo()
                }
                if (response.isSuccess()) {
                    // postValue rather than setValue, since this block runs through
                    // launchOnBackground and setValue may only be called on the main thread.
                    infoLiveData.postValue(response.result)
                } else {
                    toast(response.message)
                }
            } catch (t: Throwable) {
                t.handle(this@EleFreshViewModel)
            }
            // Runs after both the success path and a handled failure, so the loading state is
            // cleared either way.
            hideLoading()
        }
    }
}
