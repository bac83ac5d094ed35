package com.fenvevan.news.common

import androidx.lifecycle.MutableLiveData
import com.valvozo.business.throwable.handle
import com.fenvevan.news.log
import com.zx.common.utils.isNull

/**
 * Description: 任务收益缓存类
 */
object TaskIncomeInfoRepository {

    val taskIncomeInfoLiveData by lazy { MutableLiveData<Boolean>() }
    val taskIncomeErrorLiveData by lazy { MutableLiveData<String>() }

    /**
     * Set only after a successful fetch, so a failure leaves the cache expired and the next call
     * fetches again.
     */
    private var lastFetchTime = 0L

    suspend fun getTaskIncome(timeout: Long) {
        if (ApiInterface.sessionId.isNullOrEmpty()) {
            // Without a session, observers get false and no fetch is made.
            postTaskIncomeUnavailable()
            return
        }
        //没有任务收益信息，或者缓存时间超过timeout秒，才重新获取
        if (!ApiInterface.taskIncomeInfo.isNull() && System.currentTimeMillis() < lastFetchTime + 1000 * timeout) {
            taskIncomeInfoLiveData.postValue(true)
            return
        }
        log("getDetailUserInfo ${ApiInterface.sessionId}")
        try {
            apiRetry { getMissionIncome() }.apply {
                log("getDetailUserInfo $this")
                if (isSuccess()) {
                    lastFetchTime = System.currentTimeMillis()
                    ApiInterface.taskIncomeInfo = result
                    taskIncomeInfoLiveData.postValue(true)
                } else {
                    taskIncomeErrorLiveData.postValue(message)
                }
            }
        } catch (e: Throwable) {
            e.handle()
        }
    }

    fun postTaskIncomeUnavailable() {
        taskIncomeInfoLiveData.postValue(false)
    }
}
