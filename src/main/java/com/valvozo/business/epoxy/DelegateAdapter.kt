package com.valvozo.business.epoxy

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

/**
 * Lets a RecyclerView adapter drive a Banner. The banner's own data list stays empty, and the item
 * count, view types and binding all come from the wrapped adapter.
 */
class DelegateAdapter<T : RecyclerView.ViewHolder>(val adapter: RecyclerView.Adapter<T>) : BannerAdapter<Any, T>(ArrayList()) {
    init {
        // Every change in the wrapped adapter becomes a full refresh. Banner positions are mapped
        // through getRealPosition, so ranges reported for the wrapped adapter cannot be forwarded
        // as they are.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                this@DelegateAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                this@DelegateAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                this@DelegateAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                this@DelegateAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                this@DelegateAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                this@DelegateAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun onBindView(holder: T, data: Any?, position: Int, pageSize: Int) {
        adapter.onBindViewHolder(holder, position)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): T {
        return adapter.onCreateViewHolder(parent, viewType)
    }

    /**
     * The position stands in as the item; the wrapped adapter binds from its own data.
     */
    override fun getData(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return adapter.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        // Translates the banner position to the wrapped adapter's position before asking for the
        // type.
        return adapter.getItemViewType(getRealPosition(position))
    }

    /**
     * The count comes only from the wrapped adapter, since the banner's data list is always empty.
     */
    override fun getRealCount(): Int {
        return adapter.itemCount
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: T, position: Int, payloads: MutableList<Any>) {
        adapter.onBindViewHolder(holder, getRealPosition(position), payloads)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onFailedToRecycleView(holder: T): Boolean {
        return adapter.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: T) {
        adapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: T) {
        adapter.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: T) {
        adapter.onViewRecycled(holder)
    }

    /**
     * The flag is set on the wrapped adapter, not on this one.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        adapter.setHasStableIds(hasStableIds)
    }

    override fun setStateRestorationPolicy(strategy: RecyclerView.Adapter.StateRestorationPolicy) {
        adapter.stateRestorationPolicy = strategy
    }

    // Items come from the wrapped adapter, so incoming data is ignored.
    override fun setDatas(datas: MutableList<Any>?) {}
}
