package com.fenvevan.news.module.me.info

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.fenvevan.news.agreementUrl
import com.fenvevan.news.privacyUrl
import com.fenvevan.news.module.update.UpdateHelper
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.FragmentViewBindingLifecycle
import com.zx.common.utils.ViewBindingFactory
import com.zx.common.utils.bindFragmentView
import com.zx.common.utils.createDelegate
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentAboutBinding

@Route(path = "/valvozo/module/main/me/activity/about", name = "关于我们 页面")
class AboutFragment : BusinessFragment(R.layout.qzz_fragment_about) {
    private val binding: QzzFragmentAboutBinding by createDelegate(
        this, QzzFragmentAboutBinding::class.java,
        ViewBindingFactory.createFactory(FragmentViewBindingLifecycle()) { it.bindFragmentView() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.versionText.text = ActivityStackManager.appVersionName
        // The update row only gets a click handler when a newer version is known; otherwise it
        // just shows the no-update status and hides the indicator.
        if (UpdateHelper.hasNewVersion()) {
            binding.updateStatusText.text = "点击更新"
            binding.updateIndicator.visibility = View.VISIBLE
            // updateLayout is nullable in the binding, so when that view is absent from the
            // inflated layout no handler is attached and nothing fails.
            binding.updateLayout?.setOnClickListener(object : View.OnClickListener {
                // Ignores repeated taps within one second
                @Debounce(1000L)
                override fun onClick(v: View) {
                    UpdateHelper.checkUpdate(this@AboutFragment, true)
                }
            })
        } else {
            binding.updateStatusText.text = "暂无更新"
            binding.updateIndicator.visibility = View.GONE
        }
        binding.userAgreementItem.setOnClickListener { openUserAgreement(it) }
        binding.privacyPolicyItem.setOnClickListener { openPrivacyPolicy(it) }
    }

    companion object {
        @JvmStatic
        private fun openPrivacyPolicy(view: View) {
            // Opens the privacy URL from whichever activity is on top, passing the page title as
            // the "title" extra.
            Business.go(privacyUrl) {
                putString("title", "隐私政策")
            }
        }

        @JvmStatic
        private fun openUserAgreement(view: View) {
            Business.go(agreementUrl) {
                putString("title", "用户服务协议")
            }

        }
    }
}
