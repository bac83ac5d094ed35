package com.valvozo.life.module.elm

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.checkPlatform
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.observeToasts
import com.valvozo.business.component.replaceLoading
import com.valvozo.business.syncPlatform
import com.valvozo.business.util.disableFragmentImmersion
import com.valvozo.business.view.recycler.NoScrollLayoutManager
import com.valvozo.life.R
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter

@Route(path = "/life/elm", name = "饿了么页面")
class ElmFragment : BusinessBaseListFragment(), IFragmentRouter<BaseFragment> {
    private val controller by lazy { ELeMeEpoxyController() }
    private val viewModel by viewModels<ELeMeViewModel>()
    private fun onRefresh(layout: RefreshLayout) {
        viewModel.loadMiniProgramPic()
    }

    private fun registerListener() {
        observeToasts(viewModel)
        replaceLoading(viewModel, refreshLayout)
        refreshLayout.setOnRefreshListener {  onRefresh(it) }
        viewModel.miniProgramPicUrlLiveData.observeLiveData {
            controller.setMiniProgramInfo(it)
            // A null info clears the controller's content but leaves the current background as it
            // is.
            it?.apply {
                kotlin.runCatching {
                    // Color.parseColor throws on a backColor it cannot parse, and runCatching
                    // swallows that, so the background from onViewCreated stays.
                    recyclerView.setBackgroundColor(Color.parseColor(this.backColor))
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only when the view model reports no saved state is the shown info cleared before
        // refreshLayout.autoRefresh() runs.
        if (!viewModel.hasSaveState){
            controller.setMiniProgramInfo(null)
            refreshLayout.autoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout.setEnableRefresh(true)
        recyclerView.setController(controller)
        recyclerView.layoutManager = NoScrollLayoutManager(view.context)
        // This is the default background. The observer replaces it later whenever the loaded info
        // carries a parsable backColor.
        recyclerView.setBackgroundResource(R.color.backGroundColor2)
        registerListener()
    }

    override fun initImmersion() {
        super.initImmersion()
        disableFragmentImmersion()
    }

    override suspend fun getFragment(parent: Any?): BaseFragment? {
        if (!Business.isLoggedOut()) {
            return Business.getFragment("/ui/valvozo/login")
        }
        // On another platform, this switches to ELM and returns null instead of this fragment.
        return if (Platform.ELM.checkPlatform()) this else {
            Platform.ELM.syncPlatform()
            null
        }
    }

}
