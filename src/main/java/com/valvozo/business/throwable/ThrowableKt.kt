package com.valvozo.business.throwable

import com.valvozo.business.component.DefaultToaster
import com.valvozo.business.component.Toaster
import com.zx.common.utils.Mock
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * Shows a toast only for recognised network errors, and only when intercept returns false.
 * Anything else goes to Mock.mock instead. Returns the same throwable so callers can chain or
 * rethrow it.
 */
fun Throwable.handle(
    toaster: Toaster = DefaultToaster,
    intercept: (Throwable) -> Boolean = { false }
): Throwable {
    val message = this.toErrorMessage()
    when {
        message.isNotEmpty() -> {
            if (!intercept(this)) {
                toaster.toast(message)
            }
        }
        else -> {
            Mock.mock(this)
        }
    }
    return this
}

/**
 * An empty string means "not a known network failure", which is how handle decides whether to
 * toast.
 */
fun Throwable.toErrorMessage(): String = when {
    this is SocketTimeoutException -> "网络链接超时，请检查网络状况！"
    this is HttpException || this is ConnectException
            || this is UnknownHostException
            || this is SocketException -> "网络链接出错，请稍后重试！"
    else -> ""
}
