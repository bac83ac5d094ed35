package com.fenvevan.news.module.me.withdraw

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.x930073498.recycler.Bundle
import com.fenvevan.news.bean.RecordItemBean
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.item.MeRecordItem

class WithdrawRecordListViewModel(application: Application, savedStateHandle: SavedStateHandle) : BusinessViewModel(application, savedStateHandle) {
    private val pageSize = 10
    // next page for load(); refresh() always fetches page 1
    private var page = 2
    /**
     * No last page is known until a response sets isLastPage; until then load() keeps requesting.
     */
    private var lastPage = Int.MAX_VALUE
    val refreshData = MutableLiveData<List<Bundle<RecordItemBean>>>()
    val loadMoreData = MutableLiveData<List<Bundle<RecordItemBean>>>()

    fun load(id: Int?) {
        val tmp = ArrayList<Bundle<RecordItemBean>>()
        // After the last page, post an empty list instead of requesting, so the observer still
        // gets a result.
        if (page > lastPage) {
            loadMoreData.postValue(tmp)
            return
        }
        requestApi { getWithdrawRecord(id, pageSize, page) }
            .onSuccess {
                if (it.isSuccess) {
                    if (it.result?.isLastPage == true)
                        // Record the page before incrementing: last page 3 gives lastPage 3 and
                        // page 4, so the next load() stops at the check above.
                        lastPage = page
                    page++
                    it.result!!.list?.forEach { i ->
                        tmp.addAll(Bundle.b(MeRecordItem(0), i))
                    }
                }
                loadMoreData.postValue(tmp)
            }
            .onFailure {
                // Failures still post the empty list, so every call produces exactly one update.
                loadMoreData.postValue(tmp)
            }
            .execute { }
    }

    fun refresh(id: Int?) {
        page = 2
        lastPage = Int.MAX_VALUE
        val tmp = ArrayList<Bundle<RecordItemBean>>()
        requestApi { getWithdrawRecord(id, pageSize, 1) }
            .onSuccess {
                if (it.isSuccess) {
                    if (it.result?.isLastPage == true)
                        lastPage = 1
                    it.result?.list?.forEach { i ->
                        tmp.addAll(Bundle.b(MeRecordItem(0), i))
                    }
                }
                refreshData.postValue(tmp)
            }
            .onFailure {
                refreshData.postValue(tmp)
            }
            .execute { }
    }
}
