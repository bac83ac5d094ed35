package com.zx.common.utils

suspend fun readClipBoard(): String? {
    // Null when ClipDataManager gives no clip.
    val clipData = ClipDataManager.awaitClip() ?: return null
    Log.logd("description=" + clipData.description)
    val count = clipData.itemCount
    (0 until count).forEach { i ->
        val item = clipData.getItemAt(i)
        val text = item?.text?.toString()
        // When no item has text, the last item's null is returned
        if (text != null || i == count - 1) {
            return text
        }
    }
    // Reached only when the clip holds no items.
    return ""
}
