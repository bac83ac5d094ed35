package com.zx.common.base

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/**
 * The activity itself is used when it implements the interface. Otherwise the
 * ActivityResultFragment for it is used.
 */
fun FragmentActivity.fromActivity(): IActivityResultComponent {
    return if (this is IActivityResultComponent) {
        this
    } else {
        ActivityResultFragment.forActivity(this)
    }
}

/**
 * Unwraps baseContext with no depth limit. It throws once the chain reaches a context that is not
 * a ContextWrapper.
 */
fun Context.fromContext(): IActivityResultComponent {
    var context: Context? = this
    while (true) {
        when (context) {
            is IActivityResultComponent -> {
                return context
            }
            is FragmentActivity -> {
                return context.fromActivity()
            }
            is ContextWrapper -> {
                context = context.baseContext
            }
            else -> throw RuntimeException("没有找到任何一个继承于IActivityResultComponent的组件,请使用FragmentActivity作为context")
        }
    }

}
