package com.valvozo.business.component

import android.view.Gravity
import android.widget.Toast
import com.zx.common.utils.showToast

/** Shared mutable defaults, starting at the short duration; a change affects every later defaulted toast. */
var defaultDuration = Toast.LENGTH_SHORT

var defaultGravity = Gravity.CENTER

/** Toast接口 */
interface Toaster {
    /** 显示toast */
    fun toast(text: CharSequence?, duration: Int = defaultDuration, gravity: Int = defaultGravity)
}

/** 提供默认的toast方法 */
object DefaultToaster : Toaster {
    override fun toast(text: CharSequence?, duration: Int, gravity: Int) = showToast(text, duration, gravity)
}
