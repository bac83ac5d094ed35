package com.fenvevan.news.utils

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvozo.business.Business
import com.fenvevan.news.bean.FansDetailsBean
import com.fenvevan.news.gdTaxUrl
import com.fenvevan.news.taxUrl
import com.zx.common.aspect.annotations.PushError
import com.zx.common.base.BaseFragment
import com.zx.common.dialog.DialogManager
import com.zx.common.dialog.Environment
import com.zx.common.dialog.FragmentManagerEnvironmentComponent
import com.zx.common.dialog.bindToLifecycle
import com.zx.common.dialog.show
import com.zx.common.dialog.withProperty
import com.zx.common.dialog.wrapSystemDialog
import com.zx.common.utils.Mock
import com.zx.common.utils.showToast
import com.zx.common.utils.colorOf
import com.zx.common.utils.formatTo
import com.zx.common.utils.copyToClipboard
import com.zx.common.utils.setDrawableBg
import com.zx.common.utils.setKeyClickListener
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzDialogTeamMemberBinding
import com.zx.mj.wztt.databinding.QzzDialogVerifyNoticeBinding
import com.zx.mj.wztt.databinding.QzzDialogWithdrawHelpBinding
import com.zx.mj.wztt.databinding.QzzDialogWxUpdateBinding

@PushError
fun showFansDetailsDialog(owner: View, info: FansDetailsBean) {
    Business.getDialog().showDialogForView(owner, R.layout.qzz_dialog_team_member) {
        val binding = QzzDialogTeamMemberBinding.bind(view)
        visible = false
        cancelable = true
        dialog?.window?.setWindowAnimations(android.R.style.Animation)
        Glide.with(view)
            .load(info.avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.avatarImage)
        binding.qzzDialogTeamMemberPhoneLayout.background.setDrawableBg(Color.parseColor("#3F3A39"))
        binding.inviteTotalBgView.background.setDrawableBg(Color.parseColor("#EEEEEE"))
        if (info.wechat.isNullOrEmpty()) {
            binding.qzzDialogTeamMemberWxCopy.isGone = true
            binding.wxText.text = "微信号：该用户未填写"
        } else {
            binding.qzzDialogTeamMemberWxCopy.isVisible = true
            binding.wxText.text = "微信号：${info.wechat}"
        }
        binding.nickText.text = info.nickName
        if (info.mobile.isNullOrEmpty()) {
            binding.qzzDialogTeamMemberPhoneLayout.isGone = true
        } else {
            binding.qzzDialogTeamMemberPhoneLayout.isVisible = true
            // A mobile number containing '*' is masked, so its copy button is hidden.
            binding.qzzDialogTeamMemberPhoneCopy.visibility = if (info.mobile.contains("*")) View.GONE else View.VISIBLE
            binding.phoneText.text = "手机号：${info.mobile}"
        }
        if (info.parentName.isNullOrEmpty()) {
            binding.qzzDialogTeamMemberInviter.isGone = true
        } else {
            binding.qzzDialogTeamMemberInviter.isVisible = true
            binding.qzzDialogTeamMemberInviter.text = "邀请人：${info.parentName}"
        }
        binding.inviteTotalText.text = info.teamAll.toString()
        binding.estimateTwText.text = info.weekMoney.formatTo(3)
        binding.estimateTmText.text = info.monthMoney.formatTo(3)
        binding.timeText.text = "注册时间：${info.date}"
        binding.qzzDialogTeamMemberPhoneLayout.setOnClickListener { if (binding.qzzDialogTeamMemberPhoneCopy.isVisible) info.mobile.copyToClipboard(true, "手机号") }
        binding.qzzDialogTeamMemberWxCopy.setOnClickListener { info.wechat.copyToClipboard(true, "微信号") }
        // Tapping the WeChat text reuses the copy button's click handler.
        binding.wxText.setOnClickListener { binding.qzzDialogTeamMemberWxCopy.performClick() }
        // Consume clicks on the content view
        view.setOnClickListener {  }
    }
}

@PushError
fun showNoticeDialog(context: BaseFragment, title: String, desc: String) {
    Business.getDialog().showDialog(context, R.layout.qzz_dialog_withdraw_help) {
        visible = false
        val binding = QzzDialogWithdrawHelpBinding.bind(view)
        cancelable = true
        dialog?.window?.setWindowAnimations(android.R.style.Animation)
        binding.titleText.text = title
        binding.descText.text = desc
        binding.closeButton.setOnClickListener { dismiss() }
    }
}

