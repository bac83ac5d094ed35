package com.valvozo.life.module.mthb

import android.view.View
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.valvozo.business.util.Dialog
import com.valvozo.life.R
import com.zx.common.utils.findNullableActionViewHolder

internal class NoTimesDialogBinder(private val message: String, private val holder: Dialog.DefaultStyleDialogHolder) {
    suspend fun invoke(view: View) {
        // The title text is fixed; only the description varies.
        view.findNullableActionViewHolder<TextView>(R.id.tvTitle)
            .withView(NoTimesTitleBinder)
        view.findNullableActionViewHolder<TextView>(R.id.tvDesc)
            .withView(NoTimesDescBinder(message))
        // The left button is hidden, so the right button is the only action.
        view.findNullableActionViewHolder<SuperTextView>(R.id.btnLeft)
            .withView(NoTimesHideButtonBinder)
        view.findNullableActionViewHolder<SuperTextView>(R.id.btnRight)
            .setClickAction(NoTimesRightClickHandler(holder)::invoke)
    }
}
