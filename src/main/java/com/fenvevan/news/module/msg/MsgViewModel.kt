package com.fenvevan.news.module.msg

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.x930073498.recycler.Bundle
import com.fenvevan.news.bean.MsgBean
import com.fenvevan.news.bean.SumMsgBean
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.item.MsgItem
import com.zx.common.utils.storeProperty

class MsgViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    private val pageSize = 10

    // next page for load(); refresh() always requests page 1
    private var currentPage = 2
    val messages = MutableLiveData<List<Bundle<MsgBean>>>()
    val loadedMessages = MutableLiveData<List<Bundle<MsgBean>>>()

    internal val sumData: MutableLiveData<SumMsgBean> by storeProperty()

    internal val clearResult: MutableLiveData<Boolean> by storeProperty()

    fun refresh(type: Int) {
        // Page 1 is fetched below, so the next load continues from page 2.
        currentPage = 2
        val list = mutableListOf<Bundle<MsgBean>>()
        requestApi { getUserMessage(type, this@MsgViewModel.pageSize, 1) }.onSuccess {
            if (it.isSuccess) {
                it.result?.forEach {
                    list.addAll(Bundle.create(MsgItem(type), it))
                }
            }
            // On failure this posts an empty list, which replaces any earlier messages.
            messages.postValue(list)
        }.onFailure {
            messages.postValue(list)
        }.execute { }
    }

    fun load(type: Int) {
        val list = mutableListOf<Bundle<MsgBean>>()
        requestApi { getUserMessage(type, this@MsgViewModel.pageSize, currentPage) }.onSuccess {
            // The page number advances only on a successful, non-empty page, so a failed or empty
            // fetch retries the same page next time.
            if (it.isSuccess && !it.result.isNullOrEmpty()) {
                currentPage++
                it.result?.forEach {
                    list.addAll(Bundle.create(MsgItem(type), it))
                }
            }
            // An empty list is still posted on failure or an empty page, so observers always get a
            // reply to each load call.
            loadedMessages.postValue(list)
        }.onFailure {
            loadedMessages.postValue(list)
        }.execute { }
    }

    fun loadSumData() {
        requestApi { getSumMsg() }.onSuccess {
            // On failure nothing is posted, so the earlier value stays.
            if (it.isSuccess) {
                sumData.postValue(it.result)
            }
        }.execute { }
    }

    fun clearAll() {
        // Stays false unless a response reports success, and that value is what gets posted.
        var isSuccess = false
        requestApi { clearUnreadMsg() }.onSuccess {
            isSuccess = it.isSuccess
        }.onComplete {
            clearResult.postValue(isSuccess)
        }.execute { }
    }
}