@PushError
fun showSetWxDialog(
    context: BaseFragment, showTips: Boolean, setWX: (wx: String) -> Unit
) {
    Business.getDialog().showDialog(context, R.layout.qzz_dialog_wx_update) {
        val binding = QzzDialogWxUpdateBinding.bind(view)
        visible = true
        cancelable = false
        dialog?.window?.setWindowAnimations(android.R.style.Animation)
        binding.wxEdit.background.setDrawableBg(Color.parseColor("#F4F4F4"))
        binding.qzzDialogWxUpdateNotice.visibility = if (showTips) View.VISIBLE else View.GONE
        // True means "not confirmed". Only a successful confirm clears it, so any other dismissal
        // is treated as a cancel.
        var ok = true
        binding.confirmButton.setOnClickListener {
            val wx = binding.wxEdit.text?.toString()?.trim()
            val toast = validateWeChatId(wx)
            // Input is accepted either when the validator returns "success" or when it is a phone
            // number. Otherwise the validator's return value is shown as the toast text.
            if (toast != "success" && !isPhoneNumber(wx)) {
                showToast(toast)
                return@setOnClickListener
            }
            // Clear the flag before dismiss() so the dismiss listener reports completion and does
            // not also call setWX("") before setWX(wx).
            ok = false
            dismiss()
            setWX(wx!!)
        }
        binding.guideButton.setOnClickListener {
            Business.navigateWithFragment(context, "/valvozo/module/main/me/fragment/image") {
                putString("url", "http://static.example/friends_img.png")
            }
        }
        // This fires on every dismissal. Callers get setWX("") on cancel, so an empty string means
        // the user gave no ID.
        dialog?.setOnDismissListener {
            if (ok) {
                Mock.mock("set_wx_cancel")
                setWX("")
            } else
                Mock.mock("set_wx_complete")
        }
    }
}

@PushError
fun showVerifyNoticeDialog(
    context: BaseFragment, title: String, desc1: String, desc2: String? = null
) {
    Business.getDialog().showDialog(context, R.layout.qzz_dialog_verify_notice) {
        val binding = QzzDialogVerifyNoticeBinding.bind(view)
        visible = true
        cancelable = false
        dialog?.window?.setWindowAnimations(android.R.style.Animation)
        // This tracks the agreement checkbox. The confirm button only proceeds while it is true.
        var ok = false
        binding.titleText.text = title
        binding.desc1Text.text = desc1
        if (desc2.isNullOrEmpty()) {
            binding.qzzDialogVerifyNoticeDesc2.isGone = true
        } else {
            binding.qzzDialogVerifyNoticeDesc2.isVisible = true
            binding.qzzDialogVerifyNoticeDesc2.text = desc2
        }
        binding.selectText.setOnClickListener {
            ok = !ok
            val icon = if (ok) R.drawable.qzz_vector_agreement_yes
            else R.drawable.qzz_vector_agreement_no
            binding.selectText.setCompoundDrawablesWithIntrinsicBounds(
                icon, 0, 0, 0
            )
        }
        // Each setKeyClickListener call takes the text produced by the previous one, so all three
        // keyword spans build up on one message.
        var message = setKeyClickListener(Color.parseColor("#999999"), binding.ruleText.text.toString(), "同意") {
            // Tapping the "同意" keyword toggles the checkbox, just like tapping selectText.
            binding.selectText.performClick()
        }
        message = setKeyClickListener(Color.parseColor("#226EEB"), message, "【平台代扣个税协议】") {
            Business.navigateWithFragment(context, taxUrl) {
                putString("title", "平台代扣个税协议")
            }
        }
        message = setKeyClickListener(Color.parseColor("#226EEB"), message, "【高灯代扣个税协议】") {
            Business.navigateWithFragment(context, gdTaxUrl) {
                putString("title", "高灯个税代扣协议")
            }
        }
        binding.ruleText.text = message
        binding.ruleText.isClickable = true
        // Without LinkMovementMethod, taps on the keyword spans would not reach their click
        // handlers.
        binding.ruleText.movementMethod = LinkMovementMethod.getInstance()
        binding.ruleText.highlightColor = colorOf(R.color.designColor)
        binding.confirmButton.setOnClickListener {
            // Navigate first and dismiss afterwards. An unchecked box only shows a toast and
            // leaves the dialog open.
            if (ok) {
                Business.navigateWithFragment(context, "/valvozo/module/main/me/fragment/id/verify")
                dismiss()
            } else {
                showToast("请先阅读并同意协议")
            }
        }
    }
}

fun <T> BaseFragment.showShareBottomDialog(
    initializer: suspend (ShareBottomDialogInitializer<T>) -> Unit
): ShareBottomDialogInitializer<T> {
    // The environment is tied to the activity lifecycle, so the dialog follows the activity rather
    // than this fragment's view.
    val environment = FragmentManagerEnvironmentComponent.from(this)
        .withProperty()
        .bindToLifecycle(requireActivity())
    return createShareBottomDialog(environment, initializer)
}

fun <T> createShareBottomDialog(
    environment: Environment,
    initializer: suspend (ShareBottomDialogInitializer<T>) -> Unit
): ShareBottomDialogInitializer<T> {
    val host = BottomSheetDialog(environment.context)
    // The content view must be set before findViewById, or designView would be null.
    host.setContentView(R.layout.qzz_dialog_simple_share_or_contact)
    val designView = host.findViewById<View>(R.id.designView)
    designView?.setBackgroundResource(R.color.designColor)
    val dialog = ShareBottomDialog(host)
    val wrapper = ShareBottomDialogInitializer<T>(dialog)
    DialogManager.show(environment) {
        // The caller's initializer runs before the host is wrapped, so its settings apply before
        // the dialog is shown.
        initializer(wrapper)
        host.wrapSystemDialog(it.environment, it.handle)
    }
    // The wrapper is returned so the caller keeps a handle on the dialog it configured.
    return wrapper
}

inline fun BaseFragment.showShareBottomDialogDefault(
    noinline initializer: suspend (ShareBottomDialogInitializer<Unit>) -> Unit
) {
    // T is fixed to Unit for callers that need no result type. The lambda is noinline because it
    // is passed on as a value.
    showShareBottomDialog(initializer)
}
