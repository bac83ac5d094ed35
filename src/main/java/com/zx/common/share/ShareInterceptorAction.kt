/*
 * Callbacks an interceptor reports through: next, failure, cancel, end or intercept.
 */
package com.zx.common.share

interface ShareInterceptorAction<T> {
    fun next(data: T, info: ShareInfo)
    fun failure(msg: String)
    fun cancel(msg: String)
    fun end(data: T, info: ShareInfo)
    fun intercept()
}
