/*
 * Decides from the cached app settings whether a newer app version exists and shows an update
 * dialog that downloads and installs it. checkUpdate compares the server versionCode with the
 * running app's, queries the download, and shows the dialog when the update is forced, the caller
 * asks, or the download call reports true. Each show is counted per version code in showCounts.
 * The dialog's confirm button starts a download whose listener drives the progress bar and
 * installs the file on success.
 */
package com.fenvevan.news.module.update

import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.View
import com.valvozo.business.Business
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.utils.UpdateUtils
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.base.BaseFragment
import com.zx.common.dialog.FragmentManagerEnvironmentComponent
import com.zx.common.dialog.bindToLifecycle
import com.zx.common.dialog.withProperty
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.AppUtils
import com.zx.common.utils.showToast
import com.zx.common.utils.runOrPost
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzDialogUpdateBinding
import java.io.File

object UpdateHelper {

    //发现新版本后展示的次数
    val showCounts = SparseIntArray()

    /**
     * For a forced update the dialog calls itself again after install or failure, so it keeps
     * coming back until the user updates.
     */
    @IgnoreException
    private fun showUpdateDialog(context: BaseFragment, url: String, isForce: Boolean) {
        Business.getDialog().showDefaultStyleDialog(
            FragmentManagerEnvironmentComponent.from(context).withProperty {
                    priority(-1)
                }.bindToLifecycle(

                context.requireActivity()
            ),
            R.layout.flq_dialog_update,
        ) {
            visible = !isForce
            val binding = QzzDialogUpdateBinding.bind(view)
            cancelable = false
            if (isForce) {
                // 强制更新时拦截返回键
                dialog?.setOnKeyListener { _, keyCode, _ ->
                    keyCode == KeyEvent.KEYCODE_BACK
                }
            }
            dialog?.window?.setWindowAnimations(android.R.style.Animation)

            // The assertions rely on checkUpdate having already found appSettings and upgrade
            // non-null.
            binding.qzzDialogUpdateDesc?.text = ApiInterface.appSettings!!.upgrade!!.desc
            // The button is hidden and made unclickable on tap, so one tap starts only one
            // download from this dialog.
            binding.qzzDialogUpdateConfirmBtn.setOnClickListener {
                binding?.qzzDialogUpdateConfirmBtn?.visibility = View.INVISIBLE
                binding?.qzzDialogUpdateConfirmBtn?.isClickable = false
                binding?.qzzDialogUpdateProgress?.visibility = View.VISIBLE
                binding?.qzzDialogUpdateProgress?.progress = 0
                binding?.qzzDialogUpdateProgress?.state = 102
                UpdateUtils.startDownloadOf(url, object : UpdateUtils.DownloadListener {
                    override fun onSuccess(file: File) {
                        binding?.qzzDialogUpdateProgress?.progress = 100
                        dialog?.dismiss()
                        runOrPost {
                            // For a forced update, the dialog reopens with the same url once the
                            // file is handed to installApk.
                            AppUtils.installApk(file)
                            if (isForce) {
                                showUpdateDialog(context, url, true)
                            }
                        }
                    }

                    override fun onFailed() {
                        // A non-forced update just closes; a forced one reopens so the user can
                        // retry.
                        showToast("下载失败，请检查网络情况")
                        dialog?.dismiss()
                        if (isForce) {
                            runOrPost {
                                showUpdateDialog(context, url, true)
                            }
                        }
                    }

                    override fun onProgress(current: Int) {
                        binding?.qzzDialogUpdateProgress?.state = 102
                        binding?.qzzDialogUpdateProgress?.progress = current
                    }
                })
            }
            // Removing the url's listener on dismiss stops download callbacks from reaching this
            // dialog's views after it closes.
            dialog?.setOnDismissListener {
                UpdateUtils.removeDownloadListener(url)
            }
        }
    }

    /**
     * 是否有新版本
     */
    fun hasNewVersion(): Boolean {
        val upgrade = ApiInterface.appSettings?.upgrade ?: return false
        // A null versionCode counts as 0, so with app version 5 it yields false.
        return (upgrade.versionCode ?: 0) > ActivityStackManager.appVersionCode
    }

    /**
     * 检查更新
     * @return true：弹出了更新框，false：未弹出。
     */
    @IgnoreException
    fun checkUpdate(content: BaseFragment, forceShowDialog: Boolean): Boolean {
        val app = ApiInterface.appSettings ?: return false
        val upgrade = app.upgrade ?: return false
        val code = upgrade.versionCode ?: 0
        if (code <= ActivityStackManager.appVersionCode) {
            return false
        }

        var hasNewVersion = false
        val url = upgrade.downloadUrl
        if (url.isNullOrEmpty()) {
            return false
        }
        // With no listener, the returned Boolean is the only thing used; an optional update
        // without forceShowDialog shows the dialog only when it is true.
        val isDownloaded = UpdateUtils.startDownloadOf(url, null)
        if (upgrade.force == true || forceShowDialog || isDownloaded) {
            // A null force flag is treated as not forced.
            showUpdateDialog(content, url, upgrade.force ?: false)
            hasNewVersion = true
            // SparseIntArray returns 0 for a missing key, so the first show of code 12 stores 1
            // and the second stores 2.
            val count = showCounts[code] + 1
            showCounts.put(code, count)
        }
        return hasNewVersion
    }

}
