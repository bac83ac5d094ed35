package com.zx.common.base

import android.content.Context
import androidx.startup.Initializer

class BaseStartup : Initializer<Unit> {
    override fun create(context: Context) {
        initialize(context)
    }

    /**
     * An empty list means this initializer waits on no other initializer.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf<Class<out Initializer<*>>>()
    }



    open fun initialize(context: Context) {
    }

}
