package com.fenvevan.yangpijuan.android.module.login.wechat

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.valvozo.business.Business
import com.fenvevan.news.module.login.sms.SmsBindOrLoginViewModel
import com.fenvevan.yangpijuan.android.R

fun bindWechatAuthorizeLiveData(viewModel: SmsBindOrLoginViewModel, lifecycleOwner: LifecycleOwner) {
    viewModel.resultLiveData.observe(lifecycleOwner){
        openAuthorizeActivity(it)
    }
}

/**
 * A null result is ignored, so only a non-null session id opens the activation page.
 */
private fun openAuthorizeActivity(sessionId: String?){
    if(sessionId != null){
        Business.go("/valvozo/module/main/me/activity/active") {
            putString("sessionId", sessionId)
        }
    }
}

fun showWechatAuthorizeDialog(viewModel: SmsBindOrLoginViewModel, fragment: Fragment, phoneNumber: String){
    Business.getDialog().showDialog(fragment, R.layout.dialog_wechat_authorize) {
        // Back press and outside touches cannot close the dialog; only the authorize button
        // dismisses it.
        dialog.setCancelable(false)
        dialog
            ?.window
            ?.setWindowAnimations(android.R.style.Animation)
        view.findViewById<View>(R.id.wechat_authorize).setOnClickListener {
            viewModel.doAuthorizeWithWechat(phoneNumber)
            // The dialog closes right after authorization starts; the outcome arrives later
            // through resultLiveData.
            dialog?.dismiss()
        }
    }
}
