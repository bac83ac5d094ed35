package com.fenvevan.news.module.me.withdraw

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.x930073498.recycler.Bundle
import com.fenvevan.news.bean.WithdrawMainItemBean
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.item.WithdrawMainItem

class WithdrawMainViewModel(application: Application, savedStateHandle: SavedStateHandle) : BusinessViewModel(application, savedStateHandle) {
    val withdrawList = MutableLiveData<List<Bundle<WithdrawMainItemBean>>>()

    fun loadWithdrawList() {
        val list = mutableListOf<Bundle<WithdrawMainItemBean>>()
        requestApi { withdrawMain() }.onSuccess { t ->
            if (t.isSuccess()) {
                // This non-empty check is what keeps the [0] lookup for the notice item from
                // failing.
                if (!t.result?.list.isNullOrEmpty()) {
                    t.result?.list?.forEach {
                        list.addAll(Bundle.create(WithdrawMainItem(), arrayOf(it)))
                    }
                    // The notice item is appended last and reuses the first entry
                    val tail = WithdrawMainItem(t.result?.notice ?: "")
                    list.addAll(Bundle.create(tail, arrayOf(t.result!!.list!![0])))
                }
            }
            // Posted even when the result is unsuccessful, as on the onError path, so the
            // fragment's observer hides its loading indicator.
            withdrawList.postValue(list)
        }.onFailure {
            withdrawList.postValue(list)
        }.execute { }
    }
}
