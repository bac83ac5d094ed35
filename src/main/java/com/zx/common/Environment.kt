package com.zx.common

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.Window
import com.zx.common.base.IActivityResultComponent
import com.zx.common.base.IPermission
import com.zx.common.utils.ActivityStackManager

/**
 * 获取全局Application的Context。
 */
val applicationContext: Context
    get() = ActivityStackManager.getApplicationContext()

/**
 * 获取栈顶Activity。
 */
val currentActivity: Activity
    get() = ActivityStackManager.getTopActivity()!!

/**
 * 获取用于Activity间切换的工具。
 */
val currentIActivityResult: IActivityResultComponent by ActivityStackManager::currentIActivityResult

/**
 * 获取Application中的ContentResolver。
 */
val contentResolver: ContentResolver
    get() = ActivityStackManager.getApplication().contentResolver

/**
 * Each access reads the value ActivityStackManager holds at that moment.
 */
val currentIPermission: IPermission by ActivityStackManager::currentIPermission

/**
 * Goes through currentActivity, so this throws when no activity is on the stack.
 */
val contentView: View
    get() = currentActivity.findViewById(Window.ID_ANDROID_CONTENT)

/**
 * Lists permissions declared in the manifest, not the ones the user has granted; empty when it declares none.
 */
val requestedPermissions: Array<String>
    get()= packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions ?: emptyArray()

val packageManager: PackageManager by ActivityStackManager::packageManager

val packageName: String by ActivityStackManager::packageName

val appVersionCode: Int by ActivityStackManager::appVersionCode

val appVersionName: String? by ActivityStackManager::appVersionName

/**
 * Inlined, so each call site queries ActivityStackManager directly.
 */
inline val isDebuggable: Boolean
    get() = ActivityStackManager.isDebuggable()

fun exitApp(){
    ActivityStackManager.exitApp()
}

/**
 * 获得应用程序名称
 */
val appName: String by ActivityStackManager::applicationName

fun isAppInForeground() = !ActivityStackManager.isInBackground

/**
 * True only means the manifest declares the permission; a runtime grant may still be missing.
 */
fun hasPermission(permission: String): Boolean {
    return requestedPermissions.asList().contains(permission)
}
