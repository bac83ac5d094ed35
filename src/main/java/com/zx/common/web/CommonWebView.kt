package com.zx.common.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The app's WebView for layouts; callers set its settings, clients and script interfaces.
 */
open class CommonWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr)
