package com.valvozo.life.module.fresh

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.checkPlatform
import com.valvozo.business.syncPlatform
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.observeToasts
import com.valvozo.business.component.replaceLoading
import com.valvozo.business.util.disableFragmentImmersion
import com.valvozo.business.view.bindLifecycle
import com.valvozo.business.view.recycler.NoScrollLayoutManager
import com.valvozo.life.R
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter

@Route(path = "/life/fh")
class ElmFreshFragment : BusinessBaseListFragment(),IFragmentRouter<BaseFragment> {
    private val controller by lazy { ELeFreshEpoxyController() }

    private val viewModel by viewModels<EleFreshViewModel>()
    private fun bindObservers() = viewModel.let { vm ->
        observeToasts(vm)
        replaceLoading(vm, refreshLayout)
        vm.infoLiveData.observeLiveData {
            controller.setMiniProgramInfo(it)
            // A null value only clears the controller; the last background color stays.
            if (it != null) {
                runCatching {
                    // Color.parseColor throws on a string it cannot parse; runCatching then leaves
                    // the current background in place.
                    recyclerView.setBackgroundColor(Color.parseColor(it.backColor))
                }
            }
        }
        refreshLayout.setOnRefreshListener {
            vm.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // With no loaded info, the controller is emptied before p() so it shows nothing until new
        // info arrives.
        if (!viewModel.hasSaveState) {
            controller.setMiniProgramInfo(null)
            refreshLayout.autoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout.bindLifecycle(viewLifecycleOwner)
        recyclerView.setController(controller)
        recyclerView.layoutManager = NoScrollLayoutManager(view.context)
        refreshLayout.setEnableRefresh(true)
        requireView().setBackgroundResource(R.color.backGroundColor3)
        // Observers are bound after the controller and layout manager are set, so the first
        // delivered info reaches a configured recyclerView.
        bindObservers()
    }

    override fun initImmersion() {
        super.initImmersion()
        disableFragmentImmersion()
    }
    /**
     * Yields the login route, this fragment, or null after syncPlatform when
     * Platform.FH.checkPlatform() is false.
     */
    override suspend fun getFragment(parent: Any?): BaseFragment? {
        return if(!Business.isLoggedOut()) Business.createFragment("/ui/valvozo/login")
        else if(Platform.FH.checkPlatform()) this
        else {
            Platform.FH.syncPlatform()
            null
        }
    }
}
