package com.valvozo.business.provider

import android.graphics.Bitmap
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.valvozo.business.util.ImageFileWrapper
import com.zx.common.share.ShareResource
import com.zx.common.utils.isNull

object Share {
    // Falls back to the default provider when the router cannot supply one
    val wxMomentShareProvider: WxMomentShareProvider by lazy {
        runCatching { ARouter.getInstance().navigation(WxMomentShareProvider::class.java) }.getOrNull()
            ?: WxMomentShareProvider.emptyProvider
    }

    /**
     * Resolved once on first access; runCatching turns a router failure into null, so the default
     * provider is used instead.
     */
    val wxFriendShareProvider: WxFriendShareProvider by lazy {
        runCatching { ARouter.getInstance().navigation(WxFriendShareProvider::class.java) }.getOrNull()
            ?: WxFriendShareProvider.emptyProvider
    }

    /**
     * Always returns the same cached provider, whatever the type argument.
     */
    fun shareWxFriend(type: Type.WxFriend): WxFriendShareProvider = wxFriendShareProvider

    fun shareWxMoment(type: Type.WxMoment): WxMomentShareProvider = wxMomentShareProvider

    enum class State {
        Completed,
        Error,
        Cancel
    }

    sealed class Type {
        object WxFriend : Type()
        object WxMoment : Type()
    }

    data class Text(
        val title: CharSequence? = null,
        val text: CharSequence? = null
    ) : ShareResource

    data class ImageList(
        val images: List<Image> = listOf(),
        val text: Text? = null
    ) : ShareResource

    /**
     * Each field is an alternative image source; any combination, including none, may be set.
     */
    data class Image(
        val text: Text? = null,
        val imagePath: String? = null,
        val imageData: Bitmap? = null,
        val imageUrl: String? = null,
        val imageFileProviderUri: Uri? = null,
        val imageUri: Uri? = null
    ) : ShareResource {
        // True when no data, path, url or uri is set
        val isBitmapOnly: Boolean
            get() = imageData.isNull()
                    && imagePath.isNullOrEmpty()
                    && imageUrl.isNullOrEmpty()
                    && imageFileProviderUri.isNull()
                    && imageUri.isNull()

        companion object {
            @JvmStatic
            fun fromWrapper(wrapper: ImageFileWrapper, sequence: CharSequence?): Image {
                // A local wrapper yields a file path, which is null when it has no file; otherwise
                // only the uri is set.
                return if (wrapper.local) {
                    Image(
                        text = Text(sequence, sequence),
                        imagePath = wrapper.file?.path,
                    )
                } else {
                    Image(
                        text = Text(sequence, sequence),
                        imageUri = wrapper.uri,
                    )
                }
            }
        }
    }

    data class WebPage(
        val text: Text?,
        val url: String?,
        val imageUrl: String?
    ) : ShareResource

    data class Video(
        var image: Image,
        var url: String? = null
    ) : ShareResource
}
