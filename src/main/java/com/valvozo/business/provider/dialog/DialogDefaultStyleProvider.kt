package com.valvozo.business.provider.dialog

import android.content.Context
import androidx.annotation.AnimRes
import com.alibaba.android.arouter.launcher.ARouter
import com.zx.common.router.RouterService

interface DialogDefaultStyleProvider : RouterService {
    val view: DefaultDialogView

    /**
     * 0 means no animation resource.
     */
    @get:AnimRes
    val enterAnimation
        get() = 0

    @get:AnimRes
    val exitAnimation
        get() = 0

    override fun init(context: Context?) {
    }

    companion object {
        /**
         * Resolved once on first access. When no provider is registered, the built-in default is
         * used, so this is never null.
         */
        val provider by lazy {
            ARouter.getInstance().navigation(DialogDefaultStyleProvider::class.java) ?: defaultDialogStyleProvider
        }

        private val defaultDialogStyleProvider by lazy {
            object : DialogDefaultStyleProvider {
                override val view: DefaultDialogView
                    get() = DefaultDialogView.defaultDialogView
            }
        }
    }
}
