package com.valvozo.business.view.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * 不跨Context共享ViewPool
 */
@Keep
class FragmentEpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {
    /**
     * Each Context keeps its own view pool, so recycled views are never reused across contexts.
     */
    override fun shouldShareViewPoolAcrossContext(): Boolean {
        return false
    }
}
