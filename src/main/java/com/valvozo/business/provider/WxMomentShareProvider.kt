package com.valvozo.business.provider

import android.content.Context
import com.zx.common.share.SharePlatform
import com.zx.common.share.ShareResource
import com.zx.common.share.ShareResult

/**
 * 微信朋友圈分享服务
 *
 */
interface WxMomentShareProvider : ShareProvider, SharePlatform {

    companion object {
        /**
         * Stub object: share() fails through shareResult; shareWebPage and shareImage do nothing
         * and never invoke callback, so no state is reported.
         */
        val emptyProvider = object : WxMomentShareProvider {
            override fun share(resource: ShareResource, shareResult: ShareResult) {
                shareResult.error("分享功能尚未实现")
            }

            override fun shareWebPage(webPage: Share.WebPage?, callback: (Share.State) -> Unit) {

            }

            override fun shareImage(image: Share.Image?, callback: (Share.State) -> Unit) {

            }

            override fun init(context: Context?) {

            }
        }
    }
}
