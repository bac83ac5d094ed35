package com.valvozo.life.module.mthb

import com.valvozo.business.util.Dialog

internal class ShowNoTimesDialogHandler(private val message: String) {
    suspend operator fun invoke(holder: Dialog.DefaultStyleDialogHolder) {
        // The holder is made invisible before the no-times layout is bound.
        holder.visible = false
        holder.onRootView(NoTimesDialogBinder(message, holder)::invoke)
    }
}
