package com.valvozo.business.util

import android.net.Uri
import java.io.File

/**
 * local is true when the image stays in app storage or gallery insert failed.
 */
class ImageFileWrapper(
    val file: File? = null,
    val uri: Uri? = null,
    val local: Boolean,
)
