package com.zx.common.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Calls a binding class's generated static inflate.
 */
abstract class InflateViewBinding<VB : ViewBinding> {
    abstract fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB
}
