package com.fenvevan.news.module.common

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.x930073498.recycler.Bundle
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceManager
import com.zx.common.base.BaseFragment

/**
 * A paged list screen as the view models feed it: [refreshed] replaces the rows (pull to refresh), [loaded] adds
 * a page (load more), and [empty] shows while there are no rows.
 */
fun <T> BaseFragment.bindPagedList(
    recycler: RecyclerView, refresh: SmartRefreshLayout, empty: View,
    refreshed: LiveData<List<Bundle<T>>>, loaded: LiveData<List<Bundle<T>>>,
    onRefresh: () -> Unit, onLoad: () -> Unit,
) {
    val source = Source.create(LinearLayoutHelper())
    SourceManager.from(requireContext()).bind(recycler).addSource(source)
    refresh.setOnRefreshListener { onRefresh() }
    refresh.setOnLoadMoreListener { onLoad() }
    refreshed.observeLiveData {
        source.setData(it)
        source.notifyDataSetChanged()
        refresh.finishRefresh()
        empty.isVisible = source.count() == 0
    }
    loaded.observeLiveData {
        val size = source.count()
        source.addData(it)
        source.notifyItemRangeInserted(size, it.size)
        refresh.finishLoadMore()
        empty.isVisible = source.count() == 0
    }
    onRefresh()
}
