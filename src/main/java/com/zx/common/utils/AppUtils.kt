package com.zx.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object AppUtils {
    private val WECHAT_PACKAGE = "com.tencent.mm"
    private val QQ_PACKAGE = "com.tencent.mobileqq"

    fun getWechatPackage() = WECHAT_PACKAGE

    fun installApk(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)

        // Required because the application context, not an activity, starts the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority must match the FileProvider declared in the manifest.
            val uri = FileProvider.getUriForFile(
                ActivityStackManager.getApplicationContext(),
                "${ActivityStackManager.getApplicationContext().packageName}.fileProvider",
                file
            )
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
        }

        ActivityStackManager.getApplicationContext().startActivity(intent)
    }

    fun isPackageInstalled(pkgName: String): Boolean {
        // Any lookup failure, not only a missing package, yields false.
        return try {
            ActivityStackManager.getApplicationContext().packageManager.getPackageInfo(pkgName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun joinQqGroup(context: Context, qqNum: String) {
        if (!isPackageInstalled(QQ_PACKAGE)) {
            showToast("请安装最新版QQ，否则无法跳转到客服QQ群!")
            return
        }

        //jump to qq group
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=$qqNum&card_type=group&source=external")
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Throwable) {
            // failures to open QQ are ignored
        }
    }
}
