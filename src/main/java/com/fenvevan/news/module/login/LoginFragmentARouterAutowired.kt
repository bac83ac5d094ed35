package com.fenvevan.news.module.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val fragment = target as LoginFragment
        // Throws if the fragment has no arguments; a missing key keeps the field's current value.
        fragment.goodsId = fragment.arguments!!.getString("goods_id", fragment.goodsId)
        // Null when the key is absent.
        fragment.pendingIntent = fragment.arguments!!.getParcelable("pendingIntent")
        fragment.agree = fragment.arguments!!.getBoolean("agree", fragment.agree)
    }

}
