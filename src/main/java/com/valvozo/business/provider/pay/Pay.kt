package com.valvozo.business.provider.pay

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Each provider is resolved once, on first use: a Router-registered one wins, otherwise the
 * default is used.
 */
object Pay {

    /**微信支付*/
    internal val wxPayProvider: WxPayProvider by lazy { ARouter.getInstance().navigation(WxPayProvider::class.java) ?: WxPayProvider.defaultWxPayProvider }

    /**杉德支付*/
    internal val sandPayProvider: SandPayProvider by lazy { ARouter.getInstance().navigation(SandPayProvider::class.java) ?: SandPayProvider.defaultSandPayProvider }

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
