package com.zx.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class SetClipBoardAction(
    val text: CharSequence?,
    val showToast: Boolean,
    val prefix: String
) : () -> Unit {
    override fun invoke() {
        val text = text
        // Null or empty text is never copied. The toast is the only feedback.
        if (text.isNullOrEmpty()) {
            if (showToast) {
                showToast("${prefix}内容为空，无法复制！")
            }
            return
        }
        val clipboard = ActivityStackManager.getCurrentContext()
            .getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText(null, text)
        // Without a clipboard service it returns without any toast.
        if (clipboard == null) return
        // A failure goes to Mock.mock instead of being thrown, and the success toast is skipped.
        try {
            clipboard.setPrimaryClip(clip)
            if (showToast) {
                showToast("${prefix}复制成功！")
            }
        } catch (e: Throwable) {
            Mock.mock(e)
        }
    }
}
