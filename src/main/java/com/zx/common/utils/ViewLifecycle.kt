package com.zx.common.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.zx.common.R
import com.zx.common.base.ILifecycleCallbackAction
import com.zx.common.base.LifecycleCallback
import com.zx.common.utils.finder.LifecycleOwnerFinder
import java.lang.ref.WeakReference

/**
 * The view and its owner are held only weakly, so this object does not keep either alive.
 */
class ViewLifecycle(view: View) : LifecycleCallback {

    private val callback = LifecycleCallbackImpl()

    private val viewRef = view.toWeakReference()
    private var ownerRef : WeakReference<LifecycleOwner> = WeakReference(null)
    init {
        // Registers itself on the view so getOrCreate returns this instance. Constructing another
        // one replaces the tag.
        view.setTag(R.id.viewLifecycle, this)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View?) {
                // The owner is looked up again on every attach, so a view moved under a different
                // owner gets re-attached.
                findOwner()
            }

            override fun onViewDetachedFromWindow(v: View?) {

            }
        })
    }

    fun findOwner() : LifecycleOwner? {
        // Returns null if the view has been collected or no owner is found. The last known owner
        // stays in ownerRef.
        val owner = LifecycleOwnerFinder.getLifecycleOwnerFromView(viewRef.get()) ?: return null
        // Only a changed owner triggers onOwnerChanged, so repeated attaches do not attach the
        // callback again.
        if (ownerRef.get() != owner) {
            ownerRef = WeakReference(owner)
            onOwnerChanged(owner)
        }
        return owner
    }

    fun getOwner() : LifecycleOwner? {
        return findOwner()
    }

    override fun attach(owner: LifecycleOwner) = callback.attach(owner)

    override fun detach() = callback.detach()

    override fun onPause(action: suspend LifecycleOwner.(ILifecycleCallbackAction) -> Unit) = callback.onPause(action)

    override fun onResume(action: suspend LifecycleOwner.(ILifecycleCallbackAction) -> Unit) = callback.onResume(action)

    override fun onDestroy(action: LifecycleOwner.(ILifecycleCallbackAction) -> Unit) = callback.onDestroy(action)

    fun onOwnerChanged(owner: LifecycleOwner) {
        callback.attach(owner)
    }

    fun addCreateAction(action: (LifecycleOwner, ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        return callback.onCreate { action(this, it) }
    }

    fun onStart(action: suspend LifecycleOwner.(ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        return callback.onStart(action)
    }

    fun addResumeAction(action: suspend (LifecycleOwner, ILifecycleCallbackAction) -> Unit): ILifecycleCallbackAction {
        return callback.onResume(action)
    }

    companion object {
        fun getOrCreate(view: View) : ViewLifecycle {
            return (view.getTag(R.id.viewLifecycle) as? ViewLifecycle) ?: ViewLifecycle(view)
        }
    }
}
