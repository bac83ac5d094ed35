package com.zx.common

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import androidx.startup.Initializer
import com.zx.common.utils.ActivityStackManager

/**
 * Kept from shrinking because androidx.startup creates this class by name.
 */
@Keep
class LibInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initStackManager(context)
    }

    /**
     * A context that is not an Application skips init without any error.
     */
    private fun initStackManager(context: Context){
        (context as? Application?)?.let {
            ActivityStackManager.init(it)
        }
    }

    /**
     * An empty list means no other initializer has to run first.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
