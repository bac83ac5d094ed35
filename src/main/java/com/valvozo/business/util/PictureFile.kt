package com.valvozo.business.util

import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.annotation.ChecksSdkIntAtLeast
import com.zx.common.appName
import com.zx.common.utils.bundleOfCachedWithDefault
import com.zx.common.utils.createSaveCacheStore
import java.io.File

/**
 * This flag is persisted in the save cache store and reads as true until something writes it.
 */
private val sp = createSaveCacheStore().bundleOfCachedWithDefault("shouldShowRequestStoragePermissionRationale", true)
var shouldShowRequestStoragePermissionRationale by sp

private val picturesDirectory: String = Environment.DIRECTORY_PICTURES

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
fun isScopedStorage() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

suspend fun insertPicture(file: File?): InsertPicture {
    return createInsertPicture(file)
}

private suspend fun createInsertPicture(file: File?) = InsertPicture(file).getInsertResult()

fun getMimeTypeForFile(file: File) =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "image/*"

// Android Q and later get a relative path below Pictures, older versions a file path
suspend fun getPictureSavePathAsync(file: File, shouldShowRequestStoragePermissionRationale: Boolean): String {
    // On 29 and later the result has no file name, for example "Pictures/<appName>". Before 29 it
    // does include one, for example "/Pictures/a.jpg".
    return if (isScopedStorage()) {
        "${Environment.DIRECTORY_PICTURES + File.separator}$appName"
    } else {
        // The result of mkdirs() is ignored, so a directory that cannot be created still yields
        // this path.
        if (shouldShowRequestStoragePermissionRationale) {
            val parentFile = File(Environment.getExternalStoragePublicDirectory(picturesDirectory), appName)
            parentFile.mkdirs()
            File(parentFile, file.name).path
        } else {
            "/$picturesDirectory/${file.name}"
        }
    }
}
