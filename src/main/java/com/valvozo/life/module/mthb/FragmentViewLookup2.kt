package com.valvozo.life.module.mthb

import android.view.View
import androidx.fragment.app.Fragment

internal class FragmentViewLookup2(private val fragment: Fragment, private val id: Int) : () -> View {
    /**
     * requireView throws if called before the view exists or after it is destroyed.
     */
    override fun invoke(): View = fragment.requireView().findViewById(id)
}
