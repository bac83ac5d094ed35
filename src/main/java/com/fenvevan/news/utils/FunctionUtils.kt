package com.fenvevan.news.utils

import android.widget.ImageView
import androidx.annotation.MainThread
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valvozo.business.Business
import com.zx.common.base.BaseFragment
import com.zx.common.utils.ThreadUtil
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 验证微信号格式
 * @param wechatNo 微信号
 * @return 验证结果："success"=合法，否则为错误提示
 */
fun validateWeChatId(wechatNo: String?): String {
    if (wechatNo.isNullOrEmpty()) {
        return "微信号不能为空"
    }

    // 1. 检查长度：6 到 20 个字符
    if (wechatNo.length < 6) {
        return "微信号至少6个字符"
    }
    if (wechatNo.length > 20) {
        return "微信号最多20个字符"
    }

    // 2. 去除首尾空格并转为小写
    val cleanNo = wechatNo.trim().lowercase(Locale.getDefault())

    // 3. 检查第一个字符必须是字母
    if (cleanNo.isEmpty() || cleanNo[0] !in 'a'..'z') {
        return "微信号必须以字母开头"
    }

    // 4. 检查整个字符串是否只包含 允许的字符
    //    允许：小写字母(a-z)、数字(0-9)、下划线(_)、减号(-)
    for (char in cleanNo) {
        if (char == '_' || char == '-' ||
            char in 'a'..'z' ||
            char in '0'..'9'
        ) {
            // 字符合法，继续检查下一个
            continue
        } else {
            return "微信号必须是字母、数字、下划线或减号"
        }
    }

    // Callers compare against this exact string; any other return value is a message to show.
    return "success"
}

fun BaseFragment.attachFragment() {
    Business.hideLoading(this)
}

fun isPhoneNumber(phone: String?): Boolean {
    if (phone.isNullOrEmpty()) return false
    // matches() requires the whole string to fit: 11 digits, a leading 1, then a second digit from
    // 3 to 9.
    return phone.matches(Regex("[1][3456789]\\d{9}"))
}

// 检查是否以 http:// 或 https:// 开头
fun isHttpUrl(url: String?): Boolean {
    return url != null && (url.startsWith("http://") || url.startsWith("https://"))
}

@MainThread
fun BaseFragment.openFragment() {
    Business.showLoading(this)
}

/**
 * 带超时的加载
 * @param timeout 超时时间（毫秒）
 */
suspend fun <T> RequestBuilder<T>.loadImageWithTimeout(imageView: ImageView, timeout: Long = 10_000): Boolean {
    // On timeout withTimeoutOrNull yields null, which becomes false.
    return withTimeoutOrNull(timeout) {
        withContext(ThreadUtil.getDefaultMainDispatcher()) {
            suspendCancellableCoroutine { continuation ->
                // 只恢复一次
                var resumed = false
                val listener = object : RequestListener<T> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
                        if (!resumed) {
                            continuation.resume(false)
                            resumed = true
                        }
                        // Returning false lets Glide still update the target, such as showing the
                        // error drawable.
                        return false
                    }
                    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        if (!resumed) {
                            continuation.resume(true)
                            resumed = true
                        }
                        return false
                    }
                }
                // Glide requires into() to be called on the main thread.
                this@loadImageWithTimeout.addListener(listener).into(imageView)
            }
        }
    } ?: false
}
