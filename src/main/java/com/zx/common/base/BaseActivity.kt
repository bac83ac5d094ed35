package com.zx.common.base

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelLazy

abstract class BaseActivity(@LayoutRes private val layoutRes: Int = 0) : BaseJavaActivity(layoutRes) {

    private val storeViewModel: StoreViewModel by ViewModelLazy(
        StoreViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory })

    companion object

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebound on every onCreate because the view model outlives a recreated activity and must
        // not keep the old one.
        storeViewModel.replaceStore(::createSavedStateStore)
    }

    final override fun provideStore(): IStoreViewModel {
        return runOnMain { storeViewModel }
    }

    /**
     * By default no id has a saved store.
     */
    open fun createSavedStateStore(id: String): SavedStateStore? {
        return null
    }

}
