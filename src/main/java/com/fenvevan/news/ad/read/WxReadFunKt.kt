package com.fenvevan.news.ad.read

import com.fenvevan.news.R
import com.fenvevan.news.baseUrl
import com.fenvevan.news.common.ApiInterface
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.getString
import com.zx.mj.wztt.wxapi.launchMiniProgram
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

fun clearWxReadAd() {
}

/**
 * 打开微信小程序，未给出时使用默认的小程序和页面。
 */
fun openWxMiniProgram(name: String?, path: String?) {
    // Fall back to the default applet and page when no name or path is given.
    val appletId = name ?: "YOUR_MINI_PROGRAM_ID"
    val pagePath = path ?: "pages/kefu/kefu"
    val channel = getString(R.string.channel)
    // sn is the current milliseconds times 1000 plus "android", e.g. 1234 becomes
    // "1234000android". uid becomes "null" without user info.
    launchMiniProgram(
        appletId,
        "$pagePath?ch=$channel&uid=${ApiInterface.userDetailInfo?.uid}&sn=${System.currentTimeMillis() * 1000}android"
    )
}

/**
 * 打开微信阅读广告.
 */
fun openWxReadAd() {
    ThreadUtil.launchOnIo {
        // A path in the setting is on the app's server (baseUrl).
        val httpUrl = getString(R.string.h5_mini_app_url).let { if (it.startsWith("/")) baseUrl + it else it }
        val request = Request.Builder()
            .url(httpUrl)
            .build()

        // A request failure is ignored, so no mini program opens.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                var name: String? = null
                var path: String? = null

                // A non-200 status or bad JSON leaves name and path null, so the defaults are
                // used.
                if (200 == response.code) {
                    runCatching {
                        response.body?.string()?.run {
                            // "data" holds a JSON string, so it is parsed a second time.
                            val data: JSONObject = JSONObject(JSONObject(this).getString("data"))
                            name = data.getString("applets")
                            path = data.getString("path")
                        }
                    }
                }
                response.close()
                openWxMiniProgram(name, path)
            }
        })
    }
}
