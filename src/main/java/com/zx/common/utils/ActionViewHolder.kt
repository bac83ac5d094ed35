package com.zx.common.utils

import android.view.View
import com.zx.common.utils.finder.LifecycleOwnerFinder

/**
 * S is the concrete subclass; the unchecked casts to S let calls chain.
 */
abstract class ActionViewHolder<T : View, R : T?, S : ActionViewHolder<T, R, S>>(val view: R) {
    companion object {
        fun <T : View> viewOf(holder: ActionViewHolder<T, *, *>): T? = holder.view

        inline fun <T : View> onClick(
            crossinline action: suspend (T?) -> Unit,
            holder: ActionViewHolder<T, *, *>,
            view: View
        ) {
            // Falls back to launchOnIo when the view has no lifecycle owner.
            val lifecycleOwner = LifecycleOwnerFinder.getLifecycleOwnerFromView(view)
            if (lifecycleOwner != null) {
                lifecycleOwner.launchWithSecondaryThread {
                    action(viewOf(holder))
                }
            } else {
                ThreadUtil.launchOnIo {
                    action(viewOf(holder))
                }
            }
        }
    }

    fun setClickAction(action: suspend (T?) -> Unit): S {
        view?.setOnClickListener { onClick(action, this, it) }
        return this as S
    }

    fun withView(action: (T) -> Unit): S {
        // With no view, the action is skipped but the holder is still returned.
        if (view == null) return this as S
        action.invoke(view)
        return this as S
    }
}
