package com.fenvevan.news.utils

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.view.drawToBitmap
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.showToast
import com.zx.common.utils.isNull
import com.zx.common.utils.recycleBmp
import java.io.File
import java.io.FileOutputStream

/**
 * Uses DCIM/Screenshots only if it already exists; otherwise falls back to Pictures/Screenshots,
 * creating it when missing. The DCIM folder is never created.
 */
fun screenshotDirectory(): String {
    var path = "${
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
    }/Screenshots"

    if (!File(path).exists()) {
        path = "${
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .absolutePath
        }/Screenshots"
        File(path).run {
            if (!exists()) {
                mkdirs()
            }
        }
    }
    return path
}


fun saveBitmap(bitmap: Bitmap?, quality: Int, savePath: String): Boolean {
    // A null or recycled bitmap returns false without showing a toast.
    if (bitmap.isNull() || bitmap!!.isRecycled) return false

    var out: FileOutputStream? = null

    try {
        File(savePath).also {
            // Any existing file is deleted first, so the image replaces it.
            if (it.exists()) {
                it.delete()
            }
            it.createNewFile()
            val stream = FileOutputStream(it)
            out = stream
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            // Scanning makes the new image visible to gallery apps.
            MediaScannerConnection.scanFile(
                ActivityStackManager.getApplicationContext(),
                arrayOf(savePath),
                null,
                null
            )
        }
    } catch (e: Exception) {
        showToast("保存失败 ${e.message}")
        return false
    } finally {
        // Errors on close are swallowed, so the save still reports success.
        try {
            out?.close()
        } catch (e: Exception) {
        }
    }
    showToast("图片已成功保存到$savePath", Toast.LENGTH_LONG)
    return true
}

fun saveViewToFile(view: View, quality: Int, savePath: String): Boolean {
    // RGB_565 has no alpha, which the JPEG output could not keep anyway.
    val bitmap = view.drawToBitmap(Bitmap.Config.RGB_565)
    val isSuccess = saveBitmap(bitmap, quality, savePath)
    // Recycled whether or not saving succeeded.
    bitmap.recycleBmp()
    return isSuccess

}
