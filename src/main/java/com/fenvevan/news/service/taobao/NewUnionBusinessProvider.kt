package com.fenvevan.news.service.taobao

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Platform
import com.valvozo.business.isSupportedPlatform
import com.valvozo.business.provider.UnionBusinessProvider
import com.fenvevan.news.bridge.taobao.authorizeOrOpenById
import com.fenvevan.news.bridge.taobao.checkAuthorized
import com.fenvevan.news.bridge.taobao.ensureAuthorized
import com.fenvevan.news.bridge.taobao.jumpByUrl

@Route(path = "/news/service/unionBusiness")
class NewUnionBusinessProvider : UnionBusinessProvider {
    /**
     * Calls for an unsupported or null platform are ignored; every handler here uses the same
     * guard.
     */
    override suspend fun handleUrl(platform: Platform?, url: String?) {
        if (platform.isSupportedPlatform()) {
            jumpByUrl(url)
        }
    }

    override suspend fun handlePlatform(platform: Platform?) {
        if (platform.isSupportedPlatform()) {
            ensureAuthorized()
        }
    }

    /**
     * Only supported platforms depend on authorization; any other platform, including null,
     * reports true.
     */
    override suspend fun isSupported(platform: Platform?): Boolean {
        if (platform.isSupportedPlatform()) {
            return checkAuthorized()
        }
        return true
    }

    override suspend fun handleId(platform: Platform?, id: String?, forceUseId: Boolean) {
        if (platform.isSupportedPlatform()) {
            authorizeOrOpenById(id, openDirectly = forceUseId)
        }
    }

    override fun init(context: Context?) {
    }
}
