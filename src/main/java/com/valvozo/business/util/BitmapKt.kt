package com.valvozo.business.util

import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.os.Environment
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.bitmapMd5
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**获取存储路径*/
fun getDcimPath(): String =
    ActivityStackManager.getApplicationContext()
        .getExternalFilesDir(Environment.DIRECTORY_DCIM)!!.absolutePath

/**
 * bitmap保存到本地&相册
 */
suspend fun Bitmap.saveBitmap(
    insert2Gallery: Boolean,
    quality: Int = 100,
    format: CompressFormat = CompressFormat.JPEG,
    block: suspend () -> String = {
        bitmapMd5(quality, format)
    }
): ImageFileWrapper {
    // Name defaults to the bitmap's MD5 for this quality and format, so an identical save
    // overwrites one file; JPEG gives "<md5>.jpeg".
    val file = File(getDcimPath(), "${block()}.${format.name.lowercase(Locale.getDefault())}")
    writeBitmap(file, quality, format)
    if (!file.exists()) return ImageFileWrapper(local = true)
    if (!insert2Gallery) return ImageFileWrapper(file, local = true)
    val result = insertPicture(file)
    return if (result.isInsertComplete()) {
        ImageFileWrapper(result.insertedFile, result.insertedUri, false)
    } else {
        // Gallery insert failed: neither file nor uri is returned.
        ImageFileWrapper(local = true)
    }
}

/**
 * 写入bitmap到指定文件
 */
fun Bitmap.writeBitmap(
    file: File,
    quality: Int,
    format: CompressFormat
) {
    // Write errors are printed and the incomplete file is removed, so saveBitmap returns a wrapper
    // without a file.
    runCatching {
        if (file.exists()) file.delete()
        file.parentFile?.let {
            if (!it.exists()) it.mkdirs()
        }
        FileOutputStream(file).use { it1 ->
            BufferedOutputStream(it1).use {
                check(compress(format, quality, it)) { "compress returned false" }
            }
        }
    }.onFailure {
        file.delete()
        it.printStackTrace()
    }
}
