package com.valvozo.business.provider

import android.content.Context
import com.zx.common.share.SharePlatform
import com.zx.common.share.ShareResource
import com.zx.common.share.ShareResult

/**
 * 分享: 微信好友分享功能提供者
 *
 */
interface WxFriendShareProvider : ShareProvider, SharePlatform {

    /**
     * Shares several images in one call, with optional text; the outcome is reported through
     * callback.
     */
    fun shareImages(images: List<Share.Image>, text: Share.Text?, callback: (Share.State) -> Unit)

    companion object {
        // Stub object: share() reports an error through shareResult, but the other methods do
        // nothing and never invoke callback.
        val emptyProvider = object : WxFriendShareProvider {
            override fun share(resource: ShareResource, shareResult: ShareResult) {
                shareResult.error("share 功能尚未实现")
            }

            override fun shareImages(images: List<Share.Image>, text: Share.Text?, callback: (Share.State) -> Unit) {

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
