package com.fenvevan.news.module.shopping

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.valvozo.business.util.hasPermission
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.utils.attachFragment
import com.zx.common.base.requestSinglePermission
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentTakeoutBinding

@Route(name = "外卖赚页面", path = "/qzz/takeout")
class TakeoutFragment : BusinessFragment(R.layout.qzz_fragment_takeout) {
    private val binding: QzzFragmentTakeoutBinding by viewBinding()
    private val webviewFragment by lazy {
        childFragmentManager.findFragmentById(R.id.fragmentContainer) as? TakeoutWebviewFragment
            ?: TakeoutWebviewFragment().apply {
                arguments = bundleOf()
            }
    }
    private val viewModel: TakeoutViewModel by viewModels()

    private fun onRetryClick(view: View) {
        ApiInterface.checkIsLogin()
    }

    private fun onPermissionClick(view: View) {
        requestSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION) {
            // Re-runs updateUI so the layout follows the new permission state.
            updateUI()
        }
    }

    private fun observe() {
        // Login and logout events re-run updateUI to pick the right layout.
        LiveEventBus.get("event_login", String::class.java).observe(viewLifecycleOwner) {
            updateUI()
        }
        LiveEventBus.get("event_logout", String::class.java).observe(viewLifecycleOwner) {
            updateUI()
        }
        viewModel.urlLiveData.observeLiveData {
            // Null values are skipped, so the web view keeps its current URL.
            if (it != null) {
                webviewFragment.updateUrl(it)
            }
        }
    }

    private fun updateUI() {
        val layoutBinding = binding
        // Order matters: login is checked before location permission, so a logged-out user sees
        // the retry layout even without permission.
        when {
            !ApiInterface.isLoggedIn() -> {
                //未登录
                webviewFragment.updateUrl("")
                layoutBinding.qzzTakeoutLayout.visibility = View.VISIBLE
                layoutBinding.qzzTakeoutPermission.visibility = View.GONE
                layoutBinding.noDataRetry.setOnClickListener {
                    onRetryClick(it)
                }
            }
            !hasPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) -> {
                layoutBinding.qzzTakeoutLayout.visibility = View.GONE
                layoutBinding.qzzTakeoutPermission.visibility = View.VISIBLE
                layoutBinding.qzzTakeoutPermission.setOnClickListener {
                    onPermissionClick(it)
                }
            }
            else -> {
                //加载url
                viewModel.getMthbUrl()
                // Both overlays are hidden so the web content shows; the URL arrives later through
                // urlLiveData.
                layoutBinding.qzzTakeoutLayout.visibility = View.GONE
                layoutBinding.qzzTakeoutPermission.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added once; commitAllowingStateLoss avoids the exception a plain commit throws
        // if state was already saved.
        if (!webviewFragment.isAdded) {
            childFragmentManager?.beginTransaction()?.add(R.id.fragmentContainer, webviewFragment)?.commitAllowingStateLoss()
        }
        observe()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        disableFragmentImmersion()
        // The URL request starts only when the fragment is first visible, not at view creation.
        updateUI()
        attachFragment()
    }

}
