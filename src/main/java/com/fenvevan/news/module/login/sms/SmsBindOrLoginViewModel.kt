package com.fenvevan.news.module.login.sms

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.valvozo.business.component.BusinessViewModel
import com.fenvevan.news.Global
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.UserDetailInfoRepository
import com.zx.common.utils.readClipBoard
import com.zx.common.utils.Mock
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.launchThisOnBackground
import com.zx.common.utils.launchOnThisMain
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * Drives SMS-code login or phone binding and WeChat authorization. Outcomes reach the UI through
 * LiveData: phoneLiveData when a bind is required, and resultLiveData with a session id when the
 * account is not active.
 */
class SmsBindOrLoginViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) :
    BusinessViewModel(application, savedStateHandle) {
    val countdownSeconds = MutableLiveData<Int>()

    val phoneLiveData = MutableLiveData<String>()
    val resultLiveData = MutableLiveData<String?>()

    /**
     * Each flag blocks re-entry into one flow. Every exit path of that flow resets it, or later
     * taps are ignored for good.
     */
    private var sendingCode = false
    private var bindingPhone = false
    private var authorizing = false

    var phoneNumber: String = ""
    var verifyCode: String = ""
    var userActive = false
    var clientId = ""

    /**
     * 绑定手机号
     */
    fun bindPhoneNumber() {
        // The flag is set before launching, so a second tap while the coroutine runs returns at
        // once. Each validation failure clears it again.
        if (bindingPhone) {
            return
        }
        bindingPhone = true
        launchThisOnBackground {
            if (phoneNumber.isEmpty()) {
                toast("手机号不能为空")
                bindingPhone = false
                return@launchThisOnBackground
            }

            if (verifyCode.isEmpty()) {
                toast("验证码不能为空")
                bindingPhone = false
                return@launchThisOnBackground
            }

            if (!isValidPhoneNumber(phoneNumber)) {
                toast("请输入有效的手机号码")
                bindingPhone = false
                return@launchThisOnBackground
            }

            // the clipboard is read and compared with the code, the result is not used
            verifyCode == readClipBoard()

            // userActive chooses between binding under clientId and a plain SMS login.
            if (userActive) {
                bindPhoneNumberInternal(phoneNumber, verifyCode)
            } else {
                loginPhoneNumberInternal(phoneNumber, verifyCode)
            }
            bindingPhone = false
        }

    }

    /**
     * A successful check moves on to fetching user info under clientId. A not-active reply posts
     * clientId to resultLiveData instead.
     */
    private suspend fun bindPhoneNumberInternal(phone: String, verifyCode: String) {
        coroutineScope {
            showLoading()
            kotlin.runCatching {
                ApiInterface.createApi()
                    .checkCode(phone, verifyCode, clientId)
            }.onSuccess {
                if (it.isSuccess) {
                    toast("手机号绑定成功")
                    checkUserActive(clientId)
                    Mock.mock("bind_phone_success")
                } else if (it.isNotActive) {
                    resultLiveData.postValue(clientId)
                } else {
                    toastOrFallback(it.message, "绑定手机号失败(${it.code})")
                    Mock.mock("bind_phone_failure")
                }
            }.onFailure {
                Mock.mock("bind_phone_failure")
                toast("绑定失败 请确认手机和验证码是否正确")
                Mock.mock(it)
            }
            hideLoading()
        }
    }

    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // matches() needs the whole string: 11 digits, "1" first, then 3-9. "13912345678" passes;
        // "12912345678" fails on its second digit.
        val regex = "[1][3456789]\\d{9}".toRegex()
        return regex.matches(phoneNumber)
    }

    /**
     * Only the fetch itself is toasted on failure. Anything thrown inside the mapCatching block is
     * kept in its Result, which is not read.
     */
    private suspend fun checkUserActive(sessionId: String) {
        coroutineScope {
            kotlin.runCatching {
                UserDetailInfoRepository.getDetailUserInfo(sessionId)
            }.onFailure {
                toast("登录失败,请检查网络状况")
                Mock.mock(it)
            }.mapCatching {
                if (!it.isSuccess) {
                    if (it.isNotActive) {
                        resultLiveData.postValue(sessionId)
                    } else {
                        toastOrFallback(it.message, "登录失败(${it.code})")
                    }
                } else {
                    // On success it waits one second before storing the session id and toasting.
                    delay(1000)
                    Global.loginWithSession(sessionId)
                    toast("登录成功")
                }
            }
        }

    }

    fun doAuthorizeWithWechat(phoneNumber: String) {
        launchThisOnBackground {
            // Validation runs before the authorizing check, so a bad number is toasted even while
            // authorization is in progress.
            if (!isValidPhoneNumber(phoneNumber)) {
                toast("请输入有效的手机号码")
                return@launchThisOnBackground
            }
            if (authorizing) {
                return@launchThisOnBackground
            }
            authorizing = true
            showLoading()
            val platform = ShareSDK.getPlatform(Wechat.NAME)
            platform?.setPlatformActionListener(object : PlatformActionListener {
                override fun onComplete(
                    p0: Platform,
                    p1: Int,
                    p2: HashMap<String, Any?>?
                ) {
                    // The loading state and the authorizing flag stay set here; loginWithWechat
                    // clears both when its request ends.
                    val accessToken = p0.db.token
                    val openId = p0.db.get("openid")
                    loginWithWechat(accessToken, openId, phoneNumber)
                    platform.setPlatformActionListener(null)
                }

                override fun onError(
                    p0: Platform?,
                    p1: Int,
                    p2: Throwable?
                ) {
                    // onError and onCancel end the flow, so they undo showLoading and reset
                    // authorizing themselves.
                    launchOnThisMain {
                        hideLoading()
                    }
                    authorizing = false
                }

                override fun onCancel(p0: Platform?, p1: Int) {
                    launchOnThisMain {
                        hideLoading()
                    }
                    authorizing = false
                }
            })
            platform.authorize()
        }
    }

    /**
     * A null or empty server message gives way to the fallback, e.g. code 500 shows
     * "绑定手机号失败(500)".
     */
    private fun toastOrFallback(text: String?, fallback: String) {
        if (text.isNullOrEmpty()) {
            toast(fallback)
        } else {
            toast(text)
        }
    }

    private suspend fun loginPhoneNumberInternal(phone: String, code: String) {
        coroutineScope {
            showLoading()
            kotlin.runCatching {
                ApiInterface.createApi().verifyPhoneLogin(phone, code)
            }.onFailure {
                toast("登录失败 请确认手机和验证码是否正确")
                Mock.mock(it)
                Mock.mock("login_phone_failure")
            }.mapCatching {
                if (it.isSuccess) {
                    // isBindRequired posts the phone so the UI can ask for binding. A null
                    // sessionId otherwise leads to no further step.
                    it.result?.run {
                        if (isBindRequired) {
                            phoneLiveData.postValue(phone)
                        } else {
                            sessionId?.run {
                                checkUserActive(this)
                            }
                        }
                        Mock.mock("login_phone_success")
                    }
                } else {
                    toastOrFallback(it.message, "手机号登录失败(${it.code})")
                    Mock.mock("login_phone_failure")
                }
            }
            hideLoading()
        }
    }

    private fun loginWithWechat(accessToken: String, openId: String, phone: String) {
        launchThisOnBackground {
            kotlin.runCatching {
                val response = ApiInterface.createApi()
                    .loginWithWechat(
                        accessToken = accessToken,
                        openId = openId,
                        phone = phone
                    )
                if (response.isSuccess) {
                    val sessionId = response.result?.sessionId
                    // A success reply without a session id is treated as a server error.
                    if (sessionId.isNullOrEmpty()) {
                        toast("服务器异常，请稍候重试")
                    } else {
                        checkUserActive(sessionId)
                    }
                } else {
                    if (response.isNotActive && !response.result?.sessionId.isNullOrEmpty()) {
                        resultLiveData.postValue(response.result?.sessionId)
                    } else {
                        toastOrFallback(response.message, "微信绑定失败(${response.code})")
                    }
                }
            }.onFailure {
                toast("微信绑定失败，请检查网络状况")
                Mock.mock(it)
            }
            // runCatching absorbs exceptions, so these always run after the request, whatever its
            // outcome.
            hideLoading()
            authorizing = false
        }
    }

    fun sendLoginPhoneNumberVerifyCode() {
        if (sendingCode) {
            return
        }
        sendingCode = true
        // sendingCode is cleared only after the internal call returns, which includes the whole
        // countdown.
        launchOnThisMain {
            if (phoneNumber.isEmpty()) {
                toast("手机号不能为空")
            } else {
                if (isValidPhoneNumber(phoneNumber)) {
                    sendLoginPhoneNumberVerifyCodeInternal(phoneNumber)
                } else {
                    toast("请输入有效的手机号码")
                }
            }

            sendingCode = false
        }
    }

    private suspend fun sendLoginPhoneNumberVerifyCodeInternal(phone: String) {
        coroutineScope {
            showLoading()
            // Posts 60, 59, … 0, one per second: 61 values, about 61 s. It runs alongside the
            // request.
            val timer = async {
                var second = 60
                while (second >= 0) {
                    countdownSeconds.postValue(second--)
                    delay(1000)
                }
            }

            val job = async {
                kotlin.runCatching {
                    ApiInterface.createApi()
                        .sendPhoneLoginCode(phone)
                }.onSuccess {
                    if (it.isSuccess) {
                        toast("验证码已发送")
                    } else {
                        toastOrFallback(it.message, "验证码发送失败(${it.code})")
                    }
                }.onFailure {
                    toast("验证码发送失败，请检查网络状态")
                    Mock.mock(it)
                }
            }
            // Loading is hidden once the request ends. Awaiting the timer keeps the function, and
            // so the resend guard, busy until the countdown reaches 0.
            job.await()
            hideLoading()
            timer.await()
        }
    }
}
