/*
 * Shows a paged record list whose kind comes from the "type" argument. Refresh and load-more both
 * go through bindPagedList with that type.
 */
package com.fenvevan.news.module.task

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvevan.news.module.common.bindPagedList
import com.valvozo.business.component.BusinessFragment
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentTaskRecordListBinding

/** 金豆记录 (type 6) or 兑换记录 (type 7): a tab of the task income page, a page at a time. */
@Route(path = "/qzz/fragment/task/income/list", name = "金豆/兑换记录列表")
class TaskRecordListFragment : BusinessFragment(R.layout.qzz_fragment_task_record_list) {

    private val binding: QzzFragmentTaskRecordListBinding by viewBinding()
    private val viewModel by viewModels<ListTaskRecordViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 6 is used only when there are no arguments. A bundle without "type" gives getInt's
        // 0.
        val type = arguments?.getInt("type") ?: 6
        binding.apply {
            bindPagedList(qzzTaskRecordRecycler, qzzTaskRecordRefresh, qzzTaskRecordEmpty, viewModel.refreshData, viewModel.loadMoreData,
                { viewModel.refresh(type) }, { viewModel.load(type) })
        }
    }
}
