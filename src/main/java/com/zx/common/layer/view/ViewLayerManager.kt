package com.zx.common.layer.view

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zx.common.layer.LayerHandle
import com.zx.common.layer.LayerLevel
import com.zx.common.layer.LayerLocation
import com.zx.common.layer.LayerManager
import com.zx.common.layer.LevelFrame
import java.util.UUID

class ViewLayerManager<T : View>(
    val layerManager: LayerManager
) {

    private var levelProvider: (() -> LayerLevel)? = null
    private var layoutTransition: LayoutTransition? = null
    private var creator: ((ViewGroup) -> View)? = null
    private var attachAction: (suspend LayerLocation.() -> Unit)? = null
    private var holderAction: (suspend ViewHolder<T>.() -> Unit)? = null
    private var visibleCallback: (VisibleCallback.() -> Unit)? = null
    /**
     * Random per instance, so every attach from this builder sets the same uuid on its handles.
     */
    private var tag: String = UUID.randomUUID().toString()
    private var defaultVisible = true

    fun attach(lifecycleOwner: LifecycleOwner?): LayerHandle {
        // Copied into a local so the closure keeps this value even if setCreator is called again
        // later.
        val creator = creator
        val location = LayerLocation()
        // Falls back to the manager's top level when no level provider is set.
        val level = levelProvider?.invoke() ?: layerManager.topLevel
        val lifecycleOwner = lifecycleOwner ?: layerManager.lifecycleOwner
        val hostLayer = layerManager.getContentLayer()
        val levelFrame = layerManager.attachFrame(level)
        // An explicit callback wins; otherwise defaultVisible chooses the lifecycle-driven or the
        // plain default.
        val visibleCallback = visibleCallback ?: if (defaultVisible) {
            createDefaultLifecycleVisibleCallback()
        } else {
            createDefaultVisibleCallback()
        }
        val holder =
            ViewHolder<T>(hostLayer, levelFrame, visibleCallback, lifecycleOwner)
        holder.layerHandle.uuid = tag
        // Without a creator nothing is attached and the empty handle is returned.
        if (creator == null) {
            return LayerHandle.empty
        }

        suspend fun initView(
            location: LayerLocation,
            holder: ViewHolder<T>,
            view: T?
        ) {
            // A null view skips both actions.
            if (view == null) return
            attachAction?.invoke(location)
            holder.setView(view)
            // Runs after setView so the holder action can use the view.
            holderAction?.invoke(holder)
        }

        // Creates the view inside the frame, runs the actions on it and returns it.
        val attachFunction: suspend (LevelFrame) -> View = { levelFrame ->
            val view = creator.invoke(levelFrame.getLayout())
            initView(location, holder, view as? T)
            view
        }
        val layer = ViewLayer(
            layerManager,
            level,
            holder.layerHandle,
            layoutTransition,
            attachFunction
        )
        location.applyTo(layer)
        // With no owner from the argument or the manager, the layer goes to the content without
        // lifecycle binding.
        return when (lifecycleOwner) {
            null -> {
                layerManager.attachToContent(layer)
            }

            else -> {
                layerManager.attachLayer(lifecycleOwner, layer)
            }
        }
    }

    fun setAttachAction(attachAction: suspend LayerLocation.() -> Unit): ViewLayerManager<T> {
        this.attachAction = attachAction
        return this
    }

    fun setCreator(creator: (ViewGroup) -> View): ViewLayerManager<T> {
        this.creator = creator
        return this
    }

    fun setHolderAction(holderAction: suspend ViewHolder<T>.() -> Unit): ViewLayerManager<T> {
        this.holderAction = holderAction
        return this
    }


    fun setDefaultVisible(defaultVisible: Boolean): ViewLayerManager<T> {
        this.defaultVisible = defaultVisible
        return this
    }
}
