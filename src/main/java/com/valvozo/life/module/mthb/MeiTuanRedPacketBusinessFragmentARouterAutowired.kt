package com.valvozo.life.module.mthb

import com.alibaba.android.arouter.facade.template.ISyringe

/** The route's cardId for the buy page, as ARouter's injector for @Autowired fields hands it on. */
class `MeiTuanRedPacketBusinessFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val fragment = target as MeiTuanRedPacketBusinessFragment
        fragment.cardId = fragment.arguments?.getString("cardId", fragment.cardId) ?: fragment.cardId
    }
}
