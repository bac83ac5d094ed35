package com.zx.common.base

import android.annotation.SuppressLint
import android.app.Fragment
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

/**
 * This is the platform android.app.Fragment, not the AndroidX one.
 */
@SuppressLint("ValidFragment")
class LifecycleFragment : Fragment(){

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ON_CREATE is sent here, once the host activity exists, because the owner lookup is keyed
        // by that activity.
        dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        dispatchLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        super.onPause()
        dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onStop() {
        super.onStop()
        dispatchLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    private fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        // With no owner registered for the host activity, the event is dropped.
        val owner = activityOwners[activity]?: return
        val lifecycle = owner.lifecycle

        // Only a LifecycleRegistry can be driven, so other Lifecycle implementations ignore these
        // events.
        if (lifecycle is LifecycleRegistry) {
            lifecycle.handleLifecycleEvent(event)
        }

    }
}
