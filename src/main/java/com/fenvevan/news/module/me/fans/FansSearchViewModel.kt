package com.fenvevan.news.module.me.fans

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.x930073498.recycler.Bundle
import com.fenvevan.news.bean.FansBean
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.item.MeFansItem

/**
 * 搜索关注/粉丝
 */
class FansSearchViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    var keyword = ""
    private val pageSize = 20
    /**
     * Page 1 always comes from refresh(), so load() starts at page 2.
     */
    private var page = 2
    var fansType = 1
        private set
    val refreshLiveData = MutableLiveData<List<Bundle<FansBean>>>()
    val loadMoreLiveData = MutableLiveData<List<Bundle<FansBean>>>()
    fun load() {
        val list = ArrayList<Bundle<FansBean>>()
        requestApi {
            searchMyFans(
                searchKey = keyword, pageSize = pageSize, pageNo = page
            )
        }.onSuccess { result ->
            if (result.isSuccess()) {
                if (!result.result.isNullOrEmpty()) {
                    // Advances only when the page had items, so an empty page is requested again
                    // on the next load.
                    page++
                    result.result?.forEach {
                        it.fansType = fansType
                        list.addAll(Bundle.b(MeFansItem(), it))
                    }
                }
            }
            // Posts even when the request reports failure or returns nothing, so observers always
            // get a list, possibly empty.
            loadMoreLiveData.postValue(list)
        }.onFailure {
            loadMoreLiveData.postValue(list)
        }.execute {
        }
    }

    fun refresh() {
        // Refresh fetches page 1 itself, so the next load() resumes at page 2.
        page = 2
        val list = ArrayList<Bundle<FansBean>>()
        requestApi {
            searchMyFans(
                searchKey = keyword, pageSize = pageSize, pageNo = 1
            )
        }.onSuccess { result ->
            if (result.isSuccess()) {
                // Each bean gets the current fansType before it is wrapped as a MeFansItem row.
                result.result?.forEach {
                    it.fansType = fansType
                    list.addAll(Bundle.b(MeFansItem(), it))
                }
            }
            refreshLiveData.postValue(list)
        }.onFailure {
            refreshLiveData.postValue(list)
        }.execute {
        }
    }

}
