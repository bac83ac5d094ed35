package com.valvozo.life.module.mthb

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Resolves the id lazily, so it can be built before the view exists.
 */
internal class FragmentViewLookup3(private val fragment: Fragment, private val id: Int) : () -> View {
    override fun invoke(): View = fragment.requireView().findViewById(id)
}
