package com.fenvevan.news.module.me.fans

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.x930073498.recycler.Bundle
import com.fenvevan.news.bean.FansBean
import com.fenvevan.news.bean.FansNumberBean
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.item.MeFansItem
import com.zx.common.utils.storeProperty

class ListFansViewModel(application: Application, savedStateHandle: SavedStateHandle) : BusinessViewModel(application, savedStateHandle) {

    var lastId: Long = 0
    private val pageSize = 20
    // refresh always requests page 1, so load continues from page 2
    private var page = 2
    var fansType = 1

    internal val fansNumber: MutableLiveData<FansNumberBean> by storeProperty()

    val refreshLiveData = MutableLiveData<List<Bundle<FansBean>>>()
    val loadMoreLiveData = MutableLiveData<List<Bundle<FansBean>>>()

    fun load() {
        val data = mutableListOf<Bundle<FansBean>>()
        // The flag is 1 only while lastId is 0; refresh and getFansNum derive it the same way.
        var noLastIdFlag = if (lastId == 0L) {
            1
        } else {
            0
        }
        requestApi {
            getMyFans(
                noLastIdFlag,
                fansType,
                lastId,
                pageSize,
                page
            )
        }.onSuccess {
            // page advances only on a successful, non-empty result, so an empty or failed page is
            // requested again with the same number on the next load.
            if (it.isSuccess && !it.result.isNullOrEmpty()) {
                page++
                it.result?.forEach { itt ->
                    itt.fansType = fansType
                    // Each bean is stamped with the fansType used for this request.
                    data.addAll(Bundle.create(MeFansItem(), itt))
                }
            }
            loadMoreLiveData.postValue(data)
        }.onFailure {
            // Errors still post an empty list, so every load call gives loadMoreLiveData a value.
            loadMoreLiveData.postValue(data)
        }.execute { }
    }

    fun refresh() {
        page = 2
        val data = mutableListOf<Bundle<FansBean>>()
        var noLastIdFlag = if (lastId == 0L) {
            1
        } else {
            0
        }
        requestApi {
            getMyFans(
                noLastIdFlag,
                fansType,
                lastId,
                pageSize,
                1
            )
        }.onSuccess {
            if (it.isSuccess) {
                it.result?.forEach { itt ->
                    itt.fansType = fansType
                    data.addAll(Bundle.create(MeFansItem(), itt))
                }
            }
            refreshLiveData.postValue(data)

        }.onFailure {
            refreshLiveData.postValue(data)
        }.execute { }
    }

    fun getFansNum() {
        requestApi {
            getFansNum(
                if (lastId == 0L) {
                    1
                } else {
                    0
                },
                fansType,
                lastId
            )
        }.onSuccess {
            // Only a successful response updates fansNumber; a failure keeps its previous value.
            if (it.isSuccess) {
                fansNumber.postValue(it.result)
            }
        }.execute { }
    }
}
