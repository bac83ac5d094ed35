package com.fenvevan.news.module.shopping

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.fenvevan.news.common.requestApi

class TakeoutViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    val urlLiveData = MutableLiveData<String>()


    fun getMthbUrl(){
        requestApi{
            getMeiTuanInfo(type = "1")}
            .onSuccess { response ->
                if(response.isSuccess){
                    // Only successful responses publish a URL; postValue lets this callback run
                    // off the main thread.
                    urlLiveData.postValue(response.result.cashBackUrl)
                }
            }
            .onStart {
                // Paired with hideLoading in onComplete, which gets a success flag and is not
                // gated on it.
                showLoading()
            }.onComplete { success ->
                hideLoading()
            }.execute {}

    }
}
