package com.zx.common.layer

import android.animation.LayoutTransition
import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zx.common.base.ContentView
import java.util.TreeSet

/**
 * Keeps one manager per activity in a shared map; release() removes the entry when the content
 * view is destroyed.
 */
class LayerManager(var activity: Activity?) {

    companion object {
        private val activityManagers = ArrayMap<Activity, LayerManager>()

        val managers: ArrayMap<Activity, LayerManager>
            get() = activityManagers
        private val levelTransitions = ArrayMap<LayerLevel, LayoutTransition>()
        private var defaultTransition: LayoutTransition? = LayoutTransition()

        fun getTransition(level: LayerLevel): LayoutTransition? {
            // A level without its own transition uses the shared default.
            return levelTransitions[level] ?: defaultTransition
        }

        fun getManager(activity: Activity?): LayerManager {
            // A null activity gets a new, unregistered manager on every call.
            return activity?.let { activityManagers[it] } ?: LayerManager(activity)
        }
    }

    var contentView: ContentView? = activity?.let { ContentView.from(it) }
    var frames = TreeSet<LevelFrame>()
    var hostLayout: FrameLayout? = null
    val handles = ArrayMap<String, LayerHandle>()
    var defaultLevel: Int = 0
    var observerAttached = false

    init {
        // Registering here means a second manager for the same activity replaces the earlier map
        // entry.
        activity?.let { activityManagers[it] = this }
        observeLifecycle()
        ensureHostLayout()
    }


    fun attachLayer(lifecycleOwner: LifecycleOwner, layer: ILayer): LayerHandle {
        val handle = layer.handle
        // Any other handle already stored under this uuid is destroyed before the new one takes its
        // slot.
        handles[handle.uuid]?.takeIf { it !== handle }?.destroy()
        handles[handle.uuid] = handle
        val levelFrame = attachFrame(layer.level)
        // The frame joins the host at once so its stacking slot is fixed; the handle is added and
        // drawn only once the owner reaches CREATED.
        lifecycleOwner.lifecycleScope.launchWhenCreated {
            levelFrame.addHandle(handle)
            layer.drawFrame(lifecycleOwner, levelFrame)
        }
        // Destroying the owner destroys this handle.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                handle.destroy()
            }
        })
        return handle
    }

    fun attachToContent(layer: ILayer): LayerHandle {
        // Without a content view nothing is attached and an empty handle is returned.
        val owner = contentView ?: return LayerHandle.empty
        return attachLayer(owner, layer)
    }

    val topLevel: LayerLevel
        get() {
            // First frame in the set's level order, or defaultLevel when no frame exists.
            return frames.firstOrNull()?.level ?: LayerLevel.of(defaultLevel)
        }

    fun release() {
        // The host leaves the foreground before the references are cleared, while contentView is
        // still set.
        hostLayout?.let { contentView?.getLayerForeground()?.removeView(it) }
        activity?.let { activityManagers.remove(it) }
        hostLayout?.removeAllViews()
        activity = null
        hostLayout = null
        contentView = null
        frames.forEach { it.clear() }
        frames.clear()
        handles.clear()
    }

    fun detachLayer(layer: ILayer) {
        val levelFrame = attachFrame(layer.level) ?: return
        levelFrame.removeHandle(layer.handle)
        handles.remove(layer.handle.uuid)
        layer.onFrame(levelFrame)
    }

    fun getContentLayer(): FrameLayout? {
        return contentView?.getLayerContent()
    }

    fun getHandle(id: String): LayerHandle {
        return handles[id] ?: LayerHandle.empty
    }

    fun getOrCreateFrame(level: LayerLevel): LevelFrame {
        // Frames compare and match by level alone, so each level has at most one frame.
        val existingFrame = frames.firstOrNull { it.level == level }
        if (existingFrame != null) {
            return existingFrame
        }
        val levelFrame = LevelFrame(level)
        frames.add(levelFrame)
        // With no activity the layout is built later by getLayout() from the current context.
        activity?.let { levelFrame.attachContext(it) }
        return levelFrame
    }

    fun attachFrame(level: LayerLevel): LevelFrame {
        val levelFrame = getOrCreateFrame(level)
        // The frame's position in the sorted set decides its stacking order in the host layout
        val index = frames.indexOf(levelFrame)
        // A view that already has a parent cannot be added again.
        if (levelFrame.getLayout().parent != null) return levelFrame
        hostLayout?.addView(levelFrame.getLayout(), index, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return levelFrame
    }

    val lifecycleOwner: LifecycleOwner? get() = contentView

    private fun ensureHostLayout() {
        val currentActivity = activity ?: return
        if (hostLayout != null) return
        val foreground = ContentView.from(currentActivity).getLayerForeground()
        val newLayout = FrameLayout(currentActivity)
        foreground.addView(newLayout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        hostLayout = newLayout
    }

    private fun observeLifecycle() {
        // Keeps release() from being registered twice.
        if (observerAttached) return
        val owner = contentView ?: return
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                release()
            }
        })
        observerAttached = true
    }
}
