package com.zx.common.utils

import android.view.View

/**
 * ActionViewHolder whose view may be null; actions are then skipped.
 */
class NullableActionViewHolder<T : View>(target: T?) :
    ActionViewHolder<T, T?, NullableActionViewHolder<T>>(target)
