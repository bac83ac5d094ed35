/*
 * A phone-number screen behind two routes: a plain code login, and a bind step for an account that
 * arrives with a session but no phone. The route's sessionId picks the mode and is passed to the
 * view model. The view model then sends and checks the code. Each phoneLiveData value opens the
 * WeChat authorization dialog. The page closes when a login is reported for a user who was not
 * logged in when the page opened.
 */
package com.fenvevan.news.module.login.sms

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachViewModel
import com.valvozo.business.user.Login
import com.fenvevan.news.R
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.yangpijuan.android.module.login.wechat.bindWechatAuthorizeLiveData
import com.fenvevan.yangpijuan.android.module.login.wechat.showWechatAuthorizeDialog

/**
 * 手机号登录：验证码登录，未绑定微信的账号再经微信授权绑定。带 sessionId 打开时（[SmsBindFragment]）为微信账号绑定手机号。
 */
@Route(path = "/extra/module/login/sms/login")
open class SmsBindOrLoginFragment : BusinessFragment(R.layout.fragment_sms_login) {

    private val viewModel: SmsBindOrLoginViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachViewModel(viewModel)
        // The bind route brings the session of a WeChat login without a phone: the code is checked under it.
        val sessionId = arguments?.getString("sessionId")
        // A non-empty session selects bind mode. A null or empty one means login mode.
        viewModel.userActive = !sessionId.isNullOrEmpty()
        // In login mode clientId is left empty.
        viewModel.clientId = sessionId.orEmpty()
        val phone = view.findViewById<EditText>(R.id.sms_phone)
        val send = view.findViewById<TextView>(R.id.sms_send_code)
        view.findViewById<TextView>(R.id.qzz_activity_title).text = if (viewModel.userActive) "绑定手机号" else "手机号登录"
        view.findViewById<View>(R.id.qzz_activity_back).setOnClickListener { pop() }
        send.setOnClickListener {
            // The phone number is read and trimmed at click time, so the view model always gets
            // the current text.
            viewModel.phoneNumber = phone.text.toString().trim()
            viewModel.sendLoginPhoneNumberVerifyCode()
        }
        view.findViewById<View>(R.id.sms_submit).setOnClickListener {
            viewModel.phoneNumber = phone.text.toString().trim()
            // Phone and code are both copied into the view model before bindPhoneNumber runs,
            // which reads them from there.
            viewModel.verifyCode = view.findViewById<EditText>(R.id.sms_code).text.toString().trim()
            viewModel.bindPhoneNumber()
        }
        // Above 0 the button shows the seconds left. At 0 or below it returns to the send-code
        // text.
        viewModel.countdownSeconds.observeLiveData { send.text = if (it > 0) "${it}秒后重发" else "获取验证码" }
        viewModel.phoneLiveData.observeLiveData { showWechatAuthorizeDialog(viewModel, this, it) }
        bindWechatAuthorizeLiveData(viewModel, viewLifecycleOwner)
        // Closes on a login made here; a user who comes logged in (the withdraw page's phone bind) stays to bind.
        val loggedInBefore = ApiInterface.isLoggedIn()
        // loggedInBefore is read when the view is created, so a recreated view reads it again.
        Business.observeUser(viewLifecycleOwner) { if (it == Login && !loggedInBefore) pop() }
    }
}

/** 微信登录后绑定手机号 */
@Route(path = "/extra/module/login/sms/bind")
class SmsBindFragment : SmsBindOrLoginFragment()
