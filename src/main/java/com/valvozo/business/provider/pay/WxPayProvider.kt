package com.valvozo.business.provider.pay

import android.content.Context
import com.zx.common.router.RouterService

/**
 * 微信支付提供器
 */
interface WxPayProvider : RouterService {
    /**
     * Default does nothing and never invokes the callback.
     */
    fun payWithCallback(info: WxPayInfo, callback: (PayResult) -> Unit) {}

    suspend fun pay(info: WxPayInfo): PayResult? {
        return PayResult(-1000, "无效支付")
    }

    override fun init(context: Context?) {}

    companion object {
        /**
         * Fallback keeps all defaults, so pay yields the -1000 result.
         */
        val defaultWxPayProvider: WxPayProvider by lazy {
            object : WxPayProvider {
                override fun init(context: Context?) {}
            }
        }
    }
}
