/*
 * Exposes closeWeb to page JavaScript under the name "android", letting a page finish the hosting
 * activity.
 */
package com.fenvevan.news.bridge.webview

import android.app.Activity
import android.webkit.JavascriptInterface

class QzzJSInterface constructor(private val mActivity: Activity) {
    companion object {
        val interfaceName = "android"
    }

    @JavascriptInterface
    fun closeWeb() {
        mActivity.finish()
    }
}
