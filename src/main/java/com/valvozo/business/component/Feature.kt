package com.valvozo.business.component

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface Feature : IProvider {
    /**
     * Default no-op so implementations, including DEFAULT, need not override init.
     */
    override fun init(context: Context?) {
        // NO-OP
    }

    companion object {
        val DEFAULT: Feature = object : Feature {}
    }
}
