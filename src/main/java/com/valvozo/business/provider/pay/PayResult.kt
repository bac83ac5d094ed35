package com.valvozo.business.provider.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayResult(
    val code: Int?,
    val msg: String?,
): Parcelable {

    /**
     * A null code counts as neither success nor cancelled.
     */
    val isSuccess: Boolean
        get() = code == 0

    val isCancelled: Boolean
        get() = code == -2

    companion object
}
