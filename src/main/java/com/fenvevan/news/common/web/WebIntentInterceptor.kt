/*
 * Middleware web client that hands amap route links to an installed app instead of the WebView.
 * When a url matches the scheme prefix, lookup parses it as an intent URI, clears its explicit
 * target and starts it only if an activity resolves it. If nothing resolves, parsing fails or the
 * url does not match, loading passes on through super.
 */
package com.fenvevan.news.common.web

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.annotation.RequiresApi
import com.zx.common.utils.ActivityStackManager
import com.zx.common.web.agent.MiddlewareWebClientBase

class WebIntentInterceptor : MiddlewareWebClientBase() {

    fun lookup(url: String): Boolean {
        return try {
            val context = ActivityStackManager.getCurrentContext()
            val packageManager = context.packageManager
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            // Component and selector from the URI are cleared, so implicit resolution alone picks
            // the target app.
            intent.component = null
            intent.selector = null
            val act = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (act != null) {
                // NEW_TASK is needed because the current context is not guaranteed to be an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            if (ActivityStackManager.isDebuggable()) {
                e.printStackTrace()
            }
            false
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return shouldOverrideUrlLoading(view, request?.url?.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url == null) {
            return super.shouldOverrideUrlLoading(view, null as String?)
        }
        if (url.startsWith("androidamap://route")) {
            if (lookup(url)) {
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
