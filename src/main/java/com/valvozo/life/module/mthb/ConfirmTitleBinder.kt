/*
 * Sets the confirm dialog's title to the fixed purchase label.
 */
package com.valvozo.life.module.mthb

import android.widget.TextView

internal object ConfirmTitleBinder : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.text = "确认购买"
    }
}
