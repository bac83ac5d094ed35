package com.fenvevan.news.common.web

import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenvevan.news.Global
import com.zx.common.utils.readClipBoard
import java.util.Locale

/**
 * 在H5页面跳转内部支付
 */
suspend fun payWebJs(content: String, payType: String) {
    // Empty content falls back to the clipboard only when Global.manualServer is set.
    val data = if (content.isEmpty() && Global.manualServer) {
        readClipBoard()
    } else {
        content
    }
    if (!data.isNullOrEmpty()) {
        // Trimmed and lowercased, so " WX " matches; any other type does nothing.
        when (payType.lowercase(Locale.getDefault()).trim()) {
            "wx" -> {
                LiveEventBus.get("qzz_invoke_pay_by_wx", String::class.java).post(data)
            }
        }
    }
}
