package com.fenvevan.news.service.share

import android.net.Uri
import com.valvozo.business.Business
import com.valvozo.business.provider.Share
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zx.common.apk.Wechat
import com.zx.common.applicationContext
import com.fenvevan.news.R
import com.zx.common.utils.getString
import com.zx.mj.wztt.wxapi.registerCallback
import java.util.UUID

/**
 * Shares through the WeChat open SDK directly and falls back to ShareUtil for URL, data or path
 * images.
 */
object WechatSdkShareUtil {
    fun shareImage(type: Share.Type, image: Share.Image?, callback: (Share.State) -> Unit) {
        // A null image or a bitmap-only image returns without ever calling callback.
        image ?: return
        if (image.isBitmapOnly) return
        if (type == Share.Type.WxMoment) {
            val imageText = image.text
            // For the caption, text is preferred. Title is used when text is null or empty.
            val text = if (imageText == null) {
                null
            } else {
                if (imageText.text.isNullOrEmpty()) {
                    imageText.title
                } else {
                    imageText.text
                }
            }
            val uri = image.imageUri
            // Both a caption and imageUri are needed for the direct moments share. Otherwise the
            // image falls through to the general path below.
            if (!text.isNullOrEmpty() && uri != null) {
                Wechat.shareImageToMoment(
                    uri,
                    text
                ) { callback(Share.State.Completed) }
                return
            }
        }

        if (image.imageUrl == null && image.imageData == null && image.imagePath == null) {
            val wxImageObject = WXImageObject()
            wxImageObject.imagePath = image.imageUri?.toString() ?: image.imageFileProviderUri?.toString()

            val msg = WXMediaMessage()
            msg.mediaObject = wxImageObject

            val req = SendMessageToWX.Req()
            req.message = msg
            // A random transaction id matches WeChat's reply to this callback. It is registered
            // before sendReq, so the reply finds it.
            val transaction: String = UUID.randomUUID().toString()
            req.transaction = transaction

            registerCallback(transaction) { callback(Share.State.Completed) }

            req.scene =
                if (type == Share.Type.WxFriend) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
            api.sendReq(req)
        } else {
            ShareUtil.shareImage(type, image, callback)
        }
    }

    fun shareImages(
        images: List<Share.Image>,
        text: Share.Text?,
        callback: (Share.State) -> Unit
    ) {
        // An empty list returns with no callback. A single image uses the friend provider's
        // shareImage. Images without imageUri are skipped, and if none remain nothing is sent.
        if (images.isEmpty()) {
            return
        }
        if (images.size == 1) {
            Business.getWxFriendShare(Share.Type.WxFriend).shareImage(images[0], callback)
            return
        }

        val uris = mutableListOf<Uri>()

        images.forEach { image ->
            val uri = image.imageUri
            if (uri != null) uris.add(uri)
        }
        if (uris.isEmpty()) return
        Wechat.shareImagesToFriend(
            uris.toTypedArray(),
            text?.text ?: text?.title
        ) { callback(Share.State.Completed) }
    }

    /**
     * The API object is created on first use from the application context and the app id.
     */
    val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(
            applicationContext,
            getString(R.string.wechat_app_id)
        )
    }
}
