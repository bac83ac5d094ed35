package com.valvozo.business.net

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valvozo.business.user.User
import java.util.Locale
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class BaseResponse<out T>(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("result")
    val result: @RawValue T
) : Parcelable {

    companion object {
        const val UNAUTHORIZED_ERROR_CODE = "unauthorized_error"
        const val NOT_ACTIVE_CODE = "not_active"
    }
    /**
     * Building a response that carries the unauthorized code saves the current user as a side
     * effect.
     */
    init {
        if (isUnauthorizedError()) {
            User.current.save()
        }
    }

    /**
     * Both checks lowercase the code first, so "UNAUTHORIZED_ERROR" and "Success" also match.
     */
    fun isUnauthorizedError() = UNAUTHORIZED_ERROR_CODE == code.lowercase(Locale.getDefault())

    fun isSuccess() = "success" == code.lowercase(Locale.getDefault())

    @get:JvmName("isSuccessProperty")
    val isSuccess get() = isSuccess()

    // The account exists but is not activated yet (an invite code activates it).
    val isNotActive get() = NOT_ACTIVE_CODE == code.lowercase(Locale.getDefault())

    // Withdrawal refusals that name what the user still has to bind or verify first.
    val isMobileNeedBind get() = "mobile_need_bind" == code.lowercase(Locale.getDefault())
    val isWxNeedBind get() = "wx_need_bind" == code.lowercase(Locale.getDefault())
    val isIdcardNeedBind get() = "idcard_need_bind" == code.lowercase(Locale.getDefault())
    val isIdcardNeedRebind get() = "idcard_need_rebind" == code.lowercase(Locale.getDefault())
    val isAlipayNeedBind get() = "alipay_need_bind" == code.lowercase(Locale.getDefault())

    // The daily gold reward limit has been reached.
    val isReachRewardMax get() = "reach_reward_max" == code.lowercase(Locale.getDefault())

    override fun toString(): String = "BaseResponse(code='$code', message='$message', result=$result)"
}
