package com.zx.common.dialog

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ListenableReadWriteProperty<T, R>(
    private val initialValue: R,
    private val listener: PropertyChangeListener,
): ReadWriteProperty<T, R> {
    private var value: R = initialValue
    override operator fun getValue(thisRef: T, property: KProperty<*>): R {
        return this.value
    }
    /**
     * Every assignment notifies the listener, even when the new value equals the old one.
     */
    override operator fun setValue(thisRef: T, property: KProperty<*>, value: R) {
        this.value = value
        listener.onChanged()
    }
}
