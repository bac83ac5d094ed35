package com.fenvevan.news.module.me.withdraw

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackground
import com.fenvevan.news.bean.AlipayBean
import com.fenvevan.news.bean.CheckTaxBean
import com.fenvevan.news.common.UserDetailInfoRepository
import com.fenvevan.news.common.requestApi
import com.zx.common.utils.isNotNull
import com.zx.common.utils.storeProperty
import kotlinx.coroutines.delay

class WithdrawViewModel(
    application: Application, savedStateHandle: SavedStateHandle
) : BusinessViewModel(application, savedStateHandle) {
    internal val applyFailed: MutableLiveData<String> by storeProperty()
    internal val applySuccess: MutableLiveData<String> by storeProperty()
    internal val alipayInfo: MutableLiveData<AlipayBean> by storeProperty()
    internal val checkTaxResult: MutableLiveData<CheckTaxBean> by storeProperty()
    internal val toastMsg: MutableLiveData<String> by storeProperty()
    internal val timerCountdownData: MutableLiveData<Int> by storeProperty()

    fun setAlipayAccount(alipay: String, code: String) {
        // This text stays if the request errors or the server gives no message. onComplete toasts
        // whatever msg holds last.
        var msg = "保存失败，请稍后重试"
        requestApi {
            bindAlipayAccount(alipay, code)
        }.onSuccess { body ->
            msg = if (body.isSuccess){
                alipayInfo.postValue(body.result)
                "保存成功"
            }else{
                body.message ?: msg
            }
        }.onComplete {
            toastMsg.postValue(msg)
        }.execute {}
    }

    fun withdrawApply(
        accountType: Int, withdrawMoney: Double, realName: String?,
        idCard: String?, validCode: Int
    ) {
        requestApi {
            withdrawApply(accountType, withdrawMoney, realName, idCard, validCode)
        }.onSuccess { body ->
            if(body.isSuccess){
                launchOnBackground {
                    // The user info refresh finishes before applySuccess is posted, so observers
                    // see updated details.
                    UserDetailInfoRepository.fetchDetailUserInfoIfStale(0L)
                    applySuccess.postValue(body.message)
                }
            } else if (body.isMobileNeedBind){
                // "-1" to "-5" are codes sent through the same LiveData as server messages, so
                // observers must tell them apart. The first matching flag wins.
                applyFailed.postValue("-1")
            }else if(body.isWxNeedBind){
                applyFailed.postValue("-2")
            }else if(body.isIdcardNeedBind){
                applyFailed.postValue("-3")
            }else if(body.isIdcardNeedRebind){
                applyFailed.postValue("-4")
            }else if (body.isAlipayNeedBind){
                applyFailed.postValue("-5")
            }else{
                applyFailed.postValue(body.message)
            }
        }.onFailure {
            applyFailed.postValue("您的提现申请失败，请稍后重新提交")
        }.execute {}
    }

    fun checkTax(accountType: Int, withdrawMoney: Double) {
        requestApi {
            checkTax(accountType, withdrawMoney)
        }.onSuccess { body ->
            if (body.isSuccess){
                checkTaxResult.postValue(body.result)
            }else{
                // A failed tax check shares applyFailed with withdrawal failures.
                applyFailed.postValue(body.message)
            }
        }.onFailure {
            applyFailed.postValue("您的提现申请失败，请稍后重新提交")
        }.execute {}
    }

    fun alipayVerifyCode() {
        // The guard reads the current value, but postValue applies later, so a tap right after a
        // send may still see the old number. Any value above zero blocks a new request.
        val currentSecond = if (timerCountdownData.value.isNotNull()) {
            timerCountdownData.value!!
        } else {
            0
        }

        if (currentSecond > 0) {
            toastMsg.postValue("接收验证码过于频繁，请稍候重试")
            return
        }
        var msg = "验证码发送失败，请稍后重试"
        requestApi {
            getAlipayVerifyCode()
        }.onSuccess { body ->
            if (body.isSuccess){
                msg = "验证码已发送"
                launchOnBackground {
                    // Posts 60 down to 0, 61 values about a second apart. The final 0 lets
                    // getAlipayVerifyCode send again.
                    var second = 60
                    do {
                        timerCountdownData.postValue(second)
                        delay(1000)
                        second --
                    } while (second >=0)
                }
            }else{
                msg = body.message ?: msg
            }
        }.onComplete {
            toastMsg.postValue(msg)
        }.execute {}
    }
}
