package com.zx.common.utils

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
