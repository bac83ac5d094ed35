package com.valvozo.life.module.mthb

import com.coorchice.library.SuperTextView
import com.valvozo.business.util.Dialog

/**
 * The left button cancels: it only closes the dialog.
 */
internal class ConfirmLeftClickHandler(private val holder: Dialog.DefaultStyleDialogHolder) : suspend (SuperTextView?) -> Unit {
    override suspend fun invoke(view: SuperTextView?) {
        holder.dismiss()
    }
}
