package com.zx.common.utils

import android.view.View

/**
 * 强制判null的ActionViewHolder
 * */
class NoNullActionViewHolder<T : View>(target: T) :
    ActionViewHolder<T, T, NoNullActionViewHolder<T>>(target)
