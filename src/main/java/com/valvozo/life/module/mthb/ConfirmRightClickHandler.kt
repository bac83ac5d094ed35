package com.valvozo.life.module.mthb

import com.coorchice.library.SuperTextView
import com.valvozo.business.util.Dialog

internal class ConfirmRightClickHandler(private val holder: Dialog.DefaultStyleDialogHolder, private val fragment: MeiTuanRedPacketBusinessFragment) {
    suspend operator fun invoke(view: SuperTextView?) {
        holder.dismiss()
        // The dialog is dismissed before the fragment is notified and the submit starts.
        fragment.onConfirmed()
        fragment.viewModel.pay()
    }
}
