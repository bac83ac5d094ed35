package com.valvozo.business.module

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessActionFragment
import com.zx.common.utils.ActivityStackManager

/**
 * Reached by the /action/exit route. It exits through ActivityStackManager and then finishes.
 */
@Route(path = "/action/exit", name = "退出应用")
class AppExitAction: BusinessActionFragment<Unit>() {
    override suspend fun execute() {
        ActivityStackManager.exitApp()
        finish()
    }

}
