package com.fenvevan.news.service.share

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.valvozo.business.provider.Share
import com.zx.common.utils.ActivityStackManager
import com.fenvevan.news.R
import com.zx.common.utils.getString

/**
 * Every share here goes through ShareSDK and registers the WeChat developer info again first.
 */
object ShareUtil {
    /**
     * The platform, codes and result data are ignored. Errors are printed before Error is
     * reported.
     */
    fun createCallback(callback: (Share.State) -> Unit): PlatformActionListener {
        return object : PlatformActionListener {
            override fun onCancel(platform: Platform?, code: Int) {
                callback(Share.State.Cancel)
            }

            override fun onComplete(platform: Platform?, code: Int, data: HashMap<String, Any>?) {
                callback(Share.State.Completed)
            }

            override fun onError(platform: Platform?, code: Int, error: Throwable?) {
                error?.printStackTrace()
                callback(Share.State.Error)
            }
        }
    }

    /**
     * Each share method calls this before getPlatform, so the platform gets the app id and secret
     * read from resources. Friend and moment each get their own Id and SortId.
     */
    fun setupDevInfo(bypassApproval: Boolean, type: Share.Type) {
        val hashMap = HashMap<String, Any>()
        hashMap["AppId"] = getString(R.string.wechat_app_id)
        hashMap["AppSecret"] = getString(R.string.wechat_app_secrete)
        // The flag is stored as the string "true" or "false", not as a Boolean.
        hashMap["BypassApproval"] = bypassApproval.toString()
        hashMap["Enable"] = "true"
        when (type) {
            Share.Type.WxMoment -> {
                hashMap["Id"] = "5"
                hashMap["SortId"] = "5"
                ShareSDK.setPlatformDevInfo(WechatMoments.NAME, hashMap)
            }
            Share.Type.WxFriend -> {
                hashMap["Id"] = "4"
                hashMap["SortId"] = "4"
                ShareSDK.setPlatformDevInfo(Wechat.NAME, hashMap)
            }
        }
    }

    /**
     * This when is an expression, so it must cover every Share.Type. Adding a type will not
     * compile until it is handled here.
     */
    fun getPlatform(type: Share.Type): Platform = when (type) {
        Share.Type.WxMoment -> ShareSDK.getPlatform(WechatMoments.NAME)
        Share.Type.WxFriend-> ShareSDK.getPlatform(Wechat.NAME)
    }

    /**
     * A missing text or title is left null rather than sent as a string.
     */
    fun fillTextParams(text: Share.Text?, params: Platform.ShareParams) {
        params.text = text?.text?.toString()
        params.title = text?.title?.toString()
    }

    fun shareText(type: Share.Type, text: Share.Text?, callback: (Share.State) -> Unit) {
        setupDevInfo(false, type)
        val params = Platform.ShareParams()
        getPlatform(type).run {
            fillTextParams(text, params)
            params.shareType = Platform.SHARE_TEXT
            // The listener is set before share so the result reaches this callback.
            setPlatformActionListener(createCallback(callback))
            share(params)
        }
    }

    fun shareWebPage(type: Share.Type, page: Share.WebPage?, callback: (Share.State) -> Unit) {
        setupDevInfo(false, type)
        val params = Platform.ShareParams()
        getPlatform(type).run {
            fillTextParams(page?.text, params)
            params.url = page?.url
            params.imageUrl = page?.imageUrl
            params.shareType = Platform.SHARE_WEBPAGE
            setPlatformActionListener(createCallback(callback))
            share(params)
        }
    }

    fun shareImage(type: Share.Type, image: Share.Image?, callback: (Share.State) -> Unit) {
        setupDevInfo(false, type)
        val params = Platform.ShareParams()
        getPlatform(type).run {
            fillTextParams(image?.text, params)
            params.imageData = image?.imageData
            params.imagePath = image?.imagePath
            params.imageUrl = image?.imageUrl
            // With no URL and no image data, only imagePath is left. The file-provider authority
            // is set to the package name plus ".fileProvider".
            if (image?.imageUrl == null && image?.imageData == null) {
                params.imageFileProviderPath =
                    ActivityStackManager.getApplicationContext().packageName.plus(".fileProvider")
            }
            params.shareType = Platform.SHARE_IMAGE
            setPlatformActionListener(createCallback(callback))
            share(params)
        }
    }

    fun shareVideo(type: Share.Type, video: Share.Video?, callback: (Share.State) -> Unit) {
        setupDevInfo(false, type)
        val params = Platform.ShareParams()
        // The thumbnail and text come from video.image. With no image, they stay null and only the
        // url is set.
        val image = video?.image
        val text = image?.text
        getPlatform(type).run {
            fillTextParams(text, params)
            params.imageData = image?.imageData
            params.imagePath = image?.imagePath
            params.imageUrl = image?.imageUrl
            params.url = video?.url
            params.shareType = Platform.SHARE_VIDEO
            setPlatformActionListener(createCallback(callback))
            share(params)
        }

    }
}
