package com.fenvevan.news.module.shopping

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.life.bean.LifeBizzInfoBean
import com.fenvevan.news.common.requestApi

/**
 * 购物赚页面 ViewModel
 */
class ShoppingViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BusinessViewModel(application, savedStateHandle) {

    /**
     * LiveData keeps the last posted value, so an observer attached later receives it at once.
     */
    val bizzInfoData = MutableLiveData<LifeBizzInfoBean>()
    val errorMessageData = MutableLiveData<String>()

    /**
     * 请求 mthb 链接：成功时发布结果，失败时发布错误信息
     */
    fun requestMthbUrl() {
        requestApi {
            getMeiTuanInfo(type = "1")
        }.onSuccess { bean ->
            if (bean.isSuccess) {
                // postValue delivers on the main thread. If two posts land before dispatch, only
                // the later one is seen.
                bizzInfoData.postValue(bean.result)
            } else {
                errorMessageData.postValue(bean.message)
            }
        }.execute { }
    }
}
