package com.fenvevan.news.common.web

import android.webkit.WebView

class CallJSMethodCallback(
    private val functionName: String,
    private val arg1: String,
    private val arg2: String?
) : (WebView?) -> Unit {

    override fun invoke(web: WebView?) {
        // A null arg2 becomes the text "null", passed to the function as a quoted string, not JS
        // null.
        val url = "javascript:$functionName('${escapeJs(arg1)}','${escapeJs(arg2.toString())}')"
        web?.loadUrl(url)
    }

    // Escapes a value so it stays inside a single-quoted JavaScript string literal
    private fun escapeJs(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
}
