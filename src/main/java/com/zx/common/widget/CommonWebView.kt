package com.zx.common.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Same-named subclass in the widget package; adds nothing to the base view.
 */
open class CommonWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : com.zx.common.web.CommonWebView(context, attrs, defStyleAttr) {

}
