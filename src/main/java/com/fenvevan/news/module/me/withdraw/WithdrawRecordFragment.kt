package com.fenvevan.news.module.me.withdraw

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvevan.news.module.common.bindPagedList
import com.valvozo.business.component.BusinessFragment
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentWithdrawRecordBinding

/** 提现记录: the withdrawals of one type ("type"), a page at a time; a tab of the withdraw page. */
@Route(path = "/valvozo/module/main/me/activity/withdraw/record", name = "提现记录页面")
class WithdrawRecordFragment : BusinessFragment(R.layout.qzz_fragment_withdraw_record) {

    private val binding: QzzFragmentWithdrawRecordBinding by viewBinding()
    private val viewModel by viewModels<WithdrawRecordListViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = arguments?.getInt("type")
        binding.titleBinding.root.isVisible = false // shown inside the withdraw page, under its tab
        bindPagedList(binding.recycler, binding.refresh, binding.empty, viewModel.refreshData, viewModel.loadMoreData,
            { viewModel.refresh(type) }, { viewModel.load(type) })
    }
}
