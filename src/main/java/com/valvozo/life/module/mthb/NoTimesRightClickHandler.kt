package com.valvozo.life.module.mthb

import com.coorchice.library.SuperTextView
import com.valvozo.business.util.Dialog

internal class NoTimesRightClickHandler(private val holder: Dialog.DefaultStyleDialogHolder) {
    suspend operator fun invoke(view: SuperTextView?) {
        // Only dismisses; unlike the confirm dialog's right button, nothing is submitted.
        holder.dismiss()
    }
}
