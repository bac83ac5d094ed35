package com.fenvevan.news.module.me.info

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.throwable.handle
import com.fenvevan.news.common.UserDetailInfoRepository
import com.fenvevan.news.common.apiRetry
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.storeProperty

class IdVerifyViewModel(
        application: Application,
        savedStateHandle: SavedStateHandle,
) : BusinessViewModel(application, savedStateHandle) {
    internal val verifyResult: MutableLiveData<String> by storeProperty<String>()

    fun verify(type: Int, name: String, number: String) {
        ThreadUtil.launchOnMain {
            try {
                val resp = apiRetry { attestation(type, name, number) }
                if (!resp.isSuccess()) {
                    verifyResult.postValue(resp.message)
                } else {
                    // Refresh the cached user details before reporting success
                    UserDetailInfoRepository.fetchDetailUserInfoIfStale(0L)
                    // Observers can tell success only by this literal, because the failure paths
                    // post a message string on the same LiveData.
                    verifyResult.postValue("success")
                }
            } catch (e: Throwable) {
                // Any throw, including one from the user-detail refresh, lands here, so observers
                // get this retry prompt instead of "success".
                verifyResult.postValue("请重新认证")
                e.handle()
            }
        }
    }
}
