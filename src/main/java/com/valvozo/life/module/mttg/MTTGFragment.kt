package com.valvozo.life.module.mttg

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.observeToasts
import com.valvozo.business.component.replaceLoading
import com.valvozo.business.util.disableFragmentImmersion
import com.valvozo.business.view.recycler.NoScrollLayoutManager
import com.valvozo.life.R
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter

@Route(name = "美团团购页面", path = "/life/mttg")
class MTTGFragment : BusinessBaseListFragment(), IFragmentRouter<BaseFragment> {

    private val controller by lazy { MTTGController() }
    private val viewModel by viewModels<MTTGViewModel>()

    fun setupList(view: View) {
        refreshLayout.setEnableRefresh(true)
        recyclerView.setController(controller)
        recyclerView.layoutManager = NoScrollLayoutManager(view.context)
        recyclerView.setBackgroundResource(R.color.backGroundColor3)
    }

    fun observeViewModel() {
        observeToasts(viewModel)
        replaceLoading(viewModel, refreshLayout)

        refreshLayout.setOnRefreshListener { viewModel.loadInfo() }
        viewModel.info.observeLiveData { info ->
            controller.setInfo(info)
            // A null info leaves the background unchanged.
            try {
                info?.run { recyclerView.setBackgroundColor(Color.parseColor(backColor)) }
            } catch (e: Throwable) {
                // An unparsable color keeps the default background
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // When the view model reports saved state, the shown info is kept; otherwise the list is
        // cleared on every resume before refreshLayout.autoRefresh() runs.
        if (viewModel.hasSaveState) return
        controller.setInfo(null)
        refreshLayout.autoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList(view)
        observeViewModel()
    }

    override fun initImmersion() {
        super.initImmersion()
        disableFragmentImmersion()
    }

    /**
     * This fragment is returned only for a logged-in user; otherwise the login route's result is
     * returned in its place.
     */
    override suspend fun getFragment(parent: Any?): BaseFragment {
        if (Business.isLoggedOut()) {
            return this
        } else {
            return Business.getFragment("/ui/valvozo/login")
        }
    }
}
