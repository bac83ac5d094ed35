/*
 * Kotlin extension forms of the ImmersionKt helpers. Each one forwards its receiver, null
 * included, unchanged, so the null handling is ImmersionKt's.
 */
package com.valvozo.business.util

import android.app.Activity
import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

// Kotlin forms of the ImmersionKt helpers, as the pages call them (receiver first).
fun setViewImmersionColor(view: View?, @ColorInt color: Int, statusIconDark: Boolean) =
    ImmersionKt.setViewImmersionColor(view, color, statusIconDark)

fun Activity?.enableActivityImmersion() = ImmersionKt.enableActivityImmersion(this)

fun Fragment?.enableFragmentImmersion() = ImmersionKt.enableFragmentImmersion(this)

fun Activity?.disableActivityImmersion() = ImmersionKt.disableActivityImmersion(this)

/**
 * Pages call this from initImmersion after super.initImmersion().
 */
fun Fragment?.disableFragmentImmersion() = ImmersionKt.disableFragmentImmersion(this)
