package com.fenvevan.news.module.me.income

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.x930073498.recycler.Bundle
import com.fenvevan.news.bean.IncomeBranchItemBean
import com.fenvevan.news.bean.IncomeMainTotalInfoBean
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.item.ImcomeBranchItem
import com.zx.common.utils.isNull
import com.zx.common.utils.storeProperty

class IncomeBranchListViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    private val pageSize = 10

    // Next page for loading more; page 1 is fetched by refresh
    private var pageNumber = 2

    val refreshData = MutableLiveData<List<Bundle<IncomeBranchItemBean>>>()
    val loadData = MutableLiveData<List<Bundle<IncomeBranchItemBean>>>()

    internal val incomeBranchInfo by storeProperty<IncomeMainTotalInfoBean>()

    fun loadIncomeBranches(id: Int) {
        // A new list per call, so what is posted holds only this page's items.
        val bundles = ArrayList<Bundle<IncomeBranchItemBean>>()
        requestApi {
            getIncomeDetailList(id, pageSize, pageNumber)
        }.onSuccess {
            if (isSuccess && !result.isNull()) {
                // Advances only after a successful, non-null page, so a failed request asks for
                // the same page again next time.
                pageNumber++
                result?.apply {
                    // One isOpen flag per response is shared by every item built from that page.
                    val isOpen = this.isOpen
                    this.list?.forEach {
                        bundles.addAll(
                            Bundle.b(
                                ImcomeBranchItem(isOpen),
                                it
                            )
                        )
                    }
                }
            }
            loadData.postValue(bundles)
        }.onFailure {
            loadData.postValue(bundles)
        }.execute {
        }
    }

    fun refreshIncomeBranches(id: Int) {
        // Reset so the first load-more after a refresh asks for page 2, since refresh always
        // fetches page 1.
        pageNumber = 2
        val bundles = ArrayList<Bundle<IncomeBranchItemBean>>()
        requestApi {
            getIncomeDetailList(id, pageSize, 1)
        }.onSuccess {
            if (isSuccess) {
                // Title and total are taken only from the page-1 response; they may be null if the
                // result is null.
                incomeBranchInfo.postValue(
                    IncomeMainTotalInfoBean(
                        this.result?.title,
                        this.result?.total
                    )
                )
                result?.apply {
                    val isOpen = this.isOpen
                    this.list?.forEach {
                        bundles.addAll(
                            Bundle.b(
                                ImcomeBranchItem(isOpen),
                                it
                            )
                        )
                    }
                }
            }
            refreshData.postValue(bundles)
        }.onFailure {
            refreshData.postValue(bundles)
        }.execute {
        }
    }
}
