package com.fenvevan.news.module.me.invitecode

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.fenvevan.news.bean.InviteCodeConditionBean
import com.fenvevan.news.common.UserDetailInfoRepository
import com.fenvevan.news.common.requestApi
import com.zx.common.utils.storeProperty
import com.zx.common.utils.ThreadUtil

/**
 * Runs the invite-code requests and reports results through LiveData that observers read. Every
 * path ends in a posted value, so the screen never waits without an answer.
 */
class ApplyInviteCodeViewModel(application: Application, savedStateHandle: SavedStateHandle) : BusinessViewModel(application, savedStateHandle) {

    internal val condition: MutableLiveData<InviteCodeConditionBean> by storeProperty()
    internal val applyResult: MutableLiveData<String> by storeProperty()


    fun applyInviteCode(inviteCode: String) {
        requestApi {
            applyInviteCode(inviteCode)
        }
        .onSuccess { it ->
            if(it.isSuccess()){
                ThreadUtil.launchOnMain {
                    UserDetailInfoRepository.fetchDetailUserInfoIfStale(0L)
                    // Observers tell success apart by this exact literal. Every other value posted
                    // here is a message to show, so a server message reading "success" would be
                    // taken as success.
                    applyResult.postValue("success")
                }
            }else{
                // A null or empty server message falls back to the generic retry text, so
                // observers never receive a blank result.
                if (it.message.isNullOrEmpty()) {
                    applyResult.postValue("服务器异常，请稍候重试")
                } else {
                    applyResult.postValue(it.message)
                }
            }
        }
        .onFailure {
            applyResult.postValue("服务器异常，请稍候重试")
        }
        .execute { }
    }

    fun refreshCondition() {
        requestApi {
            inviteCodeChangeCondition()
        }
            .onSuccess { it ->
                if(it.isSuccess()){
                    condition.postValue(it.result)
                }else{
                    // Null means "no condition available" for both a rejected response and a
                    // request error. Observers must handle null.
                    condition.postValue(null)
                }
            }
            .onFailure {
                condition.postValue(null)
            }
            .execute { }
    }

}
