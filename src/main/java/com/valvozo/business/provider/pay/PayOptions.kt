package com.valvozo.business.provider.pay

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import com.google.gson.annotations.SerializedName
import com.valvozo.business.Business
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayOptions(
    @SerializedName("style")
    val style: String?,
    @SerializedName("info")
    val info: PayInfo?,
): Parcelable {

    /**
     * A null info fails fast with code 1, and neither SDK is called.
     */
    suspend fun pay(lifecycleOwner: LifecycleOwner? = null): PayResult? {
        if (info == null) {
            return PayResult(
                code = 1,
                msg = "支付信息错误"
            )
        }
        // Only style "1" selects Sand; any other value, including null, falls through to WeChat.
        // Only Sand receives lifecycleOwner.
        return if (style == "1"){
            Business.getSandPay(PayStyle.SandPayStyle).pay(
                info = info.toOrderJson(),
                lifecycleOwner = lifecycleOwner
            )
        }else{
            Business.getWxPay(PayStyle.WxPayStyle).pay(
                info = info.toWxPayInfo()
            )
        }
    }
}
