package com.fenvevan.news.module.me.fans

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.valvozo.business.component.BusinessViewModel
import com.fenvevan.news.bean.FansNumberBean
import com.fenvevan.news.common.requestApi
import com.zx.common.utils.liveDataStoreProperty

class FansViewModel(
    application: Application, savedStateHandle: SavedStateHandle
) :
    BusinessViewModel(application, savedStateHandle) {
    /**
     * 粉丝数量
     */
    internal val fansNumber: MutableLiveData<FansNumberBean> by liveDataStoreProperty()

    /**
     * 获取粉丝数量
     */
    fun loadFansNumber() {
        requestApi {
            getFansNum(1, 4, 0)
        }.onSuccess { response ->
            if (response.isSuccess()) {
                // postValue may be called off the main thread; a failed response posts nothing, so
                // observers keep the previous count.
                fansNumber.postValue(response.result)
            }
        }.execute { }
    }

}
