package com.fenvevan.news.module.me.info

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.fenvevan.news.common.ApiInterface
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentVerifiedBinding

@Route(
    path = "/valvozo/module/main/me/fragment/verified",
    name = "用户认证信息展示页，展示用户实名认证过的信息(姓名和身份证)",
)
class VerifiedFragment : BusinessFragment(R.layout.qzz_fragment_verified),
    IFragmentRouter<BaseFragment> {
    private val binding by viewBinding<QzzFragmentVerifiedBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, once the view that the binding reads from exists.
        showUserInfo(binding)
    }

    /**
     * super runs first, so disabling immersion overrides whatever the base class applied.
     */
    override fun initImmersion() {
        super.initImmersion()
        disableFragmentImmersion()
    }

    /**
     * If no user detail is available, both fields are null and each text view shows empty.
     */
    private fun showUserInfo(binding: QzzFragmentVerifiedBinding) {
        binding.nameText.text = ApiInterface.userDetailInfo?.realName
        binding.idCardText.text = ApiInterface.userDetailInfo?.idCardNumber
    }

    override suspend fun getFragment(parent: Any?): BaseFragment? {
        return if (Business.isLoggedOut()) this
        else Business.getFragment("/ui/valvozo/login")
    }
}
