package com.fenvevan.news.bridge.taobao

import android.view.View
import androidx.collection.ArrayMap
import com.alibaba.android.arouter.launcher.ARouter
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.checkPlatform
import com.valvozo.business.throwable.handle
import com.fenvevan.news.R
import com.fenvevan.news.bean.GoodsDetailDataBean
import com.fenvevan.news.bean.TaobaoAuthorizeBean
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.GoodsDetailInfoRepository
import com.fenvevan.news.utils.AlbcUtils
import com.zx.common.base.BaseActivity
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.newArrayMap
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.toNoNullViewHolder

// Authorize data cached per session id
private val pids: ArrayMap<String, String?> = newArrayMap()
private val appKeys: ArrayMap<String, String?> = newArrayMap()
private val urls: ArrayMap<String, String?> = newArrayMap()
private val authorizeBeans: ArrayMap<String, TaobaoAuthorizeBean?> = newArrayMap()

suspend fun authorizeOrOpenById(goodsId: String?, code: String = "0", openDirectly: Boolean = false, callback: AuthorizeCallback.() -> Unit = {}) {
    if (goodsId.isNullOrEmpty()) return
    authorizeOrOpenGoodsDetail(code, {
        AuthorizeCallback(this).callback()
    }, goodsId, openDirectly)
}

private suspend fun authorizeOrOpenGoodsDetail(code: String, callback: suspend Authorize.() -> Unit, goodsId: String?, openDirectly: Boolean) {
    if (goodsId.isNullOrEmpty()) return
    ThreadUtil.runOnBackground {
        val authorize = Authorize()
        // The callback runs before the login check, so its handlers are set before any of them
        // fire.
        authorize.callback()
        if (!Business.isLoggedOut()) {
            authorize.onNotLogin()
            Business.go("/ui/valvozo/login")
            return@runOnBackground
        }
        val authorizeBean = getTaoBaoAuthorizeInfo() ?: return@runOnBackground
        if (!authorizeBean.isBeanAuthorized()) {
            ThreadUtil.runOnMain {
                ensureAuthorized()
            }
            return@runOnBackground
        }
        authorize.onAuthorized()
        // Opening directly skips the goods info request and onGoodsDetail.
        if (openDirectly) {
            AlbcUtils.openGoodsDetail(goodsId, getAppKey(), getPid())
            return@runOnBackground
        }
        val goodsDetailDataBean = goodsId.refreshGoodsInfo(code = code) ?: return@runOnBackground
        authorize.onGoodsDetail(goodsDetailDataBean)
        val jumpUrl = goodsDetailDataBean.clickUrl
        // clickUrl is preferred; with neither clickUrl nor itemId nothing is opened.
        if (jumpUrl.isNullOrEmpty()) {
            val itemId = goodsDetailDataBean.itemId ?: return@runOnBackground
            AlbcUtils.openGoodsDetail(itemId, getAppKey(), getPid())
        } else {
            AlbcUtils.openTaobaoUrl(null, jumpUrl, getAppKey(), getPid())
        }
    }
}

fun clearCache() {
    pids.clear()
    appKeys.clear()
    urls.clear()
    authorizeBeans.clear()
}

/**
 * Cached values are hidden while logged out, even if the maps still hold them.
 */
fun getAppKey(): String? = if (ApiInterface.isLoggedIn()) appKeys[ApiInterface.sessionId] else null

private fun findAuthorizeBean(): TaobaoAuthorizeBean? = if (ApiInterface.isLoggedIn()) authorizeBeans[ApiInterface.sessionId] else null

private fun getAuthorizeUrl(): String? = if (ApiInterface.isLoggedIn()) urls[ApiInterface.sessionId] else null

fun getPid(): String? = if (ApiInterface.isLoggedIn()) pids[ApiInterface.sessionId] else null

