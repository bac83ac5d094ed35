package com.valvozo.life.module.biz

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * image is loaded through Glide; decodeText is encoded by genDRCodeImg.
 */
@Parcelize
data class ImageWithDecodeInfo(
    val image: String,
    val decodeText: String,
) : Parcelable
