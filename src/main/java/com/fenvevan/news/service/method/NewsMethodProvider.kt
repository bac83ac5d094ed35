package com.fenvevan.news.service.method

import android.content.Context
import android.graphics.Bitmap

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.MethodProvider

/**
 * Registered with ARouter, so callers look up this MethodProvider by this path rather than by
 * class.
 */
@Route(path = "/news/service/method")
class NewsMethodProvider : MethodProvider {
    override fun genDRCodeImg(
        content: String?,
        wDip: Float,
        hDip: Float,
        margin: Int
    ): Bitmap? {
        // Delegates to the top-level QR code helper, not to this override
        return com.fenvevan.news.utils.QRCodeUtilsKt.genDRCodeImg(
            content,
            wDip,
            hDip,
            margin
        )
    }

    override fun init(context: Context?) =
        super.init(context)
}
