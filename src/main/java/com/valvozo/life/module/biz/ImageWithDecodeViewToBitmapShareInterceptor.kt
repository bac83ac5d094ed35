package com.valvozo.life.module.biz

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valvozo.business.Business
import com.valvozo.business.provider.toShareImage
import com.valvozo.business.util.saveBitmap
import com.valvozo.life.R
import com.zx.common.share.ContextRef
import com.zx.common.share.ShareInfo
import com.zx.common.share.ShareInterceptor
import com.zx.common.share.ShareInterceptorAction
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.requireView
import com.zx.common.utils.viewToBitmap

class ImageWithDecodeViewToBitmapShareInterceptor : ShareInterceptor<ImageWithDecodeInfo> {
    override suspend fun process(
        ref: ContextRef,
        data: ImageWithDecodeInfo,
        shareInfo: ShareInfo,
        action: ShareInterceptorAction<ImageWithDecodeInfo>
    ) {
        // Built before layout so afterLayout only has to assign it to imageDecode.
        val qrcodeBitmap = Business.methodProvider.genDRCodeImg(
            data.decodeText,
            140f,
            140f
        )
        // Rendered offscreen at a fixed 720 by 1280, whatever the screen size.
        val bitmap = viewToBitmap(R.layout.life_layout_web_biz_share) {
            withPriority(1280)
            withCacheKey(720)
            afterLayout {
                // submit().get() blocks until the load finishes, so it runs through
                // runOnBackground.
                val bitmapTemp = ThreadUtil.runOnBackground {
                    return@runOnBackground Glide.with(view)
                        .load(data.image)
                        .submit()
                        .get()
                }
                view.requireView<ImageView>(R.id.imageDecode).apply {
                    setImageBitmap(qrcodeBitmap)
                }
                view.requireView<ImageView>(R.id.image).apply {
                    setImageDrawable(bitmapTemp)
                }
            }
        }
        val tempWrapper = bitmap?.saveBitmap(false)
        // A null bitmap, a null wrapper or a wrapper without a file all end here, and complete is
        // skipped.
        if (tempWrapper == null || tempWrapper.file == null) {
            action.failure("图片生成失败，请稍后重试")
            return
        }
        shareInfo.resource = tempWrapper.toShareImage()
        action.next(data, shareInfo)
    }
}
