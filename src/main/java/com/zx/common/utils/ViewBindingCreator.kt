/*
 * A single-method interface that makes a binding from a ViewBindingStore.
 */
package com.zx.common.utils

import androidx.viewbinding.ViewBinding

fun interface ViewBindingCreator<T, VB : ViewBinding> {
    fun createBinding(store: ViewBindingStore<T, VB>): VB
}
