package com.valvozo.business.component

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes

abstract class BusinessMainActivity(@LayoutRes layout: Int = 0)
    : BusinessActivity(layout) {
    /**
     * CallSuper stops subclasses from skipping BusinessActivity's onCreate; this override adds
     * nothing else.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
