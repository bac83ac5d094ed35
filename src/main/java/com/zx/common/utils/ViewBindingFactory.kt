package com.zx.common.utils

import androidx.viewbinding.ViewBinding

interface ViewBindingFactory<T, VB : ViewBinding> :
    ViewBindingCreator<T, VB>,
    ViewBindingLifecycle<T, VB> {
    companion object {
        /**
         * Pairs a lifecycle with a plain creation lambda.
         */
        fun <T, VB : ViewBinding> createFactory(
            lifecycle: ViewBindingLifecycle<T, VB>, create: (ViewBindingStore<T, VB>) -> VB
        ): ViewBindingFactory<T, VB> = DelegateViewBindingFactory(lifecycle, ViewBindingCreator(create))
    }

    /**
     * create builds and stores a binding; destroy drops it.
     */
    interface ViewBindingHandle<VB : ViewBinding> {
        fun create(): VB
        fun destroy()
    }
}
