package com.fenvevan.news.module.me.withdraw

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter finds this injector by the target class name plus the $$ARouter$$Autowired suffix, so
 * the name must stay in this form.
 */
class `WithdrawFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as WithdrawFragment
        // Throws if the fragment was opened without an arguments bundle. Each key falls back to
        // the field's current value, so a missing "minLimit" keeps 1.0.
        target.type = target.arguments!!.getInt("type", target.type)
        target.curCash = target.arguments!!.getDouble("curCash", target.curCash)
        target.minLimit = target.arguments!!.getDouble("minLimit", target.minLimit)
        target.withdrawDesc = target.arguments!!.getString("withdrawDesc", target.withdrawDesc)
    }
}
