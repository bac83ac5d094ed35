package com.fenvevan.news.module.me.income

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.valvozo.business.component.BusinessViewModel
import com.x930073498.recycler.Bundle
import com.fenvevan.news.bean.IncomeDetailsBean
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.item.MeImconeDetaimsItem

class IncomeDetailsViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    val incomeDetails = MutableLiveData<List<Bundle<IncomeDetailsBean>>>()
    fun loadIncomeDetails(tabType: Int) {
        // A fresh list per call, so each load replaces the previous results instead of appending.
        val list = arrayListOf<Bundle<IncomeDetailsBean>>()
        requestApi({ getIncomeDetails() })
            .onSuccess {
                // An unsuccessful response or null result also posts an empty list.
                if (it.isSuccess) {
                    it.result?.forEachIndexed { index, it ->
                        list.addAll(
                            Bundle.b(
                                MeImconeDetaimsItem(index,tabType),
                                it
                            )
                        )
                    }
                }
                incomeDetails.postValue(list)
            }
            .onFailure {
                // On error the still-empty list is posted, so observers always get a value and
                // earlier results are cleared.
                incomeDetails.postValue(list)
            }
            .execute { }
    }
}
