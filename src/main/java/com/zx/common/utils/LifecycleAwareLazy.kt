/*
 * A Lazy whose value getter and isInitialized both throw NullPointerException on every call.
 */
package com.zx.common.utils

import kotlin.Lazy

class LifecycleAwareLazy<T> : Lazy<T> {

    companion object UninitializedValue

    override val value: T get() =throw NullPointerException()

    override fun isInitialized(): Boolean =throw NullPointerException()
}
