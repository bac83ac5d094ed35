package com.fenvevan.news.module.task

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TaskAdWebviewFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as TaskAdWebviewFragment
        // arguments!! throws when the fragment has no arguments. A missing key keeps the field's
        // current value, which is "" by default.
        substitute.aUrl = substitute.arguments!!.getString("url", substitute.aUrl)
        substitute.aTitle = substitute.arguments!!.getString("title", substitute.aTitle)
        substitute.type = substitute.arguments!!.getString("type", substitute.type)
        substitute.scene = substitute.arguments!!.getString("scene", substitute.scene)
    }
}
