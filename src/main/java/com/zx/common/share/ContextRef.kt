package com.zx.common.share

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.zx.common.utils.launchWithSecondaryThread
import com.zx.common.utils.toWeakReference

/**
 * Both are held weakly, so after the activity or owner is collected the getters return null.
 */
class ContextRef(activity: FragmentActivity, lifecycleOwner: LifecycleOwner) {
    private val activityRef = activity.toWeakReference()
    private val lifecycleOwnerRef = lifecycleOwner.toWeakReference()

    fun getActivity() = activityRef.get()

    fun getLifecycleOwner() = lifecycleOwnerRef.get()

    /**
     * If the lifecycle owner has already been collected, the action is dropped without running.
     */
    fun run(action: suspend () -> Unit) {
        lifecycleOwnerRef.get()?.launchWithSecondaryThread { action() }
    }
}
