/*
 * Receives LifecycleOwner values, and every onChanged call throws NullPointerException. lazy is a
 * lateinit field that is assigned from outside.
 */
package com.zx.common.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class ViewLifecycleObserver : Observer<LifecycleOwner> {
    lateinit var lazy: FragmentViewLifecycleAwareLazy<*>

    override fun onChanged(value: LifecycleOwner) {
        throw NullPointerException()
    }
}
