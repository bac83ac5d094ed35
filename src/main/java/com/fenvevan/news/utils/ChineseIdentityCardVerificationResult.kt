package com.fenvevan.news.utils

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *  中华人民共和国身份证校验结果
 */
@Parcelize
data class ChineseIdentityCardVerificationResult(val isSuccess: Boolean, val msg: String) : Parcelable
