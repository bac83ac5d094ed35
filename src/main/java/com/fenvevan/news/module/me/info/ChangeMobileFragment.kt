package com.fenvevan.news.module.me.info

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.UserDetailInfoRepository
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.utils.attachFragment
import com.fenvevan.news.utils.isPhoneNumber
import com.fenvevan.news.utils.openFragment
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.launchWithPrimaryThread
import com.zx.common.utils.postDelayed
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentChangeMobileBinding
import me.yokeyword.fragmentation.anim.DefaultNoAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

/**
 * 修改手机号页面
 */
@Route(
    name = "修改手机号页面，适用于已绑定手机号用户",
    path = "/valvozo/module/main/me/activity/changemobile"
)
class ChangeMobileFragment : BusinessFragment(R.layout.qzz_fragment_change_mobile), IFragmentRouter<BaseFragment> {

    private val binding: QzzFragmentChangeMobileBinding by viewBinding()

    private var timer: CountDownTimer? = null

    /**
     * The page opens and closes without a transition animation.
     */
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultNoAnimator()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // CustomeTimer writes to binding on every tick and on finish, so it is cancelled here to
        // keep it from touching the view after it is destroyed.
        timer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val userInfo = ApiInterface.userDetailInfo
            // A null user info counts as no bound number, so the page shows the first-time binding
            // texts.
            if (userInfo?.mobile.isNullOrEmpty()) { // 未绑定手机号，直接绑定手机
                titleView.setTitle("绑定手机")
                editor.hint = "请输入手机号"
                descText.text = "请验证手机号，未完成验证则无法绑定。"
            } else { // 已绑定手机号
                titleView.setTitle("绑定新手机")
                editor.hint = "请输入新绑定手机号"
                descText.text = "请验证新的手机号，未完成验证则将继续使用原号码。"
            }
            getCodeText.setOnClickListener @IgnoreException { btn ->
                val phone = editor.text?.toString()?.trim() //手机号
                when {
                    phone.isNullOrEmpty() -> {
                        toast("手机号不能为空")
                    }
                    !isPhoneNumber(phone) -> {
                        toast("请输入有效的手机号码")
                    }
                    // A number equal to the one already bound is rejected before any code is sent.
                    phone == ApiInterface.userDetailInfo?.mobile -> {
                        toast("该手机已经是您绑定的手机，无需重复绑定")
                    }
                    else -> {
                        this@ChangeMobileFragment.openFragment()
                        hideSoftInput()
                        // This button is only re-enabled by CustomeTimer.onFinish, not when the
                        // send request finishes, so a failed send still waits out the full
                        // countdown.
                        btn?.isClickable = false
                        // A running countdown is cancelled before being replaced, so two timers
                        // never write the label at once.
                        timer?.cancel()
                        // Counts down 60 seconds and ticks once per second; the code button stays
                        // disabled until onFinish re-enables it.
                        timer = CustomeTimer(60 * 1000L, 1000L)
                        timer?.start()
                        this@ChangeMobileFragment.openFragment()
                        requestApi {
                            sendPhoneLoginCode(phone = phone)
                        }.onSuccess {
                            if (it.isSuccess()) {
                                toast("稍后将收到验证码")
                                codeEditor?.requestFocus()
                            } else {
                                toast(it.message)
                            }
                        }.onComplete {
                            this@ChangeMobileFragment.attachFragment()
                        }
                            .execute {}
                    }
                }
            }
            helpText.setOnClickListener @Debounce(1000L) {
                hideSoftInput()
                Business.go(
                    "/valvozo/module/main/me/activity/service"
                )
            }
            // 绑定
            submitText.setOnClickListener @IgnoreException { btn ->
                val phone = editor.text?.toString()?.trim() //手机号
                val pwd = codeEditor.text?.toString()?.trim() //验证码
                when {
                    phone.isNullOrEmpty() -> {
                        toast("手机号不能为空")
                    }
                    !isPhoneNumber(phone) -> {
                        toast("请输入有效的手机号码")
                    }
                    pwd.isNullOrEmpty() -> {
                        toast("验证码不能为空")
                    }
                    else -> {
                        hideSoftInput()
                        this@ChangeMobileFragment.openFragment()
                        btn.isClickable = false
                        requestApi {
                            //绑定
                            updateUserInfo(null, null, phone, pwd)
                        }.onSuccess {
                            if (it.isSuccess()) {
                                toast("新号码绑定成功")
                                this@ChangeMobileFragment.launchWithPrimaryThread {
                                    // A max age of zero makes any cached detail info stale, so it
                                    // is always fetched again after binding.
                                    UserDetailInfoRepository.fetchDetailUserInfoIfStale(
                                        0L
                                    )
                                }
                                postDelayed(1000L) {
                                    pop()
                                }
                            } else {
                                if (it.message.isNullOrEmpty()) {
                                    toast("绑定失败 请确认手机和验证码是否正确")
                                } else {
                                    toast(it.message)
                                }
                            }
                        }.onFailure {
                            toast("绑定失败 请确认手机和验证码是否正确")
                        }.onComplete {
                            this@ChangeMobileFragment.attachFragment()
                            // The bind button is re-enabled after success, failure or error alike.
                            btn?.isClickable = true
                        }
                            .execute {}
                    }
                }
            }
        }
    }

    override suspend fun getFragment(
        parent: Any?
    ): BaseFragment {
        return if (Business.isLoggedOut()) this else Business.getFragment("/ui/valvozo/login")
    }

    @IgnoreException
    inner class CustomeTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        @IgnoreException
        override fun onFinish() {
            binding.run {
                // The label is restored to the exact text that onTick checks for.
                getCodeText?.text = "获取验证码"
                getCodeText.isClickable = true
            }
        }

        @IgnoreException
        override fun onTick(millisUntilFinished: Long) {
            with(binding) {
                if (millisUntilFinished > 0) {
                    //若当前UI焦点不在验证码上，则请求焦点
                    if (!codeEditor.isFocused && getCodeText.text == "获取验证码") {
                        codeEditor.requestFocus()
                    }
                    // Integer division drops the fraction: 59400 ms remaining shows "59秒后重发".
                    val second = millisUntilFinished / 1000
                    getCodeText?.text = "${second}秒后重发"
                }
            }
        }
    }
}
