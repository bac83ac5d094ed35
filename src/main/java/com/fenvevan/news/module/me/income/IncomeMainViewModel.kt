package com.fenvevan.news.module.me.income

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.x930073498.recycler.Bundle
import com.fenvevan.news.bean.IncomeMainItemBean
import com.fenvevan.news.bean.IncomeMainTotalInfoBean
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.item.IncomeMainItem
import com.zx.common.utils.isNull
import com.zx.common.utils.storeProperty

class IncomeMainViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    val incomeItems = MutableLiveData<List<Bundle<IncomeMainItemBean>>>()

    internal val incomeMainTotal by storeProperty<IncomeMainTotalInfoBean>()

    fun loadIncome() {
        // Starts empty so a failed request or an unsuccessful result still posts an empty list,
        // which replaces any earlier items.
        var itemList: MutableList<Bundle<IncomeMainItemBean>> = ArrayList()
        requestApi {
            getIncomeTotalList()
        }.onSuccess { data ->
            if (data.isSuccess && !data.result.isNull()) {
                incomeMainTotal.postValue(IncomeMainTotalInfoBean(data.result?.title, data.result?.total))
                // A null list falls back to an empty one rather than null.
                itemList = data.result?.list?.flatMap {
                    Bundle.b(IncomeMainItem(), it)
                }?.toMutableList() ?: mutableListOf()
            }
            // Posted on every success callback, including when the result was rejected. postValue
            // works from any thread.
            incomeItems.postValue(itemList)
        }.onFailure {
            incomeItems.postValue(itemList)
        }.execute {
        }
    }
}
