package com.zx.common.utils

import androidx.lifecycle.MutableLiveData
import com.zx.common.base.IStoreViewModel
import com.zx.common.base.StoreViewModelProperty
import com.zx.common.base.saveStateListLiveData
import com.zx.common.base.saveStateLiveData
import com.zx.common.base.saveStateValue

/**
 * A LiveData whose value is kept in the view model's saved state.
 */
fun <T> IStoreViewModel.storeProperty(): StoreViewModelProperty<MutableLiveData<T>> = saveStateLiveData()

/**
 * A value kept in the view model's saved state, [initialValue] until first set.
 */
fun <T> IStoreViewModel.storeProperty(initialValue: T): StoreViewModelProperty<T> = saveStateValue(initialValue)

fun <T> IStoreViewModel.liveDataStoreProperty(): StoreViewModelProperty<MutableLiveData<T>> = saveStateLiveData()

fun <T> IStoreViewModel.listStoreProperty(): StoreViewModelProperty<MutableLiveData<List<T>>> = saveStateListLiveData()
