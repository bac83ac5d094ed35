package com.valvozo.business.provider.pay

import com.zx.common.router.Router

/**
 * Each provider is resolved once, on first use: a Router-registered one wins, otherwise create()
 * builds a default.
 */
object Pay {

    /**微信支付*/
    internal val wxPayProvider: WxPayProvider by lazy { Router.getProvider() ?: WxPayProvider.create() }

    /**杉德支付*/
    internal val sandPayProvider: SandPayProvider by lazy { Router.getProvider() ?: SandPayProvider.create() }

    /**
     * The style is ignored; every call returns the same cached instance.
     */
    internal fun selectSandPayProvider(@Suppress("UNUSED_PARAMETER") payStyle: PayStyle.SandPayStyle): SandPayProvider {
        return sandPayProvider
    }

    internal fun selectWxPayProvider(@Suppress("UNUSED_PARAMETER") payStyle: PayStyle.WxPayStyle): WxPayProvider {
        return wxPayProvider
    }
}
