package com.fenvevan.news.common

import com.valvozo.business.Business

/**
 * Created on first use, then shared.
 */
private val api = lazy {
    ApiInterface.createApi()
}

val apiWithoutRetry
    get() = api.value

suspend fun <T> apiRetry(
    retries: Int = 3,
    delayInMs: Long = 1000L,
    block: suspend ApiInterface.() -> T,
): T {
    // By default, three retries one second apart.
    return Business.retryOnService(retries, apiWithoutRetry, block)
}
