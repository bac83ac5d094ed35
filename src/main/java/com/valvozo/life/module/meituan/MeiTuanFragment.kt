package com.valvozo.life.module.meituan

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

@Route(
    path = "/life/meituan",
    name = "美团页面"
)
internal class MeiTuanFragment : BusinessBaseListFragment(), IFragmentRouter<BaseFragment> {

    private val controller by lazy { MeituanController() }
    private val viewModel by viewModels<MeiTuanViewModel>()

    private fun setupViews(view: View) {
        refreshLayout.apply {
            setEnableRefresh(true)
        }
        recyclerView.apply {
            setController(controller)
            layoutManager = NoScrollLayoutManager(view.context)
            setBackgroundResource(R.color.backGroundColor3)
        }
    }

    private fun registerListeners() {
        observeToasts(viewModel)
        replaceLoading(viewModel, refreshLayout)
        refreshLayout.setOnRefreshListener {
            viewModel.fetchInfo()
        }
        // controller.info is assigned before the null check so that a null value still clears the
        // list, while the background is only changed for non-null info.
        viewModel.info.observeLiveData {
            controller.info = it
            // Color.parseColor throws on an unrecognised color string, so a bad backColor is
            // caught here instead of crashing the observer, and the previous background stays.
            runCatching {
                it ?: return@runCatching
                recyclerView.setBackgroundColor(Color.parseColor(it.backColor))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.layout_simple_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Auto-refresh runs only when the view model holds no loaded info. The controller is
        // cleared first so stale content is not shown while the refresh runs.
        if (!viewModel.hasSaveState) {
            controller.info = null
            refreshLayout.autoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        registerListeners()
    }

    override fun initImmersion() {
        super.initImmersion()
        disableFragmentImmersion()
    }

    override suspend fun getFragment(parent: Any?): BaseFragment? {
        return if (Business.isLoggedOut()) this else Business.createFragment("/ui/valvozo/login")
    }
}
