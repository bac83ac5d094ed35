package com.valvozo.life.module.mthb

import android.view.View
import com.coorchice.library.SuperTextView

internal object NoTimesHideButtonBinder : (SuperTextView) -> Unit {
    override fun invoke(view: SuperTextView) = hideButton(view)

    private fun hideButton(button: SuperTextView) {
        // GONE rather than INVISIBLE, so the button takes no layout space.
        button.visibility = View.GONE
    }
}
