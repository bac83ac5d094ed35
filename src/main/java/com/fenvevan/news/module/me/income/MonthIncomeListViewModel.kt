package com.fenvevan.news.module.me.income

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.x930073498.recycler.Bundle
import com.fenvevan.news.bean.MonthIncomeBean
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.item.MeMonthImcomeItem

/**
 * Pages month income by pageSize, posting refresh and load results to separate LiveData.
 */
class MonthIncomeListViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    private val pageSize = 10
    // refresh always fetches page 1, so the next page to load is 2
    private var currentPage: Int = 2
    val refreshResult = MutableLiveData<List<com.x930073498.recycler.Bundle<MonthIncomeBean>>>()
    val loadMoreResult = MutableLiveData<List<com.x930073498.recycler.Bundle<MonthIncomeBean>>>()

    fun refresh() {
        // Reset before requesting page 1, so the next load() continues from page 2 of the new
        // data.
        currentPage = 2
        val monthIncome = arrayListOf<com.x930073498.recycler.Bundle<MonthIncomeBean>>()
        requestApi {  getMonthIncomeRecord(pageSize, 1)}
            .onSuccess {
                if (isSuccess) {
                    result?.forEach{
                        monthIncome.addAll(Bundle.create(MeMonthImcomeItem(), it))
                    }
                }
                refreshResult.postValue(monthIncome)
            }
            .onFailure {
                // Observers get a value on every outcome; a failed request posts an empty list.
                refreshResult.postValue(monthIncome)
            }
            .execute {  }
    }

    fun loadMore() {
        val monthIncome = arrayListOf<com.x930073498.recycler.Bundle<MonthIncomeBean>>()
        requestApi {  getMonthIncomeRecord(pageSize, currentPage) }
            .onSuccess {
                if (isSuccess) {
                    if (!result.isNullOrEmpty()) {
                        // Advance only when the page had items, so an empty, unsuccessful or
                        // failed load asks for the same page again next time.
                        currentPage++
                        result?.forEach{
                            monthIncome.addAll(Bundle.create(MeMonthImcomeItem(), it))
                        }
                    }
                }
                loadMoreResult.postValue(monthIncome)
            }
            .onFailure {
                loadMoreResult.postValue(monthIncome)
            }
            .execute {  }
    }
}
