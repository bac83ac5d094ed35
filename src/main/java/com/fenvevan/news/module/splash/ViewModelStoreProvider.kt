package com.fenvevan.news.module.splash

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStore {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModelStore {
        // Throws ClassCastException when the producer yields something other than a
        // ViewModelStoreOwner.
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
