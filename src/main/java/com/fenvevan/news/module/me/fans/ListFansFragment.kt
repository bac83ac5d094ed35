/*
 * One tab of the fans page. It reads which list to show from the "type" argument and fills the
 * total from a single count request. Paging is handed to bindPagedList, which connects
 * pull-to-refresh and load-more to the view model and loads the first page right away.
 */
package com.fenvevan.news.module.me.fans

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvevan.news.module.common.bindPagedList
import com.valvozo.business.component.BusinessFragment
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentFansDetailBinding

/** 直邀 (type 1) or 间接 (type 2) fans: a tab of the fans page, with their count, a page at a time. */
@Route(path = "/valvozo/activity/fans/list/fragment/item", name = "粉丝列表")
class ListFansFragment : BusinessFragment(R.layout.qzz_fragment_fans_detail) {

    private val binding: QzzFragmentFansDetailBinding by viewBinding()
    private val viewModel by viewModels<ListFansViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With arguments present but no "type" key, getInt returns 0. Only when there are no
        // arguments at all does the type fall back to 1.
        viewModel.fansType = arguments?.getInt("type") ?: 1
        binding.titleBinding.root.isVisible = false // shown under the fans page's tab
        // A null count shows as 0.
        viewModel.fansNumber.observeLiveData { binding.fansTotalText.text = "共${it?.allFans ?: 0}人" }
        viewModel.getFansNum()
        bindPagedList(binding.fansRecycler, binding.fansRefresh, binding.fansEmptyLayout, viewModel.refreshLiveData, viewModel.loadMoreLiveData,
            viewModel::refresh, viewModel::load)
    }
}
