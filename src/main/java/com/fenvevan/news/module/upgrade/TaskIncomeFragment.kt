package com.fenvevan.news.module.upgrade

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachLoading
import com.valvozo.business.util.disableFragmentImmersion
import com.fenvevan.news.utils.attachFragment
import com.fenvevan.news.utils.openFragment
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.changeDigitTextColor
import com.zx.common.utils.launchWithPrimaryThread
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzDialogUpgradeSuccessBinding
import com.zx.mj.wztt.databinding.QzzFragmentUpgradeBinding
import kotlinx.coroutines.delay

@Route(path = "/qzz/fragment/upgrade", name = "示例应用升级页面")
class TaskIncomeFragment : BusinessFragment(R.layout.qzz_fragment_upgrade), IFragmentRouter<BaseFragment> {
    /**
     * Only rank 1 and 2 have a name; any other rank gives an empty levelName.
     */
    private val viewModel: UpgradeViewModel by viewModels()
    private val binding: QzzFragmentUpgradeBinding by viewBinding()
    private var level = 0
    // Message shown in the success dialog the next time the page becomes visible
    private var pendingMessage: String = ""
    private var isUpgrade = false

    private fun initData() {
        openFragment()
        viewModel.loadUpgradeInfo()
    }


    private fun showSuccessDialog(message: String) {
        Business.getDialog().showDialog(this, R.layout.qzz_dialog_upgrade_success) { val dialog = this
            dialog.visible = true
            val b = QzzDialogUpgradeSuccessBinding.bind(dialog.view)
            dialog.dialog.window?.setWindowAnimations(android.R.style.Animation)
            Glide.with(dialog.view).load(R.drawable.qzz_ic_upgrade_dialog_top).into(b.qzzDialogUpgradeSuccessImg)
            b.qzzDialogUpgradeSuccessContent.text = message
            b.qzzDialogUpgradeSuccessBtn.setOnClickListener {
                dialog.dismiss()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // requireContext throws once the fragment is detached; runCatching keeps that from
        // crashing teardown.
        runCatching {
            Glide.get(requireContext()).clearMemory()
        }
    }

    private fun loadImages(view: View) {
        // RGB_565 uses 2 bytes per pixel instead of 4, and these icons are kept out of the memory
        // cache.
        val requestOptions = RequestOptions().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)
        Glide.with(view).load(R.drawable.qzz_ic_huiyuan).apply(requestOptions).into(binding.levelIcon1)
        Glide.with(view).load(R.drawable.qzz_ic_daren).apply(requestOptions).into(binding.levelIcon2)
        Glide.with(view).load(R.drawable.qzz_ic_hezuohuo).apply(requestOptions).into(binding.levelIcon3)
        attachLoading(viewModel)
    }

    private fun bindClicks() {
        binding.upgradeButton.setOnClickListener {
            viewModel.applyUpgrade()
        }
        binding.qzzUpgradeBuyBtn.setOnClickListener {
            viewModel.pay()
        }
    }

    private fun observeViewModel() {
        // Null, cancelled and failed results change nothing; only a success arms the dialog for
        // the next onVisible.
        viewModel.payResult.observeLiveData {
            if (it == null) return@observeLiveData
            if (it.isCancelled) return@observeLiveData
            if (it.isSuccess) {
                // The delay runs in the view's lifecycle, so it is dropped if the view is
                // destroyed within 500 ms.
                viewLifecycleOwner.launchWithPrimaryThread {
                    delay(500)
                    pendingMessage = "恭喜你成功升级为${levelName}"
                }
            }
        }
        // levelName is read before the reload, so the dialog names the rank from the previous
        // upgradeInfo.
        viewModel.upgradeResult.observeLiveData {
            attachFragment()
            if (it == true) {
                showSuccessDialog("恭喜你成功升级为${levelName}")
                viewModel.loadUpgradeInfo()
            }
        }
        viewModel.showMsg.observeLiveData {
            attachFragment()
            if (it != null)
                toast(it)
        }
        viewModel.upgradeInfo.observeLiveData {
            attachFragment()
            var progress = ""
            // Joins lines with "\n" and no trailing break, e.g. ["a","b"] gives "a\nb"; a null
            // list leaves the text empty.
            it?.progress?.forEachIndexed { index, s ->
                progress += s
                if (index != (it.progress?.size ?: 0) - 1)
                    progress += "\n"
            }
            binding.progressText.text = changeDigitTextColor(Color.parseColor("#FFFFFF"), progress)
            var limit = ""
            it?.condition?.forEachIndexed { index, s ->
                limit += s
                if (index != (it.condition?.size ?: 0) - 1)
                    limit += "\n"
            }
            binding.conditionText.text = changeDigitTextColor(Color.parseColor("#FD3C40"), limit)
            // Only a value of exactly 1 counts as true for isUpgrade and isPay.
            isUpgrade = it?.isUpgrade == 1L
            level = it?.rank ?: 0
            binding.qzzUpgradeBuyBtn.visibility = if (it?.isPay == 1) View.VISIBLE else View.GONE
            binding.titleText.text = when (level) {
                1 -> "会员升级达人条件"
                2, 3 -> "达人升级合伙人条件"
                else -> "升级条件"
            }
        }
    }

    override suspend fun getFragment(args: Any?): BaseFragment {
        if (Business.isLoggedOut()) {
            // This page opens only when isLoggedOut() returns true; otherwise the login route's
            // fragment is returned in its place.
            return this
        }
        return Business.getFragment("/ui/valvozo/login")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadImages(view)
        bindClicks()
        observeViewModel()
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(500).start()
    }

    /**
     * Runs on every return to the page, so the upgrade info is reloaded each time.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        disableFragmentImmersion()
        initData()
        // pendingMessage acts only as a flag; the shown text is rebuilt from the current
        // levelName.
        if (pendingMessage.isNotEmpty()) {
            showSuccessDialog("恭喜你成功升级为${levelName}")
            pendingMessage = ""
        }
    }

    private val levelName
        get() = when (level) {
            1 -> "达人"
            2 -> "合伙人"
            else -> ""
        }
}
