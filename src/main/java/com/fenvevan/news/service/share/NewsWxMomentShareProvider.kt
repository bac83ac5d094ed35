package com.fenvevan.news.service.share

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.Share
import com.valvozo.business.provider.WxMomentShareProvider
import com.zx.common.share.ShareResource
import com.zx.common.share.ShareResult

/**
 * This path registers the provider with ARouter, so callers look it up by this path.
 */
@Route(path = "/news/service/wxMomentShare")
class NewsWxMomentShareProvider : WxMomentShareProvider {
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
        ShareUtil.shareVideo(Share.Type.WxMoment, video, callback)

    fun shareText(text: Share.Text?, callback: (Share.State) -> Unit) =
        ShareUtil.shareText(Share.Type.WxMoment, text, callback)

    override fun shareWebPage(webPage: Share.WebPage?, callback: (Share.State) -> Unit) =
        ShareUtil.shareWebPage(Share.Type.WxMoment, webPage, callback)

    /**
     * WechatSdkShareUtil can post an image with a caption straight to moments, skipping ShareSDK.
     */
    override fun shareImage(image: Share.Image?, callback: (Share.State) -> Unit) =
        WechatSdkShareUtil.shareImage(Share.Type.WxMoment, image, callback)

    /**
     * There is no ImageList branch, so an image list falls to else and shareResult is never
     * called.
     */
    override fun share(resource: ShareResource, shareResult: ShareResult) {
        when (resource) {
            is Share.Text -> shareText(resource, getCallback(shareResult))
            is Share.Image -> shareImage(resource, getCallback(shareResult))
            is Share.WebPage -> shareWebPage(resource, getCallback(shareResult))
            is Share.Video -> shareVideo(resource, getCallback(shareResult))
            else -> {}
        }
    }
}
