package com.fenvevan.news.module.upgrade

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentPayFailedBinding

/**
 * 趣赚赚支付失败页面
 */

@Route(name = "趣赚赚支付成功页面", path = "/qzz/fragment/pay/failed")
class PayFailedFragment  : BusinessFragment(R.layout.qzz_fragment_pay_failed), IFragmentRouter<BaseFragment> {

    val binding by viewBinding<QzzFragmentPayFailedBinding>()

    fun bindClickListeners() {
        // Safe calls are needed because the binding types these views as nullable, so a missing
        // view is skipped.
        binding.backBtn?.setOnClickListener {
            pop()
        }
        // Retry has no action of its own: like the back button, it only leaves this page.
        binding.retryBtn?.setOnClickListener {
            pop()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    override fun initImmersion() {
        super.initImmersion()
        // Runs after the base setup so the disable takes effect over it.
        disableFragmentImmersion()
    }

    override suspend fun getFragment(parent: Any?): BaseFragment {
        if (Business.isLoggedOut()) {
            return this
        }
        // Not allowed here: route to the login page instead
        return Business.getFragment("/ui/valvozo/login")
    }
}
