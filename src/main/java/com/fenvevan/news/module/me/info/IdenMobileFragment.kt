package com.fenvevan.news.module.me.info

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.utils.attachFragment
import com.fenvevan.news.utils.openFragment
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentIdenMobileBinding
import me.yokeyword.fragmentation.anim.DefaultNoAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import java.util.regex.Pattern

/**
 * 验证已绑定的手机号，在用户想要绑定新的手机号前调用
 */
@Route(path = "/valvozo/module/main/me/activity/idenmobile", name = "验证已绑定的手机号，在用户想要绑定新的手机号前调用")
class IdenMobileFragment : BusinessFragment(R.layout.qzz_fragment_iden_mobile), IFragmentRouter<BaseFragment> {

    private val binding: QzzFragmentIdenMobileBinding by viewBinding()
    private var timer: CountDownTimer? = null

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultNoAnimator()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stop the countdown with the view, because onTick and onFinish write to the binding's
        // views.
        timer?.cancel()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        val info = ApiInterface.userDetailInfo
        // Masks the middle four digits; for example, "13812345678" is shown as "138****5678".
        info?.mobile?.let {
            // 隐藏手机号中间四位
            binding.b.text = Pattern.compile("(\\d{3})\\d{4}(\\d{4})").matcher(it).replaceAll("$1****$2")
        } ?: run {
            // With no bound mobile there is nothing to verify, so the change-mobile page opens
            // instead.
            Business.go("/valvozo/module/main/me/activity/changemobile")
        }
        binding.d.setOnClickListener(object : View.OnClickListener {
            @IgnoreException
            override fun onClick(v: View?) {
                val phone = ApiInterface.userDetailInfo?.mobile!!
                hideSoftInput()
                openFragment()
                // The send button stays disabled until CustomeTimer.onFinish makes it clickable
                // again, 60 seconds later, whatever the request returns.
                v?.isClickable = false
                // Cancel any running countdown before replacing it, so two timers never write to
                // the same button.
                timer?.cancel()
                timer = CustomeTimer(60 * 1000L, 1000L)
                timer?.start()
                openFragment()
                requestApi {
                    sendPhoneLoginCode(phone)
                }.onSuccess { response ->
                    if (response.isSuccess()) {
                        toast("稍后将收到验证码")
                    } else {
                        toast(response.message)
                    }
                }.onComplete {
                    attachFragment()
                }.execute { }
            }
        })
        binding.e?.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000)
            override fun onClick(v: View?) {
                hideSoftInput()
                Business.go("/valvozo/module/main/me/activity/service")
            }
        })
        binding.f.setOnClickListener(object : View.OnClickListener {
            @IgnoreException
            override fun onClick(v: View?) {
                val mobile = ApiInterface.userDetailInfo?.mobile!!
                val code = binding.c.text?.toString()?.trim()
                // Input that is empty or only whitespace is rejected here, before any request.
                if (code.isNullOrEmpty()) {
                    toast("验证码不能为空")
                    return
                }
                hideSoftInput()
                openFragment()
                v!!.isClickable = false
                requestApi {
                    checkCode(mobile, code)
                }.onSuccess { response ->
                    if (response.isSuccess()) {
                        // Pop this page first so that going back from the change-mobile page skips
                        // it.
                        pop()
                        Business.go("/valvozo/module/main/me/activity/changemobile")
                    } else {
                        val message = response.message
                        if (message.isNullOrEmpty()) {
                            toast("验证失败 请确认验证码是否正确")
                        } else {
                            toast(message)
                        }
                    }
                }.onFailure {
                    toast("验证失败 请确认验证码是否正确")
                }.onComplete {
                    attachFragment()
                    // Re-enable the confirm button after success, failure or error, so the user
                    // can retry.
                    v?.isClickable = true
                }.execute { }
            }
        })
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        disableFragmentImmersion()
    }

    override suspend fun getFragment(parent: Any?): BaseFragment {
        return if (Business.isLoggedOut()) this else Business.getFragment("/ui/valvozo/login")
    }

    @IgnoreException
    inner class CustomeTimer(millisInFuture: Long, countDownInterval: Long)
        : CountDownTimer(millisInFuture, countDownInterval) {

        @IgnoreException
        override fun onTick(millisUntilFinished: Long) {
            val binding = binding
            if (millisUntilFinished > 0) {
                // Only on the first tick is the button still labelled "获取验证码", so focus moves to
                // the code input once, not on every tick.
                if (!binding.c.isFocused && binding.d.text == "获取验证码") {
                    binding.c.requestFocus()
                }
                // Integer division truncates; for example, 59500 ms left shows "59秒后重发".
                binding.d?.text = "${millisUntilFinished / 1000}秒后重发"
            }
        }

        @IgnoreException
        override fun onFinish() {
            val binding = binding
            binding.d?.text = "获取验证码"
            binding.d.isClickable = true
        }
    }

}
