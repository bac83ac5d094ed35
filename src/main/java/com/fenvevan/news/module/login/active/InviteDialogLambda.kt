package com.fenvevan.news.module.login.active

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.valvozo.business.util.Dialog
import com.fenvevan.news.bean.ReferrerBean
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.utils.openFragment
import com.zx.mj.wztt.databinding.QzzDialogInvitecodeComfirmBinding
import com.zx.mj.wztt.databinding.QzzFragmentActiveBinding

class InviteDialogLambda(
        private val bean: ReferrerBean?,
        private val activeBinding: QzzFragmentActiveBinding,
        private val fragment: ActiveFragment) {

    /**
     * The avatar and nickname come from bean, which may be null. The code itself is always read
     * from the fragment's input field, not from this dialog.
     */
    suspend operator fun invoke(holder: Dialog.DefaultStyleDialogHolder) {
        val binding = QzzDialogInvitecodeComfirmBinding.bind(holder.view)
        holder.visible = false
        holder.dialog.window?.setWindowAnimations(android.R.style.Animation)
        Glide.with(holder.view)
                .load(bean?.avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.qzzDialogInvitecodeConfirmAvatar)
        binding.qzzDialogInvitecodeConfirmNick.text = bean?.nickName;
        binding.qzzDialogCommonBottomBtn2.qzzDialogCommonBtnConfirm.setOnClickListener { submitInviteCode(activeBinding, fragment, holder, it) }
        binding.qzzDialogCommonBottomBtn2.qzzDialogCommonBtnQuite.setOnClickListener { dismissDialog(holder, it) }
    }

    private companion object {

        fun submitInviteCode(
                binding: QzzFragmentActiveBinding,
                fragment: ActiveFragment,
                holder: Dialog.DefaultStyleDialogHolder,
                origin: View) {
            // The input is trimmed, so whitespace-only input counts as empty and only shows the
            // toast.
            val code = binding.inviteEdit?.text?.toString()?.trim()
            if (code.isNullOrEmpty()) {
                fragment.toast("无效的${fragment.getInputHint()}")
            } else {
                fragment.openFragment()
                // A null fragment sessionId falls back to the default session id.
                fragment.getViewModel().active(fragment.getActiveType(), code, fragment.sessionId ?: ApiInterface.sessionId)
            }
            // Runs on both branches, so the dialog closes even when the code was rejected.
            holder.dismiss()
        }

        fun dismissDialog(holder: Dialog.DefaultStyleDialogHolder, origin: View) {
            holder.dismiss()
        }
    }
}
