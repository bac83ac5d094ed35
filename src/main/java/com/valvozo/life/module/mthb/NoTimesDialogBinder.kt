package com.valvozo.life.module.mthb

import android.view.View
import com.valvozo.business.util.Dialog
import com.valvozo.life.R
import com.zx.common.utils.findActionHolder

internal class NoTimesDialogBinder(private val message: String, private val holder: Dialog.DefaultStyleDialogHolder) {
    suspend fun invoke(view: View) {
        // The title text is fixed; only the description varies.
        view.findActionHolder(R.id.tvTitle)
            .property(NoTimesTitleBinder)
        view.findActionHolder(R.id.tvDesc)
            .property(NoTimesDescBinder(message))
        // The left button is hidden, so the right button is the only action.
        view.findActionHolder(R.id.btnLeft)
            .property(NoTimesHideButtonBinder)
        view.findActionHolder(R.id.btnRight)
            .onClick(NoTimesRightClickHandler(holder)::invoke)
    }
}
