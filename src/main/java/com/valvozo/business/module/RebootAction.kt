package com.valvozo.business.module

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessActionFragment
import com.zx.common.utils.ActivityStackManager

/**
 * Reached by the /action/reboot route. It restarts through ActivityStackManager and then finishes.
 */
@Route(path = "/action/reboot", name = "重启应用")
class RebootAction: BusinessActionFragment<Unit>() {
    override suspend fun execute() {
        ActivityStackManager.restartApp()
        finish()
    }

}
