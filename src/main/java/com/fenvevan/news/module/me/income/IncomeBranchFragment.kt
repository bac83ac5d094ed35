/*
 * A list of the income entries of one kind. The kind and the title come from route arguments. The
 * header shows the kind's title and total from incomeBranchInfo. bindPagedList runs the paging,
 * and the kind is passed on every refresh and every load. The page also turns off the immersive
 * status-bar handling.
 */
package com.fenvevan.news.module.me.income

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvevan.news.module.common.bindPagedList
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzLayoutItemFragmentTitleBinding

/** 收益明细: the entries of one income kind ("type", titled "title"), opened from a row of the income page. */
@Route(path = "/qzz/income/branch", name = "收益分支列表页面")
class IncomeBranchFragment : BusinessFragment(R.layout.qzz_fragment_income_branch) {

    private val viewModel by viewModels<IncomeBranchListViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments and a missing key both give type 0.
        val type = arguments?.getInt("type") ?: 0
        QzzLayoutItemFragmentTitleBinding.bind(view.findViewById(R.id.qzz_layout_item_fragment_title)).apply {
            title.text = arguments?.getString("title")
            back.setOnClickListener { pop() }
        }
        viewModel.incomeBranchInfo.observeLiveData {
            // Null fields fall back, so an empty info shows an empty title followed by "：0.00".
            view.findViewById<TextView>(R.id.qzz_income_branch_total).text = "${it?.title ?: ""}：${it?.total ?: "0.00"}"
        }
        bindPagedList(view.findViewById(R.id.qzz_income_branch_recycler), view.findViewById(R.id.qzz_income_branch_refresh),
            view.findViewById(R.id.qzz_income_branch_empty), viewModel.refreshData, viewModel.loadData,
            { viewModel.refreshIncomeBranches(type) }, { viewModel.loadIncomeBranches(type) })
    }

    override fun initImmersion() {
        // The base setup runs first, and this page then disables immersion on top of it.
        super.initImmersion()
        disableFragmentImmersion()
    }
}
