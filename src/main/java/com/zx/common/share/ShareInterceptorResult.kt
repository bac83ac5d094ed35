package com.zx.common.share

/**
 * Next and End pass data and info onward; Cancel and Failure carry only a message.
 */
sealed class ShareInterceptorResult<T> {
    data class Next<T>(val data: T, val info: ShareInfo) : ShareInterceptorResult<T>()
    data class End<T>(val data: T, val info: ShareInfo) : ShareInterceptorResult<T>()
    data class Cancel<T>(val msg: String) : ShareInterceptorResult<T>()
    data class Failure<T>(val msg: String) : ShareInterceptorResult<T>()
    /**
     * A plain class, so there is no value equality, and each intercept() call makes a new
     * instance.
     */
    class Intercept<T> : ShareInterceptorResult<T>()

    companion object {
        fun <T> intercept(): ShareInterceptorResult<T> = Intercept<T>()

        fun <T> next(data: T, info: ShareInfo): ShareInterceptorResult<T> = Next(data, info)

        fun <T> end(data: T, info: ShareInfo): ShareInterceptorResult<T> = End(data, info)

        fun <T> cancel(msg: String): ShareInterceptorResult<T> = Cancel<T>(msg)

        fun <T> failure(msg: String): ShareInterceptorResult<T> = Failure<T>(msg)
    }
}
