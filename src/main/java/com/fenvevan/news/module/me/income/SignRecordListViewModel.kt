package com.fenvevan.news.module.me.income

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.x930073498.recycler.Bundle
import com.fenvevan.news.bean.SignRecordBean
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.item.MeSignRecordItem

/**
 * Refresh and load results go to separate LiveData, so observers can tell replacing from
 * appending.
 */
class SignRecordListViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    private val pageSize = 10
    // Next page to request on load; page 1 is fetched by refresh
    private var pageNo = 2
    private val refreshOrderData =
        lazy { MutableLiveData<List<Bundle<SignRecordBean>>>() }
    private val loadOrderData =
        lazy { MutableLiveData<List<Bundle<SignRecordBean>>>() }

    fun getRefreshOrderData(): MutableLiveData<List<Bundle<SignRecordBean>>> {
        return refreshOrderData.value
    }

    fun getLoadOrderData(): MutableLiveData<List<Bundle<SignRecordBean>>> {
        return loadOrderData.value
    }

    fun refresh() {
        // Reset before the request, so a load started after this call asks for page 2.
        pageNo = 2
        val data = mutableListOf<Bundle<SignRecordBean>>()
        requestApi {
            getSignIncome(pageSize = pageSize, pageNo = 1)
        }.onSuccess { result ->
            if (result.isSuccess()) {
                result.result?.forEach {
                    data.addAll(Bundle.b(MeSignRecordItem(), it))
                }
            }
            getRefreshOrderData().postValue(data)
        }.onFailure {
            // An empty list is still posted on failure, so observers always get a result and can
            // end their loading state.
            getRefreshOrderData().postValue(data)
        }.execute { }

    }

    fun load() {
        val data = mutableListOf<Bundle<SignRecordBean>>()
        requestApi {
            getSignIncome(pageSize = pageSize, pageNo = pageNo)
        }.onSuccess { result ->
            if (result.isSuccess()) {
                if (!result.result.isNullOrEmpty()) {
                    // The page number advances only when the page returned rows, so an empty or
                    // failed load asks for the same page again next time.
                    pageNo++
                    result.result?.forEach {
                        data.addAll(Bundle.b(MeSignRecordItem(), it))
                    }
                }
            }
            getLoadOrderData().postValue(data)
        }.onFailure {
            getLoadOrderData().postValue(data)
        }.execute { }
    }
}
