package com.valvozo.life.module.mthb

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.hasItems
import com.valvozo.business.component.launchOnBackground
import com.valvozo.business.throwable.handle
import com.valvozo.life.api.Api
import com.valvozo.life.bean.MeiTuanRedPacketBean
import com.zx.common.utils.listStoreProperty
import com.zx.common.utils.storeProperty

class MetuanRedPacketViewModel(
        application: Application,
        savedStateHandle: SavedStateHandle
) : BusinessViewModel(application, savedStateHandle) {
    /*
     * 美团红包列表
     */
    val beans: MutableLiveData<List<MeiTuanRedPacketBean>> by listStoreProperty()
    /*
     * 美团规则标题
     */
    val ruleTitleLiveData: MutableLiveData<CharSequence> by storeProperty()
    /*
     * 美团规则描述
     */
    val ruleDescLiveData: MutableLiveData<CharSequence> by storeProperty()

    /**
     * The saveState argument is ignored. The result depends only on whether the packet list has
     * items.
     */
    override fun resolveSaveState(saveState: Boolean): Boolean = beans.hasItems()

    fun refresh() {
        launchOnBackground {
            showLoading()
            try {
                val response = Business.retryOnService(3, Business.getRetrofit().create(Api::class.java)) { it.getMTHBCardInfo() }
                // Nothing is posted on an unsuccessful response, so the list and rule texts keep
                // their previous values.
                if (response.isSuccess()) {
                    val result = response.result
                    beans.postValue(result.cardList)
                    ruleTitleLiveData.postValue(result.title)
                    ruleDescLiveData.postValue(result.desc)
                }
            } catch (e: Throwable) {
                e.handle(this@MetuanRedPacketViewModel)
            }
            // The catch takes every Throwable, so the loading indicator is hidden after both
            // success and failure.
            hideLoading()
        }
    }
}
