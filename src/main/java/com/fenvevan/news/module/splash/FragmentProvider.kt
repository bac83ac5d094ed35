package com.fenvevan.news.module.splash

import androidx.fragment.app.Fragment

/**
 * Returns the fragment given at construction, the same instance every call.
 */
internal class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
