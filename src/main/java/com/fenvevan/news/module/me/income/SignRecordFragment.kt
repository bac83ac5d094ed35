package com.fenvevan.news.module.me.income

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentSignRecordBinding

@Route(
    name = "签到收入列表，不是单独页面，在我的收益页面中使用",
    path = "/valvozo/module/main/me/activity/sign/record"
)
class SignRecordFragment : BusinessFragment(R.layout.qzz_fragment_sign_record), IFragmentRouter<BaseFragment> {
    private val binding: QzzFragmentSignRecordBinding by viewBinding()
    private val layoutHelper by lazy { LinearLayoutHelper() }
    private val source by lazy { Source.create(layoutHelper) }
    private val viewModel by viewModels<SignRecordListViewModel>()

    /**
     * 刷新空视图显示状态
     * 判断签到记录列表数据源是否为空，决定空视图的显示或隐藏
     */
    private fun updateEmptyView(binding: QzzFragmentSignRecordBinding) {
        (source.count() == 0).let { isEmpty ->
            if (isEmpty) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Listeners must exist before autoRefresh below, or the first refresh would not reach
            // the view model.
            registerListeners(binding)
            // The source is attached to the list before any data arrives, so the first setData has
            // a view to show.
            SourceManager.from(requireContext()).bind(recyclerView).addSource(source)
            setupRecycler(binding)
        }
    }

    private fun setupRecycler(binding: QzzFragmentSignRecordBinding) {
        binding.refreshLayout.autoRefresh()
    }

    private fun registerListeners(binding: QzzFragmentSignRecordBinding) {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.load()
        }
        viewModel.getRefreshOrderData().observeLiveData {
            // A null result is skipped, so the refresh indicator is not finished for it.
            it ?: return@observeLiveData
            source.setData(it)
            source.notifyDataSetChanged()
            binding.refreshLayout.finishRefresh()
            updateEmptyView(binding)
        }
        viewModel.getLoadOrderData().observeLiveData {
            it ?: return@observeLiveData
            // Size is read before addData so the inserted range starts at the old end, e.g. 10
            // rows plus 5 new gives positions 10 to 14.
            val size = source.count()
            source.addData(it)
            source.notifyItemRangeInserted(size, it.size)
            binding.refreshLayout.finishLoadMore()
            updateEmptyView(binding)
        }
    }

    // 已登录时直接使用本页面，否则获取登录页面
    override suspend fun getFragment(parent: Any?): BaseFragment {
        return if (Business.isLoggedOut()) {
            this
        } else {
            Business.getFragment("/ui/valvozo/login")
        }
    }
}
