package com.fenvevan.news.common.web

import com.alibaba.android.arouter.facade.template.ISyringe

/** WebFragment's route arguments (the screens built on it get them too: ARouter injects each superclass). */
class `WebFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val fragment = target as WebFragment
        val args = fragment.arguments ?: return
        fragment.backFinishForce = args.getBoolean("backFinishForce", fragment.backFinishForce)
        fragment.url = args.getString("url", fragment.url)
        fragment.mTitle = args.getString("title", fragment.mTitle)
    }
}
