/*
 * Copies the text through SetClipBoardAction, with an optional toast and prefix.
 */
package com.zx.common.utils

fun CharSequence?.copyToClipboard(showToast: Boolean = true, prefix: String = "") =
    SetClipBoardAction(this, showToast, prefix).invoke()
