/*
 * Implements Lazy and Serializable, but reading value or calling isInitialized always throws
 * NullPointerException. UnInitValue is an empty companion object.
 */
package com.zx.common.utils

import java.io.Serializable

class FragmentViewLifecycleAwareLazy<T> : Lazy<T>, Serializable {

    companion object UnInitValue

    override val value: T
        get() {
            return throw NullPointerException()
        }

    override fun isInitialized(): Boolean {
        return throw NullPointerException()
    }
}
