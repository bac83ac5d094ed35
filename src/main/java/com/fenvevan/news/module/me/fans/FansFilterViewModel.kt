package com.fenvevan.news.module.me.fans

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.x930073498.recycler.Bundle
import com.fenvevan.news.bean.FansBean
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.item.FilterFansItem

class FansFilterViewModel(application: Application, savedStateHandle: SavedStateHandle) : BusinessViewModel(application, savedStateHandle) {
    private val pageSize = 20
    /**
     * Starts at 2 because refresh always fetches page 1 itself, so load continues after it.
     */
    private var page = 2

    var fansKind = 1
        private set
    var filterType = 1
    var sortOrder = 1
    var status = 1

    val refreshLiveData = MutableLiveData<List<Bundle<FansBean>>>()
    val loadLiveData = MutableLiveData<List<Bundle<FansBean>>>()

    fun load() {
        val d = arrayListOf<Bundle<FansBean>>()
        requestApi {
            fliterMyFans(filterType, sortOrder, status, pageSize, page)
        }.onSuccess { data ->
            if (data.isSuccess) {
                if (!data.result.isNullOrEmpty()) {
                    // Advance only when rows arrive, so an empty page is requested again rather
                    // than skipped.
                    page++
                    data.result?.forEach {
                        it.fansKind = fansKind
                        d.addAll(Bundle.of(FilterFansItem(filterType == 2), it))
                    }
                }
            }
            // Posted even on failure or an empty result, so observers always receive a list,
            // possibly empty.
            loadLiveData.postValue(d)
        }.onFailure {
            loadLiveData.postValue(d)
        }.execute { }


    }

    fun refresh() {
        // Reset first so the next load resumes at page 2.
        page = 2
        val d = arrayListOf<Bundle<FansBean>>()
        requestApi {
            fliterMyFans(filterType, sortOrder, status, pageSize, 1)
        }.onSuccess { data ->
            if (data.isSuccess) {
                data.result?.forEach {
                    it.fansKind = fansKind
                    d.addAll(Bundle.of(FilterFansItem(filterType == 2), it))
                }
            }
            refreshLiveData.postValue(d)
        }.onFailure {
            refreshLiveData.postValue(d)
        }.execute { }
    }
}