suspend fun getTaoBaoAuthorizeInfo(force: Boolean = false): TaobaoAuthorizeBean? {
    return ThreadUtil.runOnBackground {
        var bean: TaobaoAuthorizeBean? = null
        runCatching {
            if (!force) {
                bean = findAuthorizeBean()
            }
            // A cached bean is reused only while it is authorized, so an unauthorized one is
            // fetched again even without force. If that fetch fails, the stale cached bean is
            // still returned.
            if (bean == null || !bean.isBeanAuthorized()) {
                val response = ApiInterface.createApi().getTaobaoAuthorizeUrl()
                if (response.isSuccess()) {
                    bean = response.result
                }
            }
            bean
        }.onFailure {
            it.handle()
        }.getOrNull()?.also {
            grabAppKey(it.appkey)
            grabPid(it.pid)
            putUrl(it.url)
            storeAuthorizeBean(it)
        }
    }
}

suspend fun ensureAuthorized() {
    if (!AlbcUtils.isLoggedIn()) {
        showTaoBaoAuthorizeDialog()
    } else {
        // The fetch finishes first so openAuthorizeActivity reads a fresh pid, url and appkey.
        ThreadUtil.runOnBackground {
            getTaoBaoAuthorizeInfo()
        }
        openAuthorizeActivity()
    }
}

private fun openAuthorizeActivity() {
    // Navigation happens only when pid, url and appkey are all non-empty.
    if (getPid().isNullOrEmpty() || getAuthorizeUrl().isNullOrEmpty() || getAppKey().isNullOrEmpty()) return
    ARouter.getInstance()
        .build("/valvozo/activity/taobao/authorize")
        .withString("title", "淘宝授权")
        .withString("url", getAuthorizeUrl())
        .withString("appkey", getAppKey())
        .withString("pid", getPid())
        .navigation()
}

/**
 * Forced by default, so each check goes to the network.
 */
suspend fun checkAuthorized(force: Boolean = true): Boolean = getTaoBaoAuthorizeInfo(force).isBeanAuthorized()

/**
 * A null bean and any status other than 1 both count as not authorized.
 */
private fun TaobaoAuthorizeBean?.isBeanAuthorized(): Boolean = this?.status == 1

suspend fun jumpByUrl(url: String?, blockFunc: suspend () -> Unit = {}) {
    if (url.isNullOrEmpty()) return
    if (checkAuthorized()) {
        AlbcUtils.openTaobaoUrl(null, url, getAppKey(), getPid())
        return
    }
    // Runs only when not authorized, before the authorization flow starts.
    blockFunc()
    ensureAuthorized()
}

suspend fun String.refreshGoodsInfo(platform: Platform? = Platform.TB, force: Boolean = false, code: String = "0"): GoodsDetailDataBean? {
    if (!ApiInterface.isLoggedIn()) return null
    if (!platform.checkPlatform()) return null
    return GoodsDetailInfoRepository.getGoodsDetailInfo(this, platform, force, code)
}

fun grabAppKey(appKey: String?) {
    appKeys[ApiInterface.sessionId] = appKey
}

private fun storeAuthorizeBean(bean: TaobaoAuthorizeBean) {
    authorizeBeans[ApiInterface.sessionId] = bean
}

private fun putUrl(url: String?) {
    urls[ApiInterface.sessionId] = url
}

fun grabPid(pid: String?) {
    pids[ApiInterface.sessionId] = pid
}

private fun showTaoBaoAuthorizeDialog() {
    val context = ActivityStackManager.getActivity(BaseActivity::class.java) ?: return
    Business.getDialog().showDialog(context, R.layout.wp_layout_bottom_dialog) {
        cancelable = true
        visible = false
        onView<View>(R.id.tvDecline) {
            toNoNullViewHolder().setClickAction {
                dismiss()
                AlbcUtils.loginTaobao { success ->
                    if (success) {
                        openAuthorizeActivity()
                    }
                }
            }
        }
    }
}
