/*
 * Suspending step given a context reference, the shared data and its info, reporting through
 * action.
 */
package com.zx.common.share

interface ShareInterceptor<T> {
    suspend fun process(ref: ContextRef, data: T, shareInfo: ShareInfo, action: ShareInterceptorAction<T>)
}
