@file:JvmName("ResourceKt")

package com.zx.common.utils

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.zx.common.aspect.annotations.PushError

@PushError
@Keep
fun getDrawable(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(ActivityStackManager.getApplicationContext(), id)
}


@Keep
fun getColor(@ColorRes color: Int, context: Context = ActivityStackManager.getApplicationContext()): Int {
    return ContextCompat.getColor(context, color)
}

@Keep
fun getResource(): Resources = ActivityStackManager.getApplication().resources

@PushError
@Keep
fun getString(@StringRes id: Int): String = getString(id, ActivityStackManager.getApplicationContext())

@Keep
fun getXml(res: Int): XmlResourceParser = ActivityStackManager.getApplication().resources.getXml(res)


@PushError
@Keep
fun getString(@StringRes id: Int, context: Context): String = context.getString(id)
