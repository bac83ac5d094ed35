package com.valvozo.life.module.mthb

import android.widget.TextView

internal class NoTimesDescBinder(private val message: String) : (TextView) -> Unit {
    override fun invoke(view: TextView) = bindDesc(view)

    private fun bindDesc(view: TextView) {
        // Shows the message as given, replacing any text already present.
        view.text = message
    }
}
