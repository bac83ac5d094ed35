package com.fenvevan.news.module.me.fans

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.setDrawableBg
import com.zx.common.utils.setDrawableStroke
import com.zx.common.utils.getColor
import com.zx.common.utils.getDrawable
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentFansFilterBinding

@Route(name = "粉丝筛选页面", path = "/valvozo/module/main/me/activity/fans/filter")
class FansFilterFragment : BusinessFragment(R.layout.qzz_fragment_fans_filter),
    IFragmentRouter<BaseFragment> {
    private val binding by viewBinding<QzzFragmentFansFilterBinding>()
    private val layoutHelper by lazy { LinearLayoutHelper() }
    private val source by lazy { Source.h(layoutHelper) }
    private val viewModel: FansFilterViewModel by viewModels()
    /**
     * -1 means no type is chosen. updateTypeUI(-1) then highlights neither type and shows the
     * invitation date labels.
     */
    private var currentType = -1
    private var currentSort = 0
    private var currentDateRange = 0
    /**
     * The temp values hold choices made in the open filter panel. Confirm copies them into the
     * current values, and cancel copies the current values back.
     */
    private var tempType = currentType
    private var tempSort = currentSort
    private var tempDateRange = currentDateRange
    private lateinit var typeTextFilterViews: ArrayList<TextView>
    private lateinit var sortTextFilterViews: ArrayList<TextView>
    private lateinit var dateTextFilterViews: ArrayList<TextView>

    private val textFilterDateDes: Array<String> = arrayOf("今日直邀", "本月直邀")
    private val textFilterDateDes2: Array<String> = arrayOf("今日奖励", "本月奖励")

    override suspend fun getFragment(parent: Any?): BaseFragment? {
        if (Business.isLoggedOut()) {
            return this@FansFilterFragment
        }
        // Otherwise the login page is shown instead
        return Business.getFragment("/ui/valvozo/login")
    }

    override fun initImmersion() {
        super.initImmersion()
        // Called after super so this fragment's immersion setting is the one that takes effect.
        this@FansFilterFragment.disableFragmentImmersion()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        initViews(binding)
        registerListeners(binding)
        observeViewModel(binding)
    }

    private fun initViews(binding: QzzFragmentFansFilterBinding) {
        typeTextFilterViews = arrayListOf(binding.personText, binding.moneyText)
        sortTextFilterViews = arrayListOf(binding.sortHighToLowText, binding.sortLowToHighText)
        dateTextFilterViews = arrayListOf(binding.todayText, binding.thisMonthText)
        // The type row is not painted here because it uses compound-drawable styling in
        // updateTypeUI.
        updateUISelectedIndex(currentSort, sortTextFilterViews)
        updateUISelectedIndex(currentDateRange, dateTextFilterViews)
        SourceManager.c(requireContext()).b(binding.recycler).a(source)
        binding.cancelText.background.setDrawableStroke(1f, Color.parseColor("#BDBDBD"))
        binding.cancelText.background.setDrawableBg(Color.parseColor("#FFFFFF"))
        binding.confirmText.background.setDrawableBg(getColor(R.color.theme_color))
    }

    private fun observeViewModel(binding: QzzFragmentFansFilterBinding) {
        viewModel.refreshLiveData.observeLiveData {
            it ?: return@observeLiveData
            source.d(it)
            source.a()
            binding.refresh.finishRefresh()
            // The empty check runs after both refresh and load, so it follows the latest item
            // count.
            updateEmptyState(binding)
        }
        viewModel.loadLiveData.observeLiveData {
            it ?: return@observeLiveData
            // Read before e(it) so the index reflects the item count prior to this page. It is
            // paired with it.size in o().
            val index = source.m()
            source.e(it)
            source.o(index, it.size)
            binding.refresh.finishLoadMore()
            updateEmptyState(binding)
        }
    }

    private fun updateEmptyState(binding: QzzFragmentFansFilterBinding) {
        if (source.m() == 0) {
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.visibility = View.GONE
        }
    }

    private fun registerListeners(binding: QzzFragmentFansFilterBinding) {
        binding.personText.setOnClickListener {
            tempType = 0
            updateTypeUI(tempType)
            binding.controller.visibility = View.VISIBLE
        }
        binding.moneyText.setOnClickListener {
            tempType = 1
            updateTypeUI(tempType)
            binding.controller.visibility = View.VISIBLE
        }
        sortTextFilterViews.forEachIndexed { index, view ->
            view.setOnClickListener {
                if (index !in sortTextFilterViews.indices)
                    return@setOnClickListener
                // Reselecting the chosen option does nothing, so the views are not restyled.
                if (index == tempSort)
                    return@setOnClickListener
                tempSort = index
                updateUISelectedIndex(index, sortTextFilterViews)
            }
        }
        dateTextFilterViews.forEachIndexed { index, view ->
            view.setOnClickListener {
                if (index !in dateTextFilterViews.indices)
                    return@setOnClickListener
                if (index == tempDateRange)
                    return@setOnClickListener
                tempDateRange = index
                updateUISelectedIndex(index, dateTextFilterViews)
            }
        }
        binding.confirmText.setOnClickListener {
            binding.controller.visibility = View.GONE
            currentType = tempType
            currentDateRange = tempDateRange
            currentSort = tempSort
            // The view model takes 1-based values, so each index is shifted by one: type -1 (no
            // type chosen) is sent as 0, and index 0 as 1.
            viewModel.filterType = currentType + 1
            viewModel.sortOrder = currentDateRange + 1
            viewModel.status = currentSort + 1
            binding.refresh.autoRefresh()
        }
        binding.cancelText.setOnClickListener {
            // Restore the last confirmed values and repaint every group, so the panel reopens
            // showing what is applied.
            tempType = currentType
            tempDateRange = currentDateRange
            tempSort = currentSort
            updateTypeUI(tempType)
            updateUISelectedIndex(tempDateRange, dateTextFilterViews)
            updateUISelectedIndex(tempSort, sortTextFilterViews)
            binding.controller.visibility = View.GONE
        }
        binding.controller.setOnClickListener {
            // Tapping outside the panel acts as cancel, so staged choices are discarded.
            binding.cancelText.performClick()
        }
        binding.refresh.setOnRefreshListener {
            // Refreshing makes the refresh layout visible again before requesting the first page.
            binding.refresh.visibility = View.VISIBLE
            viewModel.refresh()
        }
        binding.refresh.setOnLoadMoreListener {
            viewModel.load()
        }
    }

    /**
     * An index outside views, such as -1, leaves every view in the unselected style.
     */
    private fun updateUISelectedIndex(index: Int, views: ArrayList<TextView>) {
        views.forEachIndexed { i, textView ->
            if (i == index) {
                textView.setTextColor(Color.parseColor("#FD742A"))
                // The new background must be set before it is tinted, because the tint calls act
                // on textView.background.
                textView.setBackground(getDrawable(R.drawable.qzz_shape_filter_selected))
                textView.background.setDrawableBg(Color.parseColor("#FDF4E9"))
                textView.background.setDrawableStroke(1f, getColor(R.color.theme_color))
            } else {
                textView.setTextColor(Color.parseColor("#282828"))
                textView.setBackground(getDrawable(R.drawable.qzz_shape_filter))
                textView.background.setDrawableBg(Color.parseColor("#EEEEEE"))
            }
        }
    }

    private fun updateTypeUI(index: Int) {
        val views = typeTextFilterViews
        views.forEachIndexed { i, v ->
            if (i == index) {
                v.setTextColor(getColor(R.color.theme_color))
                v.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.qzz_ic_filter_arrow_selected,
                        0
                )
            } else {
                v.setTextColor(Color.parseColor("#686868"))
                v.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.qzz_ic_filter_arrow,
                        0
                )
            }
        }

        // The second type labels the date filters as rewards instead of invitations
        if (index != 1) {
            // Labels are taken by position, so both label arrays need one entry per date view.
            dateTextFilterViews.forEachIndexed { i, textView ->
                textView.setText(textFilterDateDes[i])
            }
        } else {
            dateTextFilterViews.forEachIndexed { i, textView ->
                textView.setText(textFilterDateDes2[i])
            }
        }
    }
}
