package com.valvozo.business.provider

import android.content.Context
import android.graphics.Bitmap
import com.zx.common.router.RouterService

interface MethodProvider : RouterService {
    /**
     * Returns null unless overridden. The default provider keeps this, so callers must handle a
     * missing bitmap.
     */
    fun genDRCodeImg(
        content: String?,
        wDip: Float,
        hDip: Float,
        margin: Int = 1
    ): Bitmap? {
        return null
    }

    override fun init(context: Context?) = Unit

    companion object {
        /**
         * Created on first access and overrides only init.
         */
        val default: MethodProvider by lazy {
            object : MethodProvider {
                override fun init(context: Context?) {
                    super.init(context)
                }
            }
        }
    }
}
