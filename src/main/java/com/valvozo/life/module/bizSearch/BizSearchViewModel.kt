/*
 * Holds the search keyword and runs a single search request at a time. Each new search cancels the
 * previous one. A successful response is posted to bizActionsListLiveData; otherwise its message
 * is toasted. Callers should call setKeyword before search, because the request reads the stored
 * keyword.
 */
package com.valvozo.life.module.bizSearch

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackground
import com.valvozo.business.net.BaseResponse
import com.valvozo.business.throwable.handle
import com.valvozo.life.api.Api
import com.valvozo.life.bean.LifeBizActionBean
import com.zx.common.utils.listStoreProperty
import kotlinx.coroutines.Job

class BizSearchViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    val bizActionsListLiveData: MutableLiveData<List<LifeBizActionBean>> by listStoreProperty()
    private var keyword: String = ""
    var searchJob: Job? = null
    /**
     * Passes a count of 3 and a newly created Api to Business.retryOnService. The keyword is read
     * when the block runs, so the value set most recently before the request starts is the one
     * searched.
     */
    private suspend fun fetchBizActions(): BaseResponse<List<LifeBizActionBean>> {
        return Business.retryOnService(3, Business.getRetrofit().create(Api::class.java)) { api ->
            api.searchIndexBizAction(keyword)
        }
    }

    fun search() {
        // Cancels any search still running, so a slower, older request cannot post its results
        // after a newer one.
        searchJob?.cancel()
        searchJob = launchOnBackground {
            showLoading()
            try {
                val listResponse = fetchBizActions()
                if (listResponse.isSuccess) {
                    bizActionsListLiveData.postValue(listResponse.result)
                } else {
                    toast(listResponse.message)
                }
            } catch (e: Throwable) {
                e.handle()
            }
            // Comes after the try/catch, so loading is hidden on success, on a failed response,
            // and after any caught Throwable.
            hideLoading()
        }
    }

    fun setKeyword(keyword: String?) {
        // A null keyword is stored as an empty string, so the request never receives null.
        this.keyword = keyword ?: ""
    }
}
