package com.valvozo.business.util

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.format.DateUtils
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.zx.common.base.PermissionResult
import com.zx.common.base.requestSinglePermission
import com.zx.common.contentResolver
import com.zx.common.contentView
import com.zx.common.currentIPermission
import com.zx.common.hasPermission
import com.zx.common.utils.Mock
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.showToast
import java.io.File
import java.io.FileInputStream

data class InsertPicture(
    // 源文件
    val oriFile: File? = null,
    // 最后被处理过的Uri
    val insertedUri: Uri? = null,
    // 最后被存储到的File
    val insertedFile: File? = null,
) {
    /**
     * 从源文件开始获取插入到图片库后的结果，遵循:
     * 1. 先查询图片库中，是否有和源文件保存路径及displayName都相同的图片，如果DB中有则使用该Uri
     * 2. 如果没有，就插入文件
     * 3. 最后通过Uri解析出被存储到的文件
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun getInsertResult(): InsertPicture = ThreadUtil.runOnBackground {
        // 已经处理完成或没有源文件，可以直接返回了
        if (isInsertComplete() || oriFile == null) return@runOnBackground this@InsertPicture
        val granted = checkOrRequestPermission()
        // Only M through P require the runtime grant, and there a refusal yields an empty result
        // rather than the receiver. Other versions carry on even when not granted.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.M..Build.VERSION_CODES.P && !granted) return@runOnBackground InsertPicture()
        // A known Uri without a file only needs its path resolved, so the query and insert steps
        // are skipped.
        if (insertedUri != null) {
            if (insertedFile == null) {
                return@runOnBackground resolveFileFromUri(this@InsertPicture)
            }
            return@runOnBackground this@InsertPicture
        }
        // 查询
        val query = queryUriByFile(this@InsertPicture, granted)
        if (query.isInsertComplete()) return@runOnBackground query
        // 插入
        val insert = insert(query, granted)
        if (insert.isInsertComplete()) return@runOnBackground insert
        // 查询
        resolveFileFromUri(insert)
    }

    private fun hasInsertedUri(): Boolean = insertedUri != null

    /**
     * 将文件插入到图片库中，返回包含被插入后的[Uri]的结果
     */
    private suspend fun insert(picture: InsertPicture, granted: Boolean): InsertPicture {
        val file = picture.oriFile ?: return picture
        val resolver = contentResolver
        val mimeType = getMimeTypeForFile(file)
        val currentTimeMillis = System.currentTimeMillis()
        // 获取图片的保存路径
        val path = getPictureSavePathAsync(file, granted)
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        if (isScopedStorage()) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, path)
            // 设置相片过期时间，写入完成前标记为待处理
            values.put(
                MediaStore.MediaColumns.DATE_EXPIRES,
                (currentTimeMillis + DateUtils.DAY_IN_MILLIS) / 1000
            )
            // IS_PENDING=1 keeps the row hidden from other apps until the bytes are written.
            // DATE_EXPIRES is in seconds, e.g. now=1,000,000 ms gives (1,000,000+86,400,000)/1000
            // = 87,400, so an entry left pending can be cleaned up a day later.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        } else {
            values.put(MediaStore.Images.Media.DATA, path)
        }
        // MediaStore date columns take seconds, not milliseconds.
        val date = currentTimeMillis / 1000
        values.put(MediaStore.Images.Media.DATE_ADDED, date)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, date)
        // 插入到图片库中
        val uri = resolver.insert(imageContentUri, values) ?: return this

        try {
            // The whole source is read into memory before writing. If no stream is returned,
            // nothing is written but the row is still updated below.
            resolver.openOutputStream(uri)?.use { outputStream ->
                outputStream.write(FileInputStream(file).use { it.readBytes() })
            }
            // Cleared so the update sends only the pending and expiry columns.
            values.clear()
            if (isScopedStorage()) {
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                values.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
                // 更新ContentValues，标记文件
                resolver.update(uri, values, null, null)
                // Scoped storage gives no path here; getInsertResult fills insertedFile through
                // resolveFileFromUri.
                return InsertPicture(file, uri, null)
            } else {
                val savedFile = File(path)
                // The legacy path is the DATA value written above; it is kept only if the file now
                // exists.
                return InsertPicture(file, uri, if (savedFile.exists()) savedFile else null)
            }
        } catch (it: Throwable) {
            it.printStackTrace()
            Mock.mock(it)
        }
        // On any failure the receiver is returned, not picture.
        return this
    }

    private val imageContentUri: Uri
        get() =
            if (isScopedStorage()) MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /**
     * Complete only when both the Uri and the stored file are known.
     */
    fun isInsertComplete(): Boolean = hasInsertedUri() && insertedFile != null

    /**
     * 使用[Uri]解析插入的文件
     */
    private suspend fun resolveFileFromUri(picture: InsertPicture): InsertPicture {
        val file = picture.oriFile ?: return this
        val uri = picture.insertedUri ?: return this
        try {
            contentResolver.query(
                uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null
            )?.use { cursor ->
                if (cursor.moveToNext()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val filePath = cursor.getString(columnIndex)
                    val dataFile = filePath?.let { File(it) }
                    return InsertPicture(file, uri, dataFile?.takeIf(File::exists))
                }
            }
        } catch (it: Throwable) {
            Mock.mock(it)
            it.printStackTrace()
        }

        return this
    }

    /**
     * 查询图片库，看看是否存在保存路径和文件名都相同的图片
     */
    private suspend fun queryUriByFile(picture: InsertPicture, granted: Boolean): InsertPicture {
        val file = picture.oriFile ?: return picture
        try {
            val resolver = contentResolver
            // 一般使用relaPath
            val path = getPictureSavePathAsync(file, granted)
            val selection = if (isScopedStorage()) {
                "${MediaStore.Images.Media.RELATIVE_PATH} LIKE ? AND ${MediaStore.Images.Media.DISPLAY_NAME} = ?"
            } else {
                "${MediaStore.Images.Media.DATA} LIKE ? AND ${MediaStore.Images.Media.DISPLAY_NAME} = ?"
            }
            // LIKE with % on both sides matches the path anywhere in the column, e.g.
            // "Pictures/App/" also matches a deeper folder.
            val args = arrayOf("%$path%", file.name)
            val imageContentUri = imageContentUri
            // 再尝试着到MediaStore中查找是否存在？
            resolver.query(
                imageContentUri, arrayOf(
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA), selection, args, "${MediaStore.Images.Media._ID} DESC"
            )?.use { mediaCursor ->
                if (mediaCursor.moveToNext()) {
                    val id = mediaCursor.getLong(mediaCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                    val data = mediaCursor.getString(mediaCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    // The DATA file is kept only if it exists, as in resolveFileFromUri.
                    return InsertPicture(file, ContentUris.withAppendedId(imageContentUri, id), data?.let { File(it) }?.takeIf(File::exists))
                }
            }
        } catch (it: Throwable) {
            it.printStackTrace()
            Mock.mock(it)
        }
        return this
    }

    private fun requestPermissionFromSnackbar(view: View) {
        currentIPermission.requestSinglePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, ::onPermissionResult)
    }

    /**
     * A later grant only shows a toast; it does not resume the insert that already returned.
     */
    private fun onPermissionResult(it: PermissionResult) {
        if (it.isGranted()) {
            showToast("权限已打开")
        }
    }

    suspend fun checkOrRequestPermission(): Boolean {
        // Scoped storage and versions below 6.0 need no runtime request.
        if (isScopedStorage() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 分区存储已启用或者小于6.0，不需要权限
            return true
        }
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (currentIPermission.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).isGranted()) {
                // 写文件权限存在，后续的查询不需要申请读文件权限
                // 如果已经拥有了权限，直接在继续就可以
                return true
            } else {
                // 文件存储权限不存在申请权限的弹框
                if (shouldShowRequestStoragePermissionRationale) {
                    // The rationale flag is updated from this request's result.
                    val result = showStoragePermissionDialogIfNeed()
                    shouldShowRequestStoragePermissionRationale = result.shouldShowRationale()
                    return result.isGranted()
                } else {
                    // Snackbar must be shown on the main thread; this call returns false without
                    // waiting for the user's action.
                    ThreadUtil.runOnMain {
                        Snackbar.make(contentView, "请先打开外部存储读写权限", Snackbar.LENGTH_LONG)
                            .setTextColor(Color.WHITE)
                            .setBackgroundTint(Color.BLACK).setAction("打开权限", ::requestPermissionFromSnackbar)
                            .show()
                    }
                }
            }
        }
        // 权限不存在
        return false
    }

    override fun toString(): String =
        "InsertPictureResult(oriFile=$oriFile, insertedUri=$insertedUri, insertedFile=$insertedFile)"
}
