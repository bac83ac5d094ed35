package com.valvozo.life.module.mthb

import android.view.View
import com.valvozo.business.util.Dialog
import com.valvozo.life.R
import com.zx.common.utils.findActionHolder

/**
 * Binds the title, the description from the message, and both buttons of the confirm dialog.
 */
internal class ConfirmDialogBinder(private val message: String, private val holder: Dialog.DefaultStyleDialogHolder, private val fragment: MeiTuanRedPacketBusinessFragment) {
    suspend fun invoke(view: View) {
        view.findActionHolder(R.id.tvTitle)
            .property(ConfirmTitleBinder)
        view.findActionHolder(R.id.tvDesc)
            .property(ConfirmDescBinder(message))
        view.findActionHolder(R.id.btnLeft)
            .property(ConfirmLeftButtonBinder)
            .onClick(ConfirmLeftClickHandler(holder))
        // The right button gets no property binder; only its click is wired.
        view.findActionHolder(R.id.btnRight)
            .onClick(ConfirmRightClickHandler(holder, fragment)::invoke)
    }
}
