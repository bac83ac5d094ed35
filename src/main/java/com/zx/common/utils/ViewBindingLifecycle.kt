package com.zx.common.utils

import androidx.viewbinding.ViewBinding

interface ViewBindingLifecycle<T, VB : ViewBinding> {

    /**
     * Called once, on the main thread, from the delegate's constructor.
     */
    fun attach(target: T, handle: ViewBindingFactory.ViewBindingHandle<VB>)

    companion object {
        // For bindings created only on first access and never dropped.
        fun <T, VB : ViewBinding> createNoOpLifecycle(): ViewBindingLifecycle<T, VB> {
            return object : ViewBindingLifecycle<T, VB> {
                override fun attach(target: T, handle: ViewBindingFactory.ViewBindingHandle<VB>) = Unit
            }
        }
    }
}
