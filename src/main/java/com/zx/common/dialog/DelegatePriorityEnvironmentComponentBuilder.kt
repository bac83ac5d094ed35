package com.zx.common.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

internal class DelegatePriorityEnvironmentComponentBuilder(
    component: FragmentManagerEnvironmentComponent,
    priority: Int
) : FragmentManagerEnvironmentComponentBuilder(),
    PriorityEnvironmentComponent,
    PropertyChangeListener {

    /**
     * Initial values are read once from the given component at construction; priority is a val
     * here, so it cannot be reassigned.
     */
    override var context: Context by delegateListenable(component.context)

    override var fragmentManager: FragmentManager? by delegateListenable(component.fragmentManager)

    override var lifecycleOwner: LifecycleOwner by delegateListenable(component.lifecycleOwner)

    override val priority: Int by delegateListenable(priority)

    override fun onChanged() {

    }
}
