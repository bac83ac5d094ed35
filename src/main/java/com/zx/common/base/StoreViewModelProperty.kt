/*
 * A read-write Kotlin property delegate whose owner is an IStoreViewModel and whose value has type
 * T.
 */
package com.zx.common.base

import kotlin.properties.ReadWriteProperty

interface StoreViewModelProperty<T> : ReadWriteProperty<IStoreViewModel, T>
