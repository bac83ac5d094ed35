package com.fenvevan.news.module.task

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.fenvevan.news.bean.TaskExchangeBean
import com.fenvevan.news.common.requestApi
import com.zx.common.utils.storeProperty

/**
 * Description: 积分兑换流程：查询金额->提交兑换
 */
class TaskExchangeViewModel(application: Application,savedStateHandle:SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    internal val queryResult by storeProperty<TaskExchangeBean?>()

    internal val exchangeResult by storeProperty<TaskExchangeBean?>()

    /**
     * Shared by both steps, so an observer cannot tell whether the query or the exchange failed.
     */
    internal val errorMsg by storeProperty<String?>()

    /**
     * Calls the same endpoint as queryExchange and differs only in the mode argument. The result
     * goes to exchangeResult instead of queryResult.
     */
    fun goldsToMoney(goldAmount: Int) {
        requestApi {
            goldExchange(goldAmount,2)
        }.onSuccess {
            // A reply that arrives but is not successful is reported the same way as a failed
            // request.
            if (it.isSuccess) {
                exchangeResult.postValue(it.result)
            }else {
                errorMsg.postValue(it.message)
            }
        }.onFailure {
            errorMsg.postValue(it.message)
        }.execute {
        }
    }

    fun queryExchange(goldAmount: Int) {
        requestApi {
            goldExchange(goldAmount,1)
        }.onSuccess {
            if (it.isSuccess) {
                // postValue can be called from any thread, so these callbacks need not run on the
                // main thread.
                queryResult.postValue(it.result)
            }else {
                errorMsg.postValue(it.message)
            }
        }.onFailure {
            errorMsg.postValue(it.message)
        }.execute {
        }
    }


}
