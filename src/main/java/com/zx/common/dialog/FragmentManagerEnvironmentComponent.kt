package com.zx.common.dialog

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

interface FragmentManagerEnvironmentComponent : EnvironmentComponent {
    val fragmentManager: FragmentManager?

    companion object {
        fun from(
            fragment: Fragment,
            change: ((FragmentManagerEnvironmentComponentBuilder).() -> Unit) = {}
        ): PriorityEnvironmentComponent {
            val delegate = object : FragmentManagerEnvironmentComponent {
                override val lifecycleOwner: LifecycleOwner
                    get() = fragment.viewLifecycleOwnerLiveData.value.takeIf { it != null } ?: fragment

                override val fragmentManager: FragmentManager
                    get() = fragment.childFragmentManager

                // requireContext throws if the fragment is not attached when this is read.
                override val context: Context
                    get() = fragment.requireContext()

            }
            // Depth is passed by value, so the priority is fixed when from is called, unlike the
            // property getter.
            return DelegatePriorityEnvironmentComponentBuilder(delegate, fragment.fragmentDepth).apply(change)
        }

        fun from(
            activity: FragmentActivity,
            change: ((FragmentManagerEnvironmentComponentBuilder).() -> Unit) = {}
        ): PriorityEnvironmentComponent {
            val delegate = object : FragmentManagerEnvironmentComponent {
                override val lifecycleOwner: LifecycleOwner
                    get() = activity

                override val fragmentManager: FragmentManager
                    get() = activity.supportFragmentManager

                override val context: Context
                    get() = activity
            }
            // The activity serves as both lifecycle owner and context.
            return DelegatePriorityEnvironmentComponentBuilder(delegate, activity.activityDepth).apply(change)
        }
    }
}
