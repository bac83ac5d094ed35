package com.fenvevan.news.common

import androidx.lifecycle.MutableLiveData
import com.valvozo.business.throwable.handle
import com.fenvevan.news.Global
import com.fenvevan.news.bean.UserDetailInfoBean
import com.zx.common.utils.isNull

/**
 * Description: 用户详情Repository
 */
object UserDetailInfoRepository {

    /**
     * Only fetchDetailUserInfoIfStale updates this; a successful getDetailUserInfo stores the info
     * without renewing the cache window.
     */
    private var lastFetchTime = 0L

    val userDetailInfoLiveData by lazy { MutableLiveData<UserDetailInfoBean?>() }

    suspend fun getDetailUserInfo(
        sessionId: String = ApiInterface.sessionId,
        userId: String? = null,
    ): BaseResponse<UserDetailInfoBean> {
        return apiRetry {
            getDetailUserInfo(sessionId, userId).apply {
                if (isSuccess()) {
                    // The session used for a successful call becomes the stored one, so passing
                    // another sessionId switches it.
                    ApiInterface.sessionId = sessionId
                    ApiInterface.userDetailInfo = result
                    userDetailInfoLiveData.postValue(result)
                }
            }
        }
    }

    /**
     * The default 0 makes the cache window empty, so every call refetches.
     */
    suspend fun fetchDetailUserInfoIfStale(timeout: Long = 0) {
        if (ApiInterface.sessionId.isNullOrEmpty()) {
            postEmptyUserDetailInfo()
            return
        }
        //没有用户详情信息，或者缓存时间超过timeout秒，才重新获取
        if (!ApiInterface.userDetailInfo.isNull() && System.currentTimeMillis() < lastFetchTime + 1000 * timeout) {
            userDetailInfoLiveData.postValue(ApiInterface.userDetailInfo)
            return
        }
        try {
            apiRetry { getDetailUserInfo() }.apply {
                if (isSuccess()) {
                    lastFetchTime = System.currentTimeMillis()
                    ApiInterface.userDetailInfo = result
                    userDetailInfoLiveData.postValue(result)
                } else {
                    // An inactive account logs out instead of posting null.
                    if (isNotActive) {
                        Global.logout()
                    } else {
                        postEmptyUserDetailInfo()
                    }
                }
            }
        } catch (e: Throwable) {
            e.handle()
        }
    }

    fun postEmptyUserDetailInfo() {
        userDetailInfoLiveData.postValue(null)
    }
}
