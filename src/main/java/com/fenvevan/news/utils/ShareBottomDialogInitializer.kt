package com.fenvevan.news.utils

import android.content.DialogInterface
import android.widget.TextView

class ShareBottomDialogInitializer<T>(private val dialog: ShareBottomDialog) {
    /**
     * Registers through setSuspendClickListener; the listener gets dialog.dialog and
     * btnLeft as argument, so it can dismiss the dialog.
     */
    fun onLeftClick(listener: suspend (DialogInterface, TextView) -> Unit) {
        dialog.btnLeft.setSuspendClickListener {
            listener(dialog.dialog, dialog.btnLeft)
        }
    }

    fun onCenterClick(listener: suspend (DialogInterface, TextView) -> Unit) {
        dialog.btnCenter.setSuspendClickListener {
            listener(dialog.dialog, dialog.btnCenter)
        }
    }

    fun onBottomClick(listener: suspend (DialogInterface, TextView) -> Unit) {
        dialog.btnBottom.setSuspendClickListener {
            listener(dialog.dialog, dialog.btnBottom)
        }
    }
    

    /**
     * Runs the listener right away, not on a click, with btnRight as argument; the caller suspends
     * until it returns.
     */
    suspend fun invokeWithSecondaryView(
        listener: suspend (DialogInterface, TextView) -> Unit
    ) {
        listener(dialog.dialog, dialog.btnRight)
    }

    /**
     * Same, but passes tvTitle.
     */
    suspend fun invokeWithTertiaryView(
        listener: suspend (DialogInterface, TextView) -> Unit
    ) {
        listener(dialog.dialog, dialog.tvTitle)
    }
}
