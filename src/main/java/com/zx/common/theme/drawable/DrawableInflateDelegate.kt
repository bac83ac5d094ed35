package com.zx.common.theme.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import java.io.IOException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Implementations read from parser, may throw on malformed XML, and may return null.
 */
interface DrawableInflateDelegate {
    @Throws(IOException::class, XmlPullParserException::class)
    fun inflate(context: Context, parser: XmlPullParser, attrs: AttributeSet?): Drawable?
}
