package com.fenvevan.news

import android.os.Environment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.valvozo.business.Business
import com.fenvevan.news.bridge.taobao.clearCache
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.UserDetailInfoRepository
import com.fenvevan.news.common.config
import com.zx.common.aspect.annotations.PushError
import com.zx.common.utils.showToast
import com.zx.common.utils.bundleOfCachedWithDefault
import com.zx.common.utils.colorOf
import com.zx.common.utils.createSaveCacheStore
import java.io.File

object Global {

    /**
     * Persisted under "is_manual_public_server" and defaults to false until a choice is saved.
     */
    private var isManulServer: Boolean by createSaveCacheStore().bundleOfCachedWithDefault("is_manual_public_server", false)

    // The app ships the default skin only; MeFragment recolours its invite-code text otherwise.
    var isDefaultStyle: Boolean = true

    /**
     * Written only by applyServerMode; outside code can read it but not set it.
     */
    var manualServer: Boolean = false
        get() {
          return field
        }
        private set

    fun getDownloadDir(): File {
        val cacheDir: File = File(Environment.getExternalStorageDirectory(), "Download")
        if (!cacheDir .exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * The default does nothing and never calls the callback until setShareToFriendFunction
     * replaces it.
     */
    var shareToFriendFunction: (images: List<String>, callback: (Boolean) -> Unit) -> Unit =
        {list1,callback->

        }
        private set


    fun setShareToFriendFunction(function: (images: List<String>, callback: (Boolean) -> Unit) -> Unit) {
        shareToFriendFunction = function
    }

    var shareToPyqFunction: (images: List<String>, text: String, callback: (Boolean) -> Unit) -> Unit =
        {list1,string,lamda->

        }
        private set


    fun setShareToPyqFunction(function: (images: List<String>, text: String, callback: (Boolean) -> Unit) -> Unit) {
        shareToPyqFunction = function
    }

      fun isManualPublicServer(): Boolean{
        return getManualPublicServer()
    }


    @PushError
    fun init() {
        // These creators apply to every SmartRefreshLayout created after init runs.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            val header = MaterialHeader(context)
            header.setColorSchemeColors(colorOf(R.color.colorPrimary))
            header
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context)
        }
    }



    fun getManualPublicServer(): Boolean {
        return isManulServer
    }

    fun isRetrofitReady(): Boolean {
        return config.isReady()
    }

    fun loginWithSession(sessionId: String = ApiInterface.sessionId, success: (Boolean) -> Unit = {}) {

        // An empty id counts as a failed login, so state is cleared and success(false) is
        // reported.
        if (sessionId.isEmpty()) {
            logout()
            showToast("登录失败")
            success(false)
        } else {
            // The session is stored before the login event is posted, so observers reading it get
            // the new id.
            ApiInterface.sessionId = sessionId
            LiveEventBus
                .get("event_login", String::class.java)
                .post(sessionId)
            ApiInterface.userDetailInfo?.updateSessionId(sessionId)
            success(true)
        }


    }

    fun logout() {
        Business.resetUser()
        ApiInterface.sessionId = ""
        ApiInterface.userDetailInfo = null
        clearCache()
        LiveEventBus
            .get("event_logout", String::class.java)
            .post("")

        UserDetailInfoRepository.postEmptyUserDetailInfo()


    }

    /**
     * Only non-public plus manualPublic forces the public server with manualServer false;
     * otherwise the saved manual choice is used.
     */
    fun applyServerMode(isPublic: Boolean, manualPublic: Boolean) {
        config.setPublic(isPublic)
        if (!isPublic && manualPublic) {
            config.setUSE_PUBLIC_SERVER(true)
            manualServer = false
        } else {
            config.setUSE_PUBLIC_SERVER( isManualPublicServer())
            manualServer = true

        }

        // Public mode without a session falls back to a shared guest session
        if (isPublic&&!manualPublic && ApiInterface.sessionId.isNullOrEmpty()) {
            ApiInterface.sessionId =
                "GUEST_SESSION_ID_PLACEHOLDER"
        }
    }
    /**
     * Saves the choice and applies it to the config at once; saveManualPublicServer only saves.
     */
    fun setManualPublicServer(isPublic: Boolean) {
        saveManualPublicServer(isPublic)

        config.setUSE_PUBLIC_SERVER( isPublic)
    }

    fun saveManualPublicServer(isPublic: Boolean) {
     isManulServer =isPublic
    }

}
