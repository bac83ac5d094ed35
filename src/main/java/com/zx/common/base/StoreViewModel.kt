package com.zx.common.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

open class StoreViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application), IStoreViewModel {

    /**
     *  [store] 可替换
     */
    override var store: SavedStateStore = SavedStateHandleStore(savedStateHandle)

    /**
     * The id is taken from the initial store and never follows a replacement.
     */
    val storeId = store.id

    /**
     * 替换[store]
     */
    fun replaceStore(builder: (String) -> SavedStateStore?) {
        val targetStore = builder(storeId)
        // A store with a different id is ignored, so every store keeps the same id.
        if (targetStore != null && targetStore.id == storeId) {
            // The current store is wrapped rather than dropped.
            store = DelegateSavedStateStore(store, targetStore)
        }
    }


    override fun onCleared() {
        super.onCleared()
        store.clear()
    }

}
