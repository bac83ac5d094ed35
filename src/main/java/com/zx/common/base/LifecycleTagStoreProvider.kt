package com.zx.common.base

/**
 * Tags kept until the owner is destroyed.
 */
interface LifecycleTagStoreProvider {
    fun setLifecycleTag(key: Any, tag: Any?)

    fun <T> getLifecycleTag(key: Any): T?
}
