package com.zx.common.base

import kotlin.reflect.KProperty

abstract class AbsStoreViewModelProperty<T>(val store: IStoreViewModel) : StoreViewModelProperty<T> {

	/**
	 * Holds the last value passed to save, not the value getValue returns.
	 */
	var cachedValue: Any? = null

	override fun getValue(thisRef: IStoreViewModel, property: KProperty<*>): T {
		return getValue(property)
	}

	/**
	 * Writes the value to the store when it differs from the cached one;
	 * [storeDirectly] clears the cache first so the value is always written.
	 */
	fun save(value: Any?, property: KProperty<*>, storeDirectly: Boolean = false) {
		if (storeDirectly) {
			cachedValue = null
		}
		// Equal values are not written again, and a null value is never written while the cache is
		// null, even with storeDirectly.
		if (cachedValue != value) {
			cachedValue = value
			PropertyChangeHolder.notifyChanged(store, property, value)
		} else {
			cachedValue = value
		}
	}

	override fun setValue(thisRef: IStoreViewModel, property: KProperty<*>, value: T) {
		setValue(property, value)
	}

	abstract fun getValue(property: KProperty<*>): T

	abstract fun setValue(property: KProperty<*>, value: T)
}
