package com.fenvevan.news.module.login.active

import android.view.View
import com.fenvevan.news.utils.isPhoneNumber
import com.fenvevan.news.utils.openFragment
import com.zx.common.aspect.annotations.Debounce
import com.zx.mj.wztt.databinding.QzzFragmentActiveBinding

class ValidateAndLoginListener(
        private val binding: QzzFragmentActiveBinding,
        private val fragment: ActiveFragment) : View.OnClickListener {
    @Debounce(1000L)
    override fun onClick(btn: View) {
        validateAndLogin(btn)
    };

    private fun validateAndLogin(it: View) {
        // The input is trimmed first, so whitespace-only input is reported as invalid.
        val code = binding.inviteEdit?.text?.toString()?.trim()
        if (code.isNullOrEmpty()) {
            fragment.toast("无效的${fragment.getInputHint()}")
        } else if (fragment.getActiveType() == 2 && !isPhoneNumber(code)) {
            // active type 2 expects a phone number
            fragment.toast("无效的手机号码")
        } else {
            // The keyboard is hidden only once validation passes; on rejected input it stays open.
            fragment.hideSoftInput()
            fragment.openFragment()
            fragment.getViewModel().getReferrer(fragment.getActiveType(), code)
        }
    }
}
