package com.valvozo.business.provider.dialog

import android.view.View
import android.view.ViewStub
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

interface DefaultDialogView {

    @get:LayoutRes
    val layout: Int

    @get:StyleRes
    val styleRes: Int

    fun createViewStub(view: View): ViewStub

    companion object {

        /**
         * Built once on first access. Both resource ids are 0, meaning no resource, and
         * createViewStub returns a ViewStub with no layout set.
         */
        val defaultDialogView: DefaultDialogView by lazy {
            object : DefaultDialogView {
                override val layout: Int
                    get() = 0
                override val styleRes: Int
                    get() = 0

                override fun createViewStub(view: View): ViewStub {
                    return ViewStub(view.context)
                }

            }
        }
    }
}
