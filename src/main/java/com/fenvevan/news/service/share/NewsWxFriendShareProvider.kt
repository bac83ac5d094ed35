package com.fenvevan.news.service.share

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.Share
import com.valvozo.business.provider.WxFriendShareProvider
import com.zx.common.share.ShareResource
import com.zx.common.share.ShareResult

/**
 * This path registers the provider with ARouter, so callers look it up by this path.
 */
@Route(path = "/news/service/wxFriendShare")
class NewsWxFriendShareProvider : WxFriendShareProvider {
    override fun init(context: Context?) {

    }

    companion object {
        @JvmStatic
        fun getCallback(shareResult: ShareResult): (Share.State) -> Unit {
            return { state ->
                when (state) {
                    Share.State.Completed -> shareResult.success()
                    Share.State.Error -> shareResult.error()
                    Share.State.Cancel -> shareResult.cancel()
                    else -> {}
                }
            }
        }
    }

    fun shareVideo(video: Share.Video?, callback: (Share.State) -> Unit) =
        ShareUtil.shareVideo(Share.Type.WxFriend, video, callback)

    fun shareText(text: Share.Text?, callback: (Share.State) -> Unit) =
        ShareUtil.shareText(Share.Type.WxFriend, text, callback)
    override fun shareWebPage(webPage: Share.WebPage?, callback: (Share.State) -> Unit) =
        ShareUtil.shareWebPage(Share.Type.WxFriend, webPage, callback)
    /**
     * Images go through WechatSdkShareUtil, which passes them on to ShareUtil when they carry a
     * URL, image data or a path.
     */
    override fun shareImage(image: Share.Image?, callback: (Share.State) -> Unit) =
        WechatSdkShareUtil.shareImage(Share.Type.WxFriend, image, callback)
    override fun shareImages(
        images: List<Share.Image>,
        text: Share.Text?,
        callback: (Share.State) -> Unit
    ) = WechatSdkShareUtil.shareImages(images, text, callback)

    /**
     * Of the two providers, only this one handles Share.ImageList. Resources of an unlisted type
     * are ignored, and shareResult is never called for them.
     */
    override fun share(resource: ShareResource, shareResult: ShareResult) {
        when (resource) {
            is Share.Text -> shareText(resource, getCallback(shareResult))
            is Share.Image -> shareImage(resource, getCallback(shareResult))
            is Share.WebPage -> shareWebPage(resource, getCallback(shareResult))
            is Share.Video -> shareVideo(resource, getCallback(shareResult))
            is Share.ImageList -> shareImages(resource.images, resource.text, getCallback(shareResult))
            else -> {}
        }
    }

}
