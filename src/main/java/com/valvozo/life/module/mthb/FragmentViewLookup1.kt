package com.valvozo.life.module.mthb

import android.view.View
import androidx.fragment.app.Fragment

/**
 * No caching: each call resolves against the fragment's current view.
 */
internal class FragmentViewLookup1(private val fragment: Fragment, private val id: Int) : () -> View {
    override fun invoke(): View = fragment.requireView().findViewById(id)
}
