package com.valvozo.life.module.biz

import com.alibaba.android.arouter.facade.template.ISyringe

/** The route's login, authorization and platform options, as ARouter's injector for @Autowired fields hands them on. */
class `WebBizActionFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val fragment = target as WebBizActionFragment
        val args = fragment.arguments ?: return
        fragment.shouldLogin = args.getBoolean("shouldLogin", fragment.shouldLogin)
        fragment.authorizePlatform = args.getString("shouldAuthorize", fragment.authorizePlatform)
        fragment.platform = args.getString("platform", fragment.platform)
    }
}
