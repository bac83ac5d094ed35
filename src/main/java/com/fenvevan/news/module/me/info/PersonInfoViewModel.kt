package com.fenvevan.news.module.me.info

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.valvozo.business.component.BusinessViewModel
import com.fenvevan.news.Global
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.UserDetailInfoRepository
import com.fenvevan.news.common.requestApi
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.storeProperty
import kotlinx.coroutines.delay
import java.io.File
import java.text.DecimalFormat

class PersonInfoViewModel(application: Application, savedStateHandle: SavedStateHandle)
    : BusinessViewModel(application, savedStateHandle) {

    /**
     * 退出登录
     */
    fun logout() {
        val token = ApiInterface.sessionId
        // With no token there is no session to end, so no request, toast or local logout happens.
        if (token.isNullOrEmpty())
            return

        requestApi {
            showLoading()
            logout()
        }.onComplete {
            // Runs whether the request succeeds or fails, so the local session is always cleared
            // once a token exists.
            Global.logout()
            hideLoading()
            toast("已退出登录！")
        }.execute {
        }

    }

    /**
     * 修改性别
     */
    fun updateGender(gender: String) {
        updateUserInfo("性别", gender, "")
    }

    /**
     * 修改用户信息
     */
    fun updateUserInfo(editName: String, gender: String, birth: String) {
        requestApi {
            showLoading()
            updateUserInfo(gender, birth, "", "")
        }.onSuccess {
            if (it.isSuccess()) {
                toast("${editName}修改成功")
                ApiInterface.userDetailInfo = it.result
                UserDetailInfoRepository.userDetailInfoLiveData.postValue(it.result)
            } else {
                // A non-empty server message takes priority over the generic failure text.
                if (!it.message.isNullOrEmpty()){
                    toast(it.message)
                }else{
                    toast("${editName}修改失败")
                }
            }
        }.onFailure {
            toast("${editName}修改失败")
        }.onComplete {
            hideLoading()
        }.execute {}
    }

    /**
     * 清理缓存
     * 清理图片磁盘缓存
     */
    fun clearCache() {
        ThreadUtil.launchOnIo {
            showLoading()
            try {
                val context: Application = ActivityStackManager.getApplication()
                // Glide requires disk cache clearing off the main thread, hence the IO launch.
                // Failures are swallowed so the size refresh and toast still run.
                Glide.get(context).clearDiskCache()
            } catch (ignored: Throwable) {
            }
            delay(1000)
            getCacheSize()
            hideLoading()
            toast("清理完毕")
        }
    }

    /**
     * 获取缓存大小
     */
    fun getCacheSize() {
        ThreadUtil.launchOnIo {
            val imgDir: File? = Glide.getPhotoCacheDir(ActivityStackManager.getApplicationContext())
            // Measures the parent of Glide's photo cache folder, so other files in that folder
            // count too.
            val cacheDir: File? = imgDir!!.parentFile

            val cacheSize = if (cacheDir != null) {
                getDirSize(cacheDir)
            } else {
                0L
            }
            cacheSizeResult.postValue(formatSize(cacheSize))
        }
    }

    internal val cacheSizeResult: MutableLiveData<String> by storeProperty<String>()

    companion object {

        /**
         * 目录大小，子目录自身的大小也计入
         */
        fun getDirSize(file: File?): Long {
            // Counts each subdirectory's own length as well as its contents, so the total can
            // exceed the summed file sizes. A path that is not a directory, or null, yields 0.
            return file?.run {
                if (!isDirectory) {
                    return 0
                }
                val files = listFiles()
                var len: Long = 0
                files.forEach {
                    val length = when {
                        it.isFile -> it.length()
                        it.isDirectory -> {
                            len += it.length()
                            getDirSize(it)
                        }
                        else -> 0L
                    }
                    len += length
                }
                return len
            } ?: 0
        }

        fun formatSize(size: Long): String {
            // 小于88KB时按0处理
            val size1 = if (size < 88 * 1024) {
                0L
            } else {
                size
            }
            val df = DecimalFormat("#.00")
            val sizeByte: Double = size1.toDouble() / gbUnit
            // Picks the largest unit that gives at least 1, with two decimals: 1572864 bytes
            // becomes "1.50MB".
            return if (sizeByte >= 1) {
                df.format(sizeByte) + "GB"
            } else {
                val sizeKb: Double = size1.toDouble() / mbUnit
                if (sizeKb >= 1) {
                    df.format(sizeKb) + "MB"
                } else {
                    val sizeK: Double = size1.toDouble() / kbUnit
                    if (sizeK >= 1) {
                        df.format(sizeK) + "KB"
                    } else {
                        "${size1}B"
                    }
                }
            }
        }

        private const val kbUnit = 1024.0
        // 1024 squared; gbUnit below is 1024 cubed.
        private const val mbUnit = 1.048576E6
        private const val gbUnit = 1.073741824E9

    }

}
