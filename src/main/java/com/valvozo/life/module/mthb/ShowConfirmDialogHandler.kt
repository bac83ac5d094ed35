package com.valvozo.life.module.mthb

import com.valvozo.business.util.Dialog

/**
 * Hides the holder first, then binds the confirm layout through ConfirmDialogBinder.
 */
internal class ShowConfirmDialogHandler(private val message: String, private val fragment: MeiTuanRedPacketBusinessFragment) {
    suspend operator fun invoke(holder: Dialog.DefaultStyleDialogHolder) {
        holder.visible = false
        holder.onRootView(ConfirmDialogBinder(message, holder, fragment)::invoke)
    }
}
