package com.fenvevan.news.module.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.throwable.handle
import com.fenvevan.news.Global
import com.fenvevan.news.bean.WechatLoginResultBean
import com.fenvevan.news.common.UserDetailInfoRepository
import com.fenvevan.news.common.apiRetry
import com.zx.common.utils.ThreadUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class LoginViewModel(application: Application, savedStateHandle: SavedStateHandle) : BusinessViewModel(application, savedStateHandle) {

    val loginMessageLiveData = MutableLiveData<String>()
    val errorMessageLiveData = MutableLiveData<String>()
    private var loginJob: Job? = null

    fun login(phone: String = "") {
        // Cancelling the previous job means only the latest login attempt controls the loading
        // state and posts results.
        loginJob?.cancel()
        loginJob = ThreadUtil.launchOnMain {
            hideLoading()
            delay(10)
            showLoading()
            // Cancel and error never throw; they return a result with an empty token and openId
            // plus a message, which is toasted only when non-empty.
            val result = authorize()
            if (!result.isSuccess()) {
                result.message.takeIf { it.isNotEmpty() }?.apply { toast(this) }
            } else {
                val loginWithResult = loginWithWechat(result, phone)
                checkResult(loginWithResult)
            }
            hideLoading()
        }
    }

    private suspend fun loginWithWechat(result: AuthorizeResult, phone: String): WechatLoginResultBean? {
        return if (result.isSuccess()) {
            ThreadUtil.runOnBackground {
                try {
                    // The phone is empty unless the caller passes one.
                    val response = apiRetry { this.loginWithWechat(accessToken = result.token, openId = result.openId, phone = phone) }
                    if (response.isSuccess()) {
                        response.result
                    } else null
                } catch (e: Throwable) {
                    // Any failure is reported through handle and becomes null, so login still
                    // reaches hideLoading.
                    e.handle(this@LoginViewModel)
                    null
                }
            }

        } else null
    }

    private suspend fun authorize(): AuthorizeResult {

        val wechatType = ShareSDK.getPlatform(Wechat.NAME)

        return ThreadUtil.runOnMain {
            val result = AuthorizeResult()

            // Suspends until one of the three callbacks resumes it with the same shared result
            // object.
            suspendCancellableCoroutine {

                wechatType.platformActionListener = object : PlatformActionListener {
                    override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any>?) {
                        // A missing platform or db gives empty strings, so isSuccess() stays
                        // false.
                        result.token = platform?.db?.token ?: ""
                        result.openId = platform?.db?.get("openid") ?: ""
                        wechatType.platformActionListener = null
                        it.resume(result)
                    }

                    override fun onCancel(platform: Platform?, action: Int) {
                        result.message = "微信授权取消"
                        it.resume(result)
                    }

                    override fun onError(platform: Platform?, action: Int, p2: Throwable) {
                        result.message = "微信授权失败，请检查微信的状态"
                        it.resume(result)
                    }
                }
                wechatType.authorize()

            }
        }
    }

    //当前的登录result有三种情况
    // 1) 失败
    // 2) 未绑定手机号的
    // 3) 绑定手机号的
    // 我们现在只需要监听处理已经绑定手机号的，其他状态下只需要做好提示（请根据不同的情况返回对应的提示结果）
    private suspend fun checkResult(result: WechatLoginResultBean?) {

        // A null result, from a failed response or an exception, ends here without a message.
        result ?: return
        val sessionId = result.sessionId.orEmpty()

        if (!result.isBindPhoneFlag) {
            // An account without a bound phone posts its session id so an observer can continue
            // binding.
            errorMessageLiveData.postValue(sessionId)
        } else {
            //表示当前已经绑定手机号
            // 只有绑定手机号后获取用户信息"如果用户不存在,或者未完善需要额外提示用户未注册或者未完善"
            //不然就直接修改session和退出等处理
            val userDetailResult = ThreadUtil.runOnBackground { UserDetailInfoRepository.getDetailUserInfo(sessionId) }
            if (userDetailResult.isSuccess()) {
                delay(1000)
                Global.loginWithSession(sessionId)
                toast("登录成功")
            } else if (userDetailResult.isNotActive) {
                //未注册，需要注册
                loginMessageLiveData.postValue(sessionId)
            } else {//未知原因
                toast("登录失败，请稍候重试")
            }

        }

    }

    class AuthorizeResult {
        var token: String = ""
        var openId: String = ""
        var message: String = ""
        fun isSuccess(): Boolean {
            // Both openId and token must be non-empty; message plays no part.
            return openId.isNotEmpty() && token.isNotEmpty()
        }
    }

}
