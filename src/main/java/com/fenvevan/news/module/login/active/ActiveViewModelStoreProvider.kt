package com.fenvevan.news.module.login.active

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ownerProducer is invoked on every call, and its store is returned.
 */
fun Fragment.ActiveViewModelStoreProvider(ownerProducer: () -> ViewModelStoreOwner): ViewModelStore {
    return ownerProducer().viewModelStore
}
