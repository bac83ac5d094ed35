package com.fenvevan.news.module.me

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class MeFragmentViewModelStoreProvider(
    private val ownerProducer: () -> Any?
) : Function0<ViewModelStore> {
    /**
     * Throws if the producer returns null or anything that is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
