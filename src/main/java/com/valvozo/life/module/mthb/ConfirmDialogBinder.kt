package com.valvozo.life.module.mthb

import android.view.View
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.valvozo.business.util.Dialog
import com.valvozo.life.R
import com.zx.common.utils.findNullableActionViewHolder

/**
 * Binds the title, the description from the message, and both buttons of the confirm dialog.
 */
internal class ConfirmDialogBinder(private val message: String, private val holder: Dialog.DefaultStyleDialogHolder, private val fragment: MeiTuanRedPacketBusinessFragment) {
    suspend fun invoke(view: View) {
        view.findNullableActionViewHolder<TextView>(R.id.tvTitle)
            .withView(ConfirmTitleBinder)
        view.findNullableActionViewHolder<TextView>(R.id.tvDesc)
            .withView(ConfirmDescBinder(message))
        view.findNullableActionViewHolder<SuperTextView>(R.id.btnLeft)
            .withView(ConfirmLeftButtonBinder)
            .setClickAction(ConfirmLeftClickHandler(holder))
        // The right button gets no property binder; only its click is wired.
        view.findNullableActionViewHolder<SuperTextView>(R.id.btnRight)
            .setClickAction(ConfirmRightClickHandler(holder, fragment)::invoke)
    }
}
