package com.valvozo.life.module.dida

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

@Route(path = "/life/dida", name = "嘀嗒页面")
class DiDaFragment : BusinessBaseListFragment(), IFragmentRouter<BaseFragment> {

    private val viewModel by viewModels<DiDaViewModel>()

    private val controller by lazy {
        DiDaController()
    }

    private fun setupView(view: View) {
        refreshLayout.setEnableRefresh(true)
        recyclerView.setController(controller)
        recyclerView.layoutManager = NoScrollLayoutManager(view.context)
        recyclerView.setBackgroundResource(R.color.backGroundColor3)
    }

    private fun observeData() {
        observeToasts(viewModel)
        replaceLoading(viewModel, refreshLayout)
        // Repeated refresh triggers are harmless because fetchInfo returns early while a request
        // is still running.
        refreshLayout.setOnRefreshListener { viewModel.fetchInfo() }
        viewModel.info.observeLiveData {
            // The controller gets every value, including null, before the colour is parsed, so a
            // bad colour never blocks the list update.
            controller.setInfo(it)
            // Invalid color strings are ignored.
            try {
                // A null value keeps the current background, which starts as backGroundColor3 from
                // setupView.
                it?.also {
                    recyclerView.setBackgroundColor(Color.parseColor(it.backColor))
                }
            } catch (_: Throwable) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so without saved state the list is emptied and refreshed each
        // time the page comes back.
        if (!viewModel.hasSaveState) {
            controller.setInfo(null)
            refreshLayout.autoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        observeData()
    }

    override fun initImmersion() {
        super.initImmersion()
        disableFragmentImmersion()
    }

    override suspend fun getFragment(parent: Any?): BaseFragment? {
        return if (Business.isLoggedOut()) {
            this
        } else {
            Business.getFragment("/ui/valvozo/login")
        }
    }
}
