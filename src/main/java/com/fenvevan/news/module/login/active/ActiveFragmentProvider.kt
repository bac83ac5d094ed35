package com.fenvevan.news.module.login.active

import androidx.fragment.app.Fragment

/**
 * Returns provider unchanged; the receiver fragment is never used.
 */
fun Fragment.ActiveFragmentProvider(provider: Fragment): Fragment {
    return provider
}
