package com.valvozo.business.provider.pay

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.zx.common.router.RouterService

/**
 * 杉德支付提供器
 */
interface SandPayProvider : RouterService {
    /**
     * Default result code -1000 is returned by any implementation that does not override pay.
     */
    suspend fun pay(info: String, lifecycleOwner: LifecycleOwner?): PayResult? {
        return PayResult(-1000, "无效支付")
    }

    override fun init(context: Context?) {}

    companion object {
        /**
         * Lazy fallback that keeps every default, so its pay always yields the -1000 result.
         */
        val defaultSandPayProvider: SandPayProvider by lazy {
            object : SandPayProvider {
                override fun init(context: Context?) {}
            }
        }
    }
}
