package com.valvozo.business.view.viewpager

import androidx.fragment.app.Fragment

/**
 * Pages are owned by this fragment's child manager and lifecycle. The adapter is built on first
 * access.
 */
fun Fragment.lazyFragmentAdapter(): Lazy<FragmentAdapter> {
    return lazy {
        FragmentAdapter(childFragmentManager, lifecycle)
    }
}
