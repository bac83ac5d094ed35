/*
 * Two end screens of a withdrawal. Each copies one string argument into its reason text and sends
 * both back controls to pop. Each also turns off status-bar immersion after the base setup.
 */
package com.fenvevan.news.module.me.withdraw

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentWithdrawFailedBinding
import com.zx.mj.wztt.databinding.QzzFragmentWithdrawSuccessBinding

/** 提现成功页面: the server's message ("desc"); back returns to where the withdrawal started. */
@Route(path = "/valvozo/module/main/me/activity/withdraw/success", name = "提现成功页面")
class WithdrawSuccessFragment : BusinessFragment(R.layout.qzz_fragment_withdraw_success) {

    private val binding: QzzFragmentWithdrawSuccessBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBinding.title.text = "提现成功"
        // Reads "desc", and leaves the text empty when the argument is missing.
        binding.reason.text = arguments?.getString("desc")
        binding.titleBinding.back.setOnClickListener { pop() }
        // The title's back and the page's own button do the same thing: leave this screen.
        binding.back.setOnClickListener { pop() }
    }

    /**
     * The base setup runs first, so disabling immersion has the last word for this fragment.
     */
    override fun initImmersion() {
        super.initImmersion()
        disableFragmentImmersion()
    }
}

/** 提现失败页面: the failure reason; help opens the service centre. */
@Route(path = "/valvozo/module/main/me/activity/withdraw/fail", name = "提现失败页面")
class WithdrawFailedFragment : BusinessFragment(R.layout.qzz_fragment_withdraw_failed) {

    private val binding: QzzFragmentWithdrawFailedBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBinding.title.text = "提现失败"
        // Reads the key "reason", not the success page's "desc".
        binding.reason.text = arguments?.getString("reason")
        binding.titleBinding.back.setOnClickListener { pop() }
        binding.back.setOnClickListener { pop() }
        // Help reuses the shared ServiceClickListener object, the same handler other pages attach.
        binding.help.setOnClickListener(com.fenvevan.news.module.me.ServiceClickListener)
    }

    override fun initImmersion() {
        super.initImmersion()
        disableFragmentImmersion()
    }
}
