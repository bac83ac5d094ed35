/*
 * Writes the message given at construction into the confirm dialog's description view.
 */
package com.valvozo.life.module.mthb

import android.widget.TextView

internal class ConfirmDescBinder(private val message: String) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.text = message
    }
}
