package com.valvozo.business.util

// Kotlin form of ImageKt.isValidImage, as the pages call it.
fun ImageFileWrapper?.isValidImage() = ImageKt.isValidImage(this)
