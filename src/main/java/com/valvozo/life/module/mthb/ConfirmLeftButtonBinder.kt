/*
 * Sets the confirm dialog's left button text to the fixed cancel label.
 */
package com.valvozo.life.module.mthb

import com.coorchice.library.SuperTextView

internal object ConfirmLeftButtonBinder : (SuperTextView) -> Unit {
    override fun invoke(view: SuperTextView) {
        view.text = "取消"
    }
}
