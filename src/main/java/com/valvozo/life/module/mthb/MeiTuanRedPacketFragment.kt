package com.valvozo.life.module.mthb

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.observeToasts
import com.valvozo.business.component.replaceLoading
import com.valvozo.life.R
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.getColor

@Route(path = "/life/mthb", name = "美团红包类型列表")
class MeiTuanRedPacketFragment : BusinessBaseListFragment(), IFragmentRouter<BaseFragment> {
    private val viewModel by viewModels<MetuanRedPacketViewModel>()
    private val controller = MeiTuanRedPacketController()

    private fun registerListeners() {
        observeToasts(viewModel)
        replaceLoading(viewModel, refreshLayout)
        refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        // Each setter triggers its own model rebuild, so the list, title and description can
        // arrive in any order.
        viewModel.beans.observeLiveData { controller.setList(it) }
        viewModel.ruleTitleLiveData.observeLiveData { controller.setRuleTitle(it) }
        viewModel.ruleDescLiveData.observeLiveData { controller.setRuleDesc(it) }
    }

    private fun initView() {
        titleView.obtainCenterTextTitle().setTitle("美团红包")
        setImageHeaderRes(R.color.backGroundColor1)
        setFlBackgroundRes(R.color.backGroundColor2)
        recyclerView.setController(controller)
        // Pinning the controller's first row needs this layout manager; a plain
        // LinearLayoutManager ignores isStickyHeader.
        recyclerView.layoutManager = StickyHeaderLinearLayoutManager(requireContext())
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(false)
    }

    override fun onResume() {
        super.onResume()
        titleView.obtainCenterTextTitle().applyImmersion(getColor(R.color.backGroundColor1))
        // Auto-refresh only until the first load succeeds, so coming back to this page keeps the
        // shown data.
        if (!viewModel.hasSaveState) {
            refreshLayout.autoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is attached to the recycler view before the observers can push data into
        // it.
        initView()
        registerListeners()
    }

    override suspend fun getFragment(from: Any?): BaseFragment {
        // Without a login, open the login page and pass this page along as the pending target
        return if (Business.isLoggedOut()) {
            this
        } else {
            Business.getFragment("/ui/valvozo/login") {
                put("pendingIntent", Uri.parse("/life/mthb"))
            }
        }
    }
}
