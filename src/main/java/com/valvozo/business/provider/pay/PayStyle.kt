package com.valvozo.business.provider.pay

/**支付方式*/
internal sealed class PayStyle{
    /**使用微信SDK支付*/
    object WxPayStyle: PayStyle()

    /**使用杉德SDK支付*/
    object SandPayStyle: PayStyle()
}
