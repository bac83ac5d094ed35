package com.fenvevan.news.module.me

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment instance it was constructed with, every call.
 */
internal class MeFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
