/*
 * Downloads an APK over HTTP with OkHttp into the Download folder under external storage and names
 * the file after the MD5 hash of its URL. The listener map, the in-progress map and the completion
 * flags in the "save_download" preferences all use that hash as their key. startDownload checks
 * the running state and any finished file first, and only then enqueues a request. The response is
 * streamed to disk from OkHttp's callback thread, and every listener callback is posted to the
 * main-thread handler. The timeout fields must be set before the first download, because the
 * client is built lazily from them only once.
 */
package com.fenvevan.news.utils

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.MD5Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * desc: OKHTTP下载工具
 */
@Suppress("MemberVisibilityCanBePrivate")
class UpdateUtils {

    /**
     * These values are read only when the lazy client is first built, so changing them afterwards
     * has no effect.
     */
    var connectTimeoutSeconds = 30
    var writeTimeoutSeconds = 30
    var readTimeoutSeconds = 30

    private val client : OkHttpClient by lazy { buildClient() }

    /**
     * OkHttp calls its Callback on a background thread, so listener calls are posted here to run
     * on the main thread.
     */
    private val handler : Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    interface DownloadListener {
        fun onSuccess(file: File)
        fun onFailed()
        fun onProgress(progress: Int)
    }

    /**
     * Both maps hold one entry per URL hash, so registering again for the same URL replaces the
     * earlier listener.
     */
    private val downloadListeners = Collections.synchronizedMap(mutableMapOf<String, DownloadListener?>())
    /**
     * The flag is true while a request for that hash is in flight, and publishFailure or
     * publishSuccess sets it back to false.
     */
    private val downloadingStates = Collections.synchronizedMap(mutableMapOf<String, Boolean>())

    companion object {

        var instance = UpdateUtils()

        /**
         * 移除下载监听
         *
         * @param url 下载地址
         */
        fun removeDownloadListener(url: String?) {
            instance.removeListener(url)
        }

        /**
         * 根据下载链接创建线程下载
         *
         * @param url 下载地址
         * @return boolean 是否已下载完成
         */
        fun startDownloadOf(url: String?, listener: DownloadListener?): Boolean {
            // A null or empty URL returns false without touching any listener.
            if (url == null || url.isEmpty()) {
                return false
            }
            return instance.startDownload(url, listener)
        }

    }

    /**
     * 移除下载监听
     *
     * @param url 下载地址
     */
    fun removeListener(url: String?) {
        if (url == null) return
        downloadListeners.remove(MD5Utils.md5(url))
    }

    /**
     * 根据下载链接创建线程下载
     *
     * @param url 下载地址
     * @return boolean 是否已下载完成
     */
    fun startDownload(url: String, listener: DownloadListener?): Boolean {
        val md5 = MD5Utils.md5(url)
        // Passing null detaches the previous listener, and a running download then continues
        // without reporting.
        if (listener != null) {
            downloadListeners[md5] = listener
        } else {
            downloadListeners.remove(md5)
        }
        // If a download for this URL is already running, only the listener swap above takes effect
        // and no second request is made.
        if(downloadingStates.containsKey(md5) && downloadingStates[md5] == true) {
            return false
        }
        val fileName = "$md5.apk"
        val download = File(Environment.getExternalStorageDirectory(), "Download")
        val file = File(download, fileName)
        // A file with no completion flag is treated as partial and deleted. With the flag set,
        // success is reported and true is returned without any network call.
        if (file.exists()) {
            if (!isDownloaded(md5)) { // 文件没有下载完成
                file.delete() // 删除未完成的下载并且重新下载
            } else {
                publishSuccess(md5, file)
                return true
            }
        }

        val request = Request.Builder()
                .url(url)
                .build()

        // The flag is set before enqueueing, so a second call made during the request is stopped
        // by the check above.
        downloadingStates[md5] = true
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                publishFailure(md5)
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.code != 200) {
                    response.close()
                    publishFailure(md5)
                    return
                }
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    val body = response.body!!
                    inputStream = body.byteStream()
                    val totalLength = body.contentLength()
                    val output = File(download, fileName)
                    outputStream = FileOutputStream(output)
                    var downloadLength: Long = 0
                    val buffer = ByteArray(10240)
                    var len = inputStream.read(buffer)
                    while (len != -1) {
                        outputStream.write(buffer, 0, len)
                        downloadLength += len.toLong()
                        // For example, 5120 of 20480 bytes gives 25.
                        val progress = (downloadLength * 1.0f / totalLength * 100).toInt()
                        publishProgress(md5, progress)
                        len = inputStream.read(buffer)
                    }
                    outputStream.flush()
                    // The flag is committed before success is published, so the next call finds
                    // the file complete.
                    saveDownloadedFlag(md5, true) // 记录已经下载完毕的标记
                    publishSuccess(md5, output)
                } catch (error: Exception) {
                    publishFailure(md5)
                } finally {
                    // Each close is wrapped separately, so a failure on one stream still lets the
                    // other close.
                    runCatching { inputStream?.close() }
                    runCatching { outputStream?.close() }
                }
            }
        })
        // false means the download was started, not that it finished.
        return false
    }

    fun publishProgress(md5: String, progress: Int) {
        // The listener is looked up again inside the posted block, so one removed in the meantime
        // is not called.
        if (downloadListeners.containsKey(md5)) {
            handler?.post {
                downloadListeners[md5]?.onProgress(progress)
            }
        }
    }

    fun publishFailure(md5: String) {
        // Clearing the running flag allows a retry. Clearing the completion flag makes the next
        // start delete the leftover file.
        downloadingStates[md5] = false
        // 清除已经下载完毕的标记
        saveDownloadedFlag(md5, false)
        if (downloadListeners.containsKey(md5)) {
            handler?.post {
                downloadListeners[md5]?.onFailed()
            }
        }
    }

    private fun buildClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(connectTimeoutSeconds.toLong(), TimeUnit.SECONDS)
                .writeTimeout(writeTimeoutSeconds.toLong(), TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds.toLong(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()
    }

    /**
     * This returns false for a hash that has never been stored.
     */
    fun isDownloaded(md5: String): Boolean {
        return ActivityStackManager.getApplication()
            .getSharedPreferences("save_download", Context.MODE_PRIVATE)
            .getBoolean(md5, false)
    }

    /**
     * commit writes synchronously and blocks the calling thread until the write is done.
     */
    fun saveDownloadedFlag(md5: String, downloaded: Boolean) {
        ActivityStackManager.getApplication()
            .getSharedPreferences("save_download", Context.MODE_PRIVATE)
            .edit()
            .putBoolean(md5, downloaded)
            .commit()
    }

    fun publishSuccess(md5: String, output: File) {
        downloadingStates[md5] = false
        if (downloadListeners[md5] != null) {
            saveDownloadedFlag(md5, false) // 清除已经下载完毕的标记
            if (downloadListeners.containsKey(md5)) {
                handler?.post {
                    downloadListeners[md5]?.onSuccess(output)
                }
            }
        }
    }

}
