/*
 * Observer of a share's steps; every method has an empty default, so implementations override only
 * what they need.
 */
package com.zx.common.share

interface ShareListener<T> {
    fun onStart(data: T, info: ShareInfo) {}
    fun onNext(interceptor: ShareInterceptor<T>, index: Int, data: T, info: ShareInfo) {}
    fun onFailure(msg: String) {}
    fun onCancel(msg: String) {}
    fun onEnd(data: T) {}
    fun onIntercept() {}
    fun onDone() {}
}
