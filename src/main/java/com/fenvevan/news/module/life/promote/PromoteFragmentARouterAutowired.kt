package com.fenvevan.news.module.life.promote

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PromoteFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val promoteFragment = target as PromoteFragment
        // The current field value is the default, so absent keys keep the initializers. This
        // requires an arguments bundle; without one, !! throws.
        promoteFragment.platform =
            promoteFragment.arguments!!.getString("platform", promoteFragment.platform)
        promoteFragment.qrcode =
            promoteFragment.arguments!!.getString("qrcode", promoteFragment.qrcode)
        promoteFragment.title =
            promoteFragment.arguments!!.getString("title", promoteFragment.title)
    }
}
