package com.valvozo.business.provider.dialog

import android.content.Context
import androidx.annotation.AnimRes
import com.zx.common.router.Router
import com.zx.common.router.RouterService

interface DialogDefaultStyleProvider : RouterService {
    val view: DefaultDialogView

    /**
     * 0 means no animation resource.
     */
    @AnimRes
    val enterAnimation
        get() = 0

    @AnimRes
    val exitAnimation
        get() = 0

    override fun init(context: Context?) {
    }

    companion object {
        /**
         * Resolved once on first access. When Router.parse returns null, the built-in default is
         * used, so this is never null.
         */
        val provider by lazy {
            Router.parse<DialogDefaultStyleProvider>() ?: defaultDialogStyleProvider
        }

        private val defaultDialogStyleProvider by lazy {
            object : DialogDefaultStyleProvider {
                override val view: DefaultDialogView
                    get() = DefaultDialogView.defaultDialogView
            }
        }
    }
}
