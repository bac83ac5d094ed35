package com.fenvevan.news.service.pay

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.provider.pay.PayResult
import com.valvozo.business.provider.pay.SandPayProvider

@Route(path = "/news/service/sandPay")
class NewsSandPayProvider : SandPayProvider {
    override suspend fun pay(info: String, lifecycleOwner: LifecycleOwner?): PayResult {
        val result = Business.go("/pay/action/sand") {
            putString("payInfo", info)
        }
        // Ties the pay result to the owner's lifecycle only when an owner is given.
        lifecycleOwner?.let(result::bindLifecycle)
        // A null result from the pay page is reported as failure code 1.
        return result.getResult<PayResult>() ?: PayResult(1, "支付失败")
    }

    override fun init(context: Context?) =
        super.init(context)
}
