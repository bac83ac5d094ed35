/*
 * Copies the "title" and "url" string extras from a QzzWebviewActivity's launch intent into its
 * title and url fields when ARouter calls inject.
 */
package com.fenvevan.news.bridge.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `QzzWebviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        (target as QzzWebviewActivity).apply {
            // A null extras bundle or a missing key leaves the field as it was, because the
            // current value is both the getString default and the fallback.
            title = intent.extras?.getString("title", this.title) ?: (
                    this.title
                    )
            url = intent.extras?.getString("url", this.url) ?: (
                    this.url
                    )
        }
    }
}
