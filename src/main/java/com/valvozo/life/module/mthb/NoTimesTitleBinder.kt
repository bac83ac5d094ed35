package com.valvozo.life.module.mthb

import android.widget.TextView

/**
 * Stateless singleton: the same title text for every dialog.
 */
internal object NoTimesTitleBinder : (TextView) -> Unit {
    override fun invoke(view: TextView) = bindTitle(view)

    private fun bindTitle(view: TextView) {
        view.text = buildString {
            append("确认信息")
        }
    }
}
