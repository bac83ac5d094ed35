package com.zx.common.utils.attacher

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class FrameLayoutAttacher : DefaultLifecycleObserver {
    var container: FrameLayout? = null
    var viewRef: WeakReference<View>? = null
    var activity: FragmentActivity? = null
    companion object {
    }

    /**
     * Removes the attached view when the owner is destroyed; the weak reference may already be
     * empty.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        container?.removeView(viewRef?.get())
        viewRef = null
        activity = null
    }
}
