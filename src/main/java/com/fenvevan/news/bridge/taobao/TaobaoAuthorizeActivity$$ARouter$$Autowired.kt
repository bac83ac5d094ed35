/*
 * Copies the "appkey" and "pid" string extras from a TaobaoAuthorizeActivity's launch intent into
 * its appKey and pid fields when ARouter calls inject.
 */
package com.fenvevan.news.bridge.taobao

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TaobaoAuthorizeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as TaobaoAuthorizeActivity).apply {
            // A null extras bundle or a missing key leaves appKey unchanged, because the current
            // value is both the getString default and the fallback; pid below works the same way.
            appKey = intent.extras?.getString("appkey", this.appKey) ?: (
                    this.appKey
                    )
            pid = intent.extras?.getString("pid", this.pid) ?: (
                    this.pid
                    )
        }
    }
}
