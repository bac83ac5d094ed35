/*
 * AgentWeb settings that turn on the wide viewport, apply caller settings and replace the default
 * downloader. The AgentWeb reference kept by bindAgentWebSupport is later used by setDownloader
 * for a fallback WebView lookup and its permission interceptor; if nothing was bound, both are
 * skipped or null. setDownloader finds a host activity and wraps the default download
 * implementation. Each request is saved under an MD5-of-url file name in the app download
 * directory with range requests on, and each queued task gets a listener that logs its start and
 * result and shows a toast on start.
 */
package com.fenvevan.news.common.web

import android.webkit.DownloadListener
import android.webkit.WebSettings
import android.webkit.WebView
import com.fenvevan.news.Global
import com.zx.common.download.DownloadImpl
import com.zx.common.download.DownloadListenerAdapter
import com.zx.common.download.DownloadingListener
import com.zx.common.download.Extra
import com.zx.common.download.ResourceRequest
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.Log
import com.zx.common.utils.MD5Utils
import com.zx.common.utils.showToast
import com.zx.common.utils.finder.ActivityFinder
import com.zx.common.web.agent.AgentWeb
import com.zx.common.web.agent.AgentWebSettingsImpl
import com.zx.common.web.agent.DefaultDownloadImpl
import com.zx.common.web.agent.IAgentWebSettings
import com.zx.common.web.agent.WebListenerManager
import android.net.Uri
import java.io.File

/**
 * settingsBlock runs last in toSetting, after the base and wide-viewport settings, so it can
 * override them.
 */
class WebSettingsImpl(private val settingsBlock: WebSettings.() -> Unit, ) : AgentWebSettingsImpl() {

    private var agentWeb: AgentWeb? = null

    override fun bindAgentWebSupport(agentWeb: AgentWeb?) {
        super.bindAgentWebSupport(agentWeb)
        this.agentWeb = agentWeb
    }

    // 配置文件内下载器
    override fun setDownloader(webView: WebView, listener: DownloadListener?): WebListenerManager? {
        // The activity is looked up in order from the given WebView, the bound agent's WebView,
        // then the top of the activity stack; if all fail, no downloader is set and null is
        // returned.
        var activity = ActivityFinder.getActivityFromView(webView)
        if (activity == null) {
            activity = ActivityFinder.getActivityFromView(agentWeb?.webCreator?.webView)
        }
        if (activity == null) {
            activity = ActivityStackManager.getTopActivity() ?: return null
        }
        return super.setDownloader(webView, object: DefaultDownloadImpl(activity,
            webView, agentWeb?.permissionInterceptor) {
            override fun createResourceRequest(url: String): ResourceRequest? {
                // Because the file name is the MD5 of the url, the same url always maps to the
                // same file in the download directory; the FileProvider authority is the package
                // name plus .ValvozoFileProvider.
                return DownloadImpl.getInstance().setContext(ActivityStackManager.getApplicationContext())
                    .setUrl(url)
                    .setDownloading(true)
                    .setRange(true)
                    .setFile(File(Global.getDownloadDir(), MD5Utils.md5(url)), ActivityStackManager.packageName + ".ValvozoFileProvider")
                    .offer()
                    .build()
                    .setTaskDuration(5)
                    .setBlockMaxTime(100000L)
            }

            override fun taskEnqueue(resourceRequest: ResourceRequest) {
                // The listener only adds logging and a start toast; every callback still calls the
                // adapter's own version and returns its result.
                resourceRequest.setDownloadListener(object: DownloadListenerAdapter() {

                    @DownloadingListener.MainThread
                    override fun onProgress(url: String?, downloaded: Long, length: Long, usedTime: Long) {
                        super.onProgress(url, downloaded, length, usedTime)
                    }

                    override fun onResult(throwable: Throwable?, path: Uri?, url: String?, extra: Extra?): Boolean {
                        Log.logd("onResult throwable=$throwable,path=$path,url=$url,extra=$extra")
                        return super.onResult(throwable, path, url, extra)
                    }

                    override fun onStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long, extra: Extra?) {
                        Log.logd("onStart url=$url,userAgent=$userAgent,contentDisposition=$contentDisposition,mimetype=$mimetype,contentLength=$contentLength,extra=$extra")
                        showToast("开始下载。。。。")
                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra)
                    }

                })
            }
        })
    }

    override fun toSetting(webView: WebView): IAgentWebSettings<*> {
        // Base settings are applied before the overrides below, and the method returns this
        // instance as the settings object.
        super.toSetting(webView)
        webView.settings.also {
            it.useWideViewPort = true
            settingsBlock(it)
        }
        return this
    }

}
