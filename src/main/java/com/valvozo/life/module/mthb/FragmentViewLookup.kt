package com.valvozo.life.module.mthb

import android.view.View
import androidx.fragment.app.Fragment

/**
 * No caching: each call resolves against the fragment's current view.
 * Resolves the id lazily, so it can be built before the view exists.
 */
internal class FragmentViewLookup(private val fragment: Fragment, private val id: Int) : () -> View {
    /**
     * requireView throws if called before the view exists or after it is destroyed.
     */
    override fun invoke(): View = fragment.requireView().findViewById(id)
}
