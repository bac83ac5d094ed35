@file:JvmName("ShareKt")

package com.valvozo.business.provider

import com.valvozo.business.util.ImageFileWrapper

/**
 * With the default null sequence the image still gets a Text holding two nulls, not a null Text.
 */
fun ImageFileWrapper.toShareImage(sequence: CharSequence? = null): Share.Image = Share.Image.fromWrapper(this, sequence)
