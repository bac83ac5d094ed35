package com.fenvevan.news.utils

import android.app.Dialog
import android.widget.TextView
import com.fenvevan.news.R

class ShareBottomDialog(val dialog: Dialog) {
    /**
     * Views are looked up on first access, so the dialog content must be set by then; a missing id
     * fails at that access.
     */
    val tvTitle: TextView by lazy { dialog.findViewById<TextView>(R.id.tv_main_title) }
    val btnLeft: TextView by lazy { dialog.findViewById<TextView>(R.id.btn_left) }
    val btnCenter: TextView by lazy { dialog.findViewById<TextView>(R.id.btn_center) }
    val btnRight: TextView by lazy { dialog.findViewById<TextView>(R.id.btn_right) }
    val btnBottom: TextView by lazy { dialog.findViewById<TextView>(R.id.cancel_button) }
}
