package com.valvozo.life.module.biz

import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.checkPlatform
import com.valvozo.business.component.BusinessActionFragment
import com.valvozo.business.parsePlatform
import com.valvozo.business.syncPlatform
import com.valvozo.business.throwable.handle
import com.valvozo.life.api.Api
import com.zx.common.utils.ThreadUtil

/**
 * 请求生活业务项目
 */
@Route(name = "请求生活模块业务", path = "/life/requestBiz")
class WebBizActionFragment : BusinessActionFragment<Unit>() {

    @Autowired(name = "shouldLogin")
    @Keep
    @JvmField
    var shouldLogin: Boolean = false

    @Autowired(name = "shouldAuthorize")
    @Keep
    @JvmField
    var authorizePlatform: String = ""

    @Autowired(name = "platform")
    @Keep
    @JvmField
    var platform: String = ""

    override suspend fun execute() {
        if (shouldLogin && !Business.isLoggedOut()) {
            // After login the business info is not fetched in this run, so the action must be
            // started again.
            Business.go("/ui/valvozo/login").getResult<Any>()
            finish()
            return
        }

        if (authorizePlatform.isNotEmpty()) {
            // A name that cannot be parsed falls back to Platform.NONE.
            val targetPlatform = authorizePlatform.parsePlatform(Platform.NONE)
            // An unsynced platform is only synced here and the action ends without requesting
            // business info.
            if (!targetPlatform.checkPlatform()) {
                //如果尚未进行同步
                targetPlatform.syncPlatform()
                finish()
                return
            }
        }

        Business.showLoading(this)
        try {
            val response = ThreadUtil.runOnBackground {
                Business.retryOnService(3, Business.getRetrofit().create(Api::class.java)) {
                    it.getLifeBizInfo(platform)
                }
            }

            if (response.isSuccess) {
                Business.go("/life/webBiz") {
                    put("bizInfo", response.result)
                }
            } else if (response.isUnauthorizedError()) {
                // The request is not repeated after this login.
                Business.go("/ui/valvozo/login").getResult<Any>()
            } else {
                toast(response.message)
            }

        } catch (t: Throwable) {
            t.handle()
        }
        // Hiding the loading indicator after the catch means it is hidden whether the request
        // succeeds or throws, as long as handle() returns.
        Business.hideLoading(this)
        finish()
    }
}
