/*
 * Declares a source that supplies an IStoreViewModel through provideStore.
 */
package com.zx.common.base

interface StoreProvider {
    fun provideStore(): IStoreViewModel
}
