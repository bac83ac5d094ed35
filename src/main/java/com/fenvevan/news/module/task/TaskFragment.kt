package com.fenvevan.news.module.task

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.module.update.UpdateHelper
import com.fenvevan.news.utils.attachFragment
import com.zx.common.utils.FragmentViewBindingLifecycle
import com.zx.common.utils.ViewBindingFactory
import com.zx.common.utils.bindFragmentView
import com.zx.common.utils.createDelegate
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentTaskBinding

@Route(path = "/qzz/task", name = "任务赚页面")
class TaskFragment:BusinessFragment(R.layout.qzz_fragment_task) {

    private val binding by createDelegate(
        this, QzzFragmentTaskBinding::class.java,
        ViewBindingFactory.createFactory(FragmentViewBindingLifecycle()) { it.bindFragmentView() },
    )
    /**
     * Assigned in onViewCreated, before the event observers are registered, so refreshTaskState
     * from an event or from onLazyInitView can use it.
     */
    private lateinit var webviewFragment: TaskWebviewFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webviewFragment = childFragmentManager.findFragmentById(R.id.qzz_task_webview) as? TaskWebviewFragment
            ?: TaskWebviewFragment().apply {
                arguments = bundleOf()
            }.also {
                // Added through the child manager, so it goes away with this fragment; commitAllowingStateLoss does
                // not throw if state is already saved.
                childFragmentManager.beginTransaction().add(R.id.qzz_task_webview, it).commitAllowingStateLoss()
            }
        observeAuthEvents()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        disableFragmentImmersion()
        refreshTaskState()
        attachFragment()
    }

    private fun observeAuthEvents() {
        // Both login and logout re-run the same check, so the page follows the current account
        // state.
        LiveEventBus.get("event_login", String::class.java).observe(viewLifecycleOwner) {
            refreshTaskState()
        }
        LiveEventBus.get("event_logout", String::class.java).observe(viewLifecycleOwner) {
            refreshTaskState()
        }
    }


    // Tasks need a logged-in user on the latest version; otherwise a prompt replaces the task page
    private fun refreshTaskState() {
        // Login is checked before the version, so a logged-out user on an old version sees the
        // login prompt.
        if (!ApiInterface.isLoggedIn()) {
            webviewFragment.updateUrl("")
            binding.qzzTaskLayout.visibility = View.VISIBLE
            binding.qzzTaskTitle.text = "您尚未登录"
            binding.qzzTaskDesc.text = "只有登录后才能开始金币任务哦~"
            binding.qzzTaskBtn.text = "跳转到登录界面"
            // Each refresh replaces the previous listener, so the button only runs the current
            // prompt's action.
            binding.qzzTaskBtn.setOnClickListener {
                ApiInterface.checkIsLogin()
            }
        } else if (UpdateHelper.hasNewVersion()) {
            webviewFragment.updateUrl("")
            binding.qzzTaskLayout.visibility = View.VISIBLE
            binding.qzzTaskTitle.text = "您有新版本"
            binding.qzzTaskDesc.text = "只有更新到最新版本才能开始金币任务哦~"
            binding.qzzTaskBtn.text = "查看新版本功能"
            binding.qzzTaskBtn.setOnClickListener {
                UpdateHelper.checkUpdate(this, true)
            }
        } else {
            // Null when the settings or task entry are absent; passed on unchanged.
            val url = ApiInterface.appSettings?.task?.url
            webviewFragment.updateUrl(url)
            binding.qzzTaskLayout.visibility = View.GONE
        }
    }


}
