package com.zx.common.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * What a binding creator gets: the owner and the ways to make the binding of one class.
 */
interface ViewBindingStore<T, VB : ViewBinding> {
    val target: T

    fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB

    fun bindView(view: View): VB
}

class ClassViewBindingStore<T, VB : ViewBinding>(private val clazz: Class<VB>, override val target: T) : ViewBindingStore<T, VB> {
    override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB =
        ViewBindingCache.getInflateViewBinding(clazz).inflate(layoutInflater, parent, attachToParent)

    override fun bindView(view: View): VB = ViewBindingCache.getBindViewBinding(clazz).bind(view)
}
