package com.zx.common.finder

import androidx.annotation.Keep

@Keep
data class Query(
    val id: String?,
    val className: String?,
    val tagName: String?
)
