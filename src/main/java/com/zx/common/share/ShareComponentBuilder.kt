package com.zx.common.share

class ShareComponentBuilder<T>(
    private val data: T,
    private val resource: ShareResource? = null
) {
    private var platform: SharePlatform? = null
    private val interceptors = arrayListOf<ShareInterceptor<T>>()
    private val listeners = arrayListOf<ShareListener<T>>()

    /**
     * Interceptors accumulate in call order; repeated calls append rather than replace.
     */
    fun addInterceptors(vararg interceptor: ShareInterceptor<T>): ShareComponentBuilder<T> {
        interceptors.addAll(interceptor)
        return this
    }

    /**
     * Replaces any earlier listener, so at most one listener is ever kept.
     */
    fun setListener(listener: ShareListener<T>): ShareComponentBuilder<T> {
        listeners.clear()
        listeners.add(listener)
        return this
    }

    fun build(): ShareComponent<T> {
        return ShareComponent(data, interceptors, listeners, platform, resource)
    }
}
