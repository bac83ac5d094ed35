/*
 * Mutable FragmentManagerEnvironmentComponent whose subclasses store the owner, context and
 * FragmentManager; fragmentManager(value) sets the manager, which may be null.
 */
package com.zx.common.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

abstract class FragmentManagerEnvironmentComponentBuilder : FragmentManagerEnvironmentComponent {
    abstract override var lifecycleOwner: LifecycleOwner
    abstract override var context: Context
    abstract override var fragmentManager: FragmentManager?

    fun fragmentManager(value: FragmentManager?) {
        fragmentManager = value
    }
}
