package com.valvozo.business.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valvozo.business.Business
import com.valvozo.business.R
import com.zx.common.base.IPermission
import com.zx.common.base.PermissionResult
import com.zx.common.base.requestSinglePermission
import com.zx.common.currentIPermission
import com.zx.common.dialog.EnvironmentProperty
import com.zx.common.dialog.bindToLifecycle
import com.zx.common.dialog.withComponentOrSelf
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.Log
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * runCatching swallows any failure to start the settings screen, so callers never see an exception
 * from here.
 */
fun openAppSettingsFromRationale() {
    runCatching {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${ActivityStackManager.packageName}"))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        ActivityStackManager.startActivity(intent)
    }
}

fun hasPermission(context: Context, permission: String): Boolean {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * If the permission is already held, the callback runs on an IO thread with no dialog. Otherwise a
 * notice dialog is shown and the system prompt only appears after its button is tapped.
 */
fun IPermission.showPermissionDialogIfNeed(permission: String, name: String, purpose: String, callback: PermissionResult.() -> Unit) {
    val permissionResult = checkPermission(permission)
    if (permissionResult.isGranted()) {
        Log.logd("enter this line 987")
        ThreadUtil.launchOnIo {
            callback(permissionResult)
        }
    } else {
        Log.logd("enter this line 994")
        Business.getDialog().showDefaultStyleDialog(
            EnvironmentProperty.create(fragmentActivity).withComponentOrSelf().bindToLifecycle(fragmentActivity),
            R.layout.layout_dialog_permission_notice
        ) {
            findView<TextView>(R.id.dialog_permission_name).text = name
            findView<TextView>(R.id.dialog_permission_purpose).text = purpose
            // The dialog cannot be cancelled, so it can only be left through its button or the
            // action below.
            cancelable = false
            // The action hands over the result of the first check, not a fresh one.
            onCancel {
                callback(permissionResult)
            }
            findView<View>(R.id.dialog_permission_btn).setOnClickListener {
                dismiss()
                this@showPermissionDialogIfNeed.requestSinglePermission(permission) { result ->
                    if (result.isGranted()) {
                        ThreadUtil.launchOnIo {
                            callback(result)
                        }
                    } else {
                        // 无法二次询问，去系统设置界面设置
                        if (!result.shouldShowRationale()) {
                            openAppSettingsFromRationale()
                        }
                        ThreadUtil.launchOnIo {
                            callback(result)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The dialog is built on the main thread. The suspended caller resumes only when the callback
 * fires, so a denial that never reaches it leaves the caller waiting.
 */
suspend fun showStoragePermissionDialogIfNeed(): PermissionResult = ThreadUtil.runOnMain {
    suspendCancellableCoroutine { cancellableContinuation ->
        requestStoragePermission {
            cancellableContinuation.resume(this)
        }
    }
}

fun requestStoragePermission(callback: PermissionResult.() -> Unit) {
    currentIPermission.showPermissionDialogIfNeed(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", "您授予的存储权限用于保存图片，便于分享", callback)
}
