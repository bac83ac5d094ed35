package com.zx.common.apk

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import com.zx.common.currentIActivityResult
import com.zx.common.utils.AppUtils
import com.zx.common.utils.showToast

object Wechat {
    const val WECHAT_PACKAGE_NAME = "com.tencent.mm"
    var shareTitle = ""
    var shareDescription = ""

    fun isWechatInstalled() = AppUtils.isPackageInstalled(WECHAT_PACKAGE_NAME)

    /**
     * 只接受一个uri
     */
    fun shareImageToMoment(uri: Uri, description: CharSequence?, callback: () -> Unit) {
        // Shows a toast and returns early, so the callback never runs.
        if (!isWechatInstalled()) {
            showToast("请首先安装微信")
            return
        }

        val intent = Intent().apply {
            // An explicit component opens WeChat's timeline share screen directly, with no
            // chooser.
            component = ComponentName(
                WECHAT_PACKAGE_NAME,
                "com.tencent.mm.ui.tools.ShareToTimeLineUI"
            )
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/*"
            putExtra("Kdescription", description)
        }

        // The callback runs when the launched screen returns, whatever its result.
        currentIActivityResult.launch(intent) { callback() }
    }

    fun shareImagesToFriend(uri: Array<Uri?>, description: CharSequence?, callback: () -> Unit) {
        if (!isWechatInstalled()) {
            showToast("请首先安装微信")
            return
        }

        // Null entries are dropped; an empty array still sends the intent.
        val uris: Array<Uri> = uri.filterNotNull().toTypedArray()
        val intent = Intent().apply {
            component = ComponentName(
                WECHAT_PACKAGE_NAME,
                "com.tencent.mm.ui.tools.ShareImgUI"
            )
            action = Intent.ACTION_SEND_MULTIPLE
            type = "image/*"
            putExtra("Kdescription", description)
            // ACTION_SEND_MULTIPLE expects EXTRA_STREAM as an ArrayList of Uri.
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(*uris))
        }

        currentIActivityResult.launch(intent) { callback() }
    }
}
