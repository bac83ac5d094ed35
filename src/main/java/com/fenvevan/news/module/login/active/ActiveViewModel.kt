package com.fenvevan.news.module.login.active

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.throwable.handle
import com.fenvevan.news.bean.ReferrerBean
import com.fenvevan.news.common.apiRetry
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.liveDataStoreProperty

class ActiveViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BusinessViewModel(application, savedStateHandle) {
    internal val referred: MutableLiveData<ReferrerBean> by liveDataStoreProperty<ReferrerBean>()
    internal val active: MutableLiveData<Boolean> by liveDataStoreProperty<Boolean>()
    /**
     * Both active() and getReferrer() post here, so an observer cannot tell which request failed.
     */
    internal val failMsg: MutableLiveData<String?> by liveDataStoreProperty<String?>()

    fun active(type: Int, inviteCode: String, sessionId: String) {
        ThreadUtil.launchOnMain {
            try {
                val rsp = apiRetry {
                    inviteWithCode(type, inviteCode, sessionId)
                }
                if (rsp.isSuccess()) {
                    // Only true is ever posted. A failure shows up in failMsg instead of as false.
                    active.postValue(true)
                } else {
                    failMsg.postValue(rsp.message)
                }
            } catch (e: Throwable) {
                // A null message marks a thrown error rather than a server rejection, and handle()
                // deals with the exception itself. Observers must accept null and use their own
                // text.
                failMsg.postValue(null)
                e.handle()
            }
        }
    }

    fun getReferrer(type: Int, inviteCode: String) {
        ThreadUtil.launchOnMain {
            try {
                val rsp = apiRetry {
                    getReferrer(type, inviteCode)
                }
                if (rsp.isSuccess()) {
                    referred.postValue(rsp.result)
                } else {
                    failMsg.postValue(rsp.message)
                }
            } catch (e: Throwable) {
                failMsg.postValue(null)
                e.handle()
            }
        }
    }
}
