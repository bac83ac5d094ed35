/*
 * Wraps one Postcard: the put methods write into its extras and return this Arg for chaining,
 * initArgs fills in the route from the routing table, and createFragment navigates with the
 * postcard.
 */
package com.zx.common.router

import android.os.Bundle
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard

/**
 * 路由参数，写入 [postcard] 的 extras，由 [createFragment] 按路由创建目标
 */
open class Arg(val postcard: Postcard = Postcard()) {

    /**
     * Goes through bundleOf, which throws IllegalArgumentException for a value type a Bundle
     * cannot hold; a null value is stored as null.
     */
    fun put(key: String, value: Any?) = apply { postcard.extras.putAll(bundleOf(key to value)) }

    fun putString(key: String, value: String?) = apply { postcard.withString(key, value) }

    fun putInt(key: String, value: Int) = apply { postcard.withInt(key, value) }

    fun putDouble(key: String, value: Double) = apply { postcard.withDouble(key, value) }

    fun putBoolean(key: String, value: Boolean) = apply { postcard.withBoolean(key, value) }

    fun putAll(bundle: Bundle) = apply { postcard.extras.putAll(bundle) }

    /**
     * 按路由表补全类型和目标类，并把 uri 的参数写入 extras；没有此路由时不变
     */
    fun initArgs() {
        // Every exception from completion is caught and discarded, not only the one for an unknown
        // route.
        runCatching { LogisticsCenter.completion(postcard) }
    }

    /**
     * Fragment 路由返回新建的 Fragment，Activity 路由直接打开 Activity 并返回 null
     */
    fun createFragment(): Any? = postcard.navigation()
}
