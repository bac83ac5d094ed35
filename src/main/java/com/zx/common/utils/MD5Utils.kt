package com.zx.common.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.security.MessageDigest

object MD5Utils {
    /**
     * Lower-case hex MD5 of the UTF-8 bytes; null is hashed as the empty string.
     */
    @JvmStatic
    fun md5(text: String?): String =
        MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray())
            .joinToString("") { "%02x".format(it) }
}

/** Lower-case hex MD5 of this bitmap compressed with [format] at [quality]. */
fun Bitmap.bitmapMd5(quality: Int, format: Bitmap.CompressFormat): String =
    MessageDigest.getInstance("MD5").digest(ByteArrayOutputStream().also { compress(format, quality, it) }.toByteArray())
        .joinToString("") { "%02x".format(it) }
