package com.fenvevan.news.common.web

import android.graphics.Bitmap

/**
 * Both fields default to null, so either source, both or neither may be set.
 */
data class ImageSource(val bitmap: Bitmap? = null, val imageUrl: String? = null)
