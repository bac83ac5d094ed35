/*
 * A static confirmation screen after paying for an upgrade. It sets the fixed text, pops on its
 * button, and turns off immersion after the base setup.
 */
package com.fenvevan.news.module.upgrade

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentPaySuccessBinding

/** 趣赚赚支付成功页面: shown after the upgrade package is paid; the button returns to the upgrade page. */
@Route(name = "趣赚赚支付成功页面", path = "/qzz/fragment/pay/success")
class PaySuccessFragment : BusinessFragment(R.layout.qzz_fragment_pay_success) {

    private val binding by viewBinding<QzzFragmentPaySuccessBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.content.text = "支付成功，升级审核通过后即可享受新等级权益"
        // Pop returns to the page that pushed this one.
        binding.btn.setOnClickListener { pop() }
    }

    override fun initImmersion() {
        super.initImmersion()
        disableFragmentImmersion()
    }
}
