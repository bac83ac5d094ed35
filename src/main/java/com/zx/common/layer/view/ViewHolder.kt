package com.zx.common.layer.view

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zx.common.base.ILifecycleCallbackAction
import com.zx.common.base.LifecycleCallback
import com.zx.common.layer.LayerHandle
import com.zx.common.layer.LevelFrame
import com.zx.common.utils.LifecycleCallbackImpl

/**
 * Holds one view and its LayerHandle, and turns each owner lifecycle event into show or hide
 * through the VisibleCallback.
 */
class ViewHolder<T : View>(
    frameLayout: FrameLayout?,
    levelFrame: LevelFrame?,
    visibleCallback: VisibleCallback.() -> Unit,
    owner: LifecycleOwner?
) : LifecycleCallback {
    var levelFrame: LevelFrame? = levelFrame
    var frameLayout: FrameLayout? = frameLayout
    private val lifecycleCallback = LifecycleCallbackImpl()
    var owner: LifecycleOwner? = owner
    val layerHandle: LayerHandle = LayerHandle()
    var visible = false
    private var view: T? = null

    var visibleCallback: VisibleCallback?

    init {
        // The DSL block is applied to a fresh VisibleCallback, so the handlers it registers belong
        // to this holder.
        val callback = VisibleCallback()
        callback.apply(visibleCallback)
        this.visibleCallback = callback
        owner?.let { attach(it) }
        owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                updateVisibility(owner, Lifecycle.Event.ON_CREATE)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                updateVisibility(owner, Lifecycle.Event.ON_DESTROY)
                // Release comes after the dispatch so the callback still sees ON_DESTROY.
                // Afterwards visibleCallback is null and later events change nothing.
                release()
            }

            override fun onPause(owner: LifecycleOwner) {
                updateVisibility(owner, Lifecycle.Event.ON_PAUSE)
            }

            override fun onResume(owner: LifecycleOwner) {
                updateVisibility(owner, Lifecycle.Event.ON_RESUME)
            }

            override fun onStart(owner: LifecycleOwner) {
                updateVisibility(owner, Lifecycle.Event.ON_START)
            }

            override fun onStop(owner: LifecycleOwner) {
                updateVisibility(owner, Lifecycle.Event.ON_STOP)
            }
        })
    }

    private fun updateVisibility(so: LifecycleOwner, event: Lifecycle.Event) {
        // Passes the handle's current visibility together with the last recorded `visible` flag.
        val visibleState = VisibleState(
            so,
            getIsVisible(),
            visible
        )
        val result = visibleCallback?.dispatch(event, visibleState)
        if (result != null) {
            // An isShown result leaves both the handle and `visible` unchanged.
            if (result.isShown) return
            if (result.isKeepAlive) layerHandle.show()
            else layerHandle.hide()
            // A null animated value keeps the previous `visible` value.
            result.animated?.let { visible = it }
        }
    }

    fun release() {
        this.levelFrame = null
        this.frameLayout = null
        this.owner = null
        this.view = null
        visibleCallback?.clear()
        visibleCallback = null
    }

    fun getIsVisible(): Boolean {
        return layerHandle.isVisible()
    }

    fun onActionChange(action: (LayerHandle.Action) -> Unit) {
        // Stops observing by itself once the layer is destroyed
        val observer = object : Observer<LayerHandle.Action?> {
            override fun onChanged(value: LayerHandle.Action?) {
                if (value == null) return
                action(value)
                // Destroy is the last action passed on. The observer removes itself only after
                // running the action.
                if (value == LayerHandle.Action.Destroy) layerHandle.actions.removeObserver(this)
            }
        }
        // observeForever is not tied to any lifecycle, so only a Destroy value stops this
        // observer.
        layerHandle.actions.observeForever(observer)
    }

    fun performOnView(block: (T.() -> Unit)) {
        // A local copy is taken so the block runs on one reference. Before setView or after
        // release, nothing runs.
        val view = view
        view?.block()
    }

    fun setView(view: T) {
        this.view = view
    }

    override fun attach(owner: LifecycleOwner) = lifecycleCallback.attach(owner)

    override fun detach() = lifecycleCallback.detach()

    override fun onPause(action: suspend LifecycleOwner.(ILifecycleCallbackAction) -> Unit) = lifecycleCallback.onPause(action)

    override fun onResume(action: suspend LifecycleOwner.(ILifecycleCallbackAction) -> Unit) = lifecycleCallback.onResume(action)

    override fun onDestroy(action: LifecycleOwner.(ILifecycleCallbackAction) -> Unit) = lifecycleCallback.onDestroy(action)
}
