package com.valvozo.business.component

import android.view.Gravity
import com.zx.common.utils.showToast

/** Shared mutable defaults, starting at offset 0; a change affects every later defaulted toast. */
var defaultOffsetX = 0

var defaultGravity = Gravity.CENTER

/** Toast接口 */
interface Toaster {
    /** 显示toast */
    fun toast(text: CharSequence?, offsetX: Int = defaultOffsetX, gravity: Int = defaultGravity)
}

/** 提供默认的toast方法 */
object DefaultToaster : Toaster {
    override fun toast(text: CharSequence?, offsetX: Int, gravity: Int) = showToast(text, offsetX, gravity)
}
