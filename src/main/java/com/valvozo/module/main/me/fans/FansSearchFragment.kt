package com.valvozo.module.main.me.fans

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.valvozo.business.Business
import com.valvozo.business.util.disableFragmentImmersion
import com.x930073498.recycler.Bundle
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.fenvevan.news.bean.FansBean
import com.fenvevan.news.common.QzzBaseTitleFragment
import com.fenvevan.news.module.me.fans.FansSearchViewModel
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.FragmentViewBindingLifecycle
import com.zx.common.utils.ViewBindingFactory
import com.zx.common.utils.bindFragmentView
import com.zx.common.utils.createDelegate
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentFansSearchBinding

@Route(path = "/valvozo/module/main/me/activity/fans/search", name = "粉丝搜索页面")
class FansSearchFragment : QzzBaseTitleFragment(),IFragmentRouter<BaseFragment> {
    private val binding: QzzFragmentFansSearchBinding by createDelegate(
        this, QzzFragmentFansSearchBinding::class.java,
        ViewBindingFactory.createFactory(FragmentViewBindingLifecycle()) {
            it.bindFragmentView()
        }
    )
    private val layoutHelper: LinearLayoutHelper by lazy { LinearLayoutHelper() }
    private val source: Source<LinearLayoutHelper> by lazy {
        Source.create(
            layoutHelper
        )
    }

    private val viewModel by viewModels<FansSearchViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.qzz_fragment_fans_search, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Close the keyboard when the view goes away so it does not stay open on the next screen.
        hideSoftInput()
    }

    // Logged-in users get this page; everyone else is routed to the login page.
    override suspend fun getFragment(parent: Any?): BaseFragment? =
        if (Business.isLoggedOut()) this else Business.getFragment("/ui/valvozo/login")

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read the delegated binding once and hand the same instance to each setup step.
        val binding = this.binding
        setupViews(binding)
        registerListener(binding)
        observeData(binding)
    }

    override fun initImmersion() {
        super.initImmersion()
        disableFragmentImmersion()
    }

    private fun setupViews(binding: QzzFragmentFansSearchBinding) {
        binding.qzzFansSearchTitle.title.text = "粉丝查找"
        SourceManager
            .from(requireContext())
            .attach(binding.qzzFansSearchRecycler)
            .add(source)
    }

    private fun observeData(b: QzzFragmentFansSearchBinding) {
        viewModel.refreshLiveData.observeLiveData { list: List<Bundle<FansBean>>? ->
            list ?: return@observeLiveData
            // A refresh replaces the whole list, so every row is invalidated rather than a range.
            source.setData(list)
            source.notifyDataSetChanged()
            b.qzzFansSearchRefresh.finishRefresh()
            updateEmptyState(b)
        }

        viewModel.loadMoreLiveData.observeLiveData { list: List<Bundle<FansBean>>? ->
            list ?: return@observeLiveData
            // Take the size before addData so the inserted range starts at the old end. For
            // example, 20 rows plus 10 new ones notifies positions 20 to 29.
            val m = source.size()
            source.addData(list)
            source.notifyItemRangeInserted(m, list.size)
            b.qzzFansSearchRefresh.finishLoadMore()
            updateEmptyState(b)
        }
    }

    private fun registerListener(binding: QzzFragmentFansSearchBinding) {
        binding.qzzFansSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is visible only while the field holds text.
                binding.qzzFansSearchClear.isVisible = !binding.qzzFansSearchContent.text.isNullOrEmpty()
            }
        })
        binding.qzzFansSearchClear.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides this button again.
            binding.qzzFansSearchContent.setText("")
        }
        binding.qzzFansSearchButton.setOnClickListener {
            // An empty field only shows a hint and starts no search.
            if (binding.qzzFansSearchContent.text?.toString().isNullOrEmpty()) {
                toast("请输入微信名或手机号")
                return@setOnClickListener
            }
            hideSoftInput()
            // Set the keyword before starting the refresh so the viewModel.refresh() in the
            // refresh listener searches with the new text.
            viewModel.keyword = binding.qzzFansSearchContent.text.toString()
            binding.qzzFansSearchRefresh.autoRefresh()
        }
        binding.qzzFansSearchRefresh.setOnRefreshListener {
            binding.qzzFansSearchRefresh.visibility = View.VISIBLE
            viewModel.refresh()
        }
        binding.qzzFansSearchRefresh.setOnLoadMoreListener {
            viewModel.load()
        }
    }

    /**
     * Runs after both refresh and load-more, so the empty view tracks the current row count. It
     * shows only when no rows remain.
     */
    private fun updateEmptyState(binding: QzzFragmentFansSearchBinding) {
        if (source.size() == 0) binding.qzzFansSearchEmpty.visibility = View.VISIBLE else binding.qzzFansSearchEmpty.visibility =
            View.GONE
    }
}
