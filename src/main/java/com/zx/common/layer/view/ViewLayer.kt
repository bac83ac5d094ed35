package com.zx.common.layer.view

import android.animation.LayoutTransition
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.zx.common.layer.ILayer
import com.zx.common.layer.LayerHandle
import com.zx.common.layer.LayerLevel
import com.zx.common.layer.LayerManager
import com.zx.common.layer.LevelFrame

class ViewLayer(manager: LayerManager, level: LayerLevel, handle: LayerHandle, private val layoutTransition: LayoutTransition?, creator: suspend (levelFrame: LevelFrame) -> View?) :
    ILayer(manager, handle) {
    private var creator: (suspend (levelFrame: LevelFrame) -> View?)? = creator
    private val layerLevel: LayerLevel = level
    private var view: View? = null
    private var levelFrame: LevelFrame? = null
    /**
     * Bounds are recomputed on every global layout of the content layer.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { applyBounds(computeRect()) }

    init {
        // This is registered at construction and removed only in onFrame.
        manager.getContentLayer()?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    override suspend fun drawFrame(owner: LifecycleOwner, frame: LevelFrame) {
        // After onFrame the creator is null, so attach does nothing. A null view also leaves
        // levelFrame unset.
        val view = creator?.invoke(frame) ?: return
        levelFrame = frame
        this.view = view
        frame.layout?.addView(view)
        // Bounds are applied only after addView, so the view has layout params to adjust.
        applyBounds(computeRect())
        if (isHandleVisible()) onShow()
        else onHide();
    }

    override fun onFrame(parent: LevelFrame) {
        val view = view ?: return
        // Remove the view without running the parent's layout transition
        val old = parent.layout?.layoutTransition
        parent.layout?.layoutTransition = null
        parent.layout?.removeView(view)
        // The parent's own transition is restored for later changes.
        parent.layout?.layoutTransition = old
        creator = null
        this.view = null
        levelFrame = null
        location.clear()
        val viewTreeObserver = manager.getContentLayer()?.viewTreeObserver
        // The isAlive check is needed because removing a listener from a dead ViewTreeObserver
        // throws.
        if (viewTreeObserver != null && viewTreeObserver.isAlive) viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)

    }

    override fun onHide() {
        // Use this layer's transition only while toggling its own visibility
        layoutTransition?.also {
            val group = levelFrame?.layout
            val old = group?.layoutTransition
            // The layer's transition is swapped in only for this visibility change, then the old
            // one is put back.
            group?.layoutTransition = it
            view?.visibility = View.GONE
            group?.layoutTransition = old
        } ?: run {
            view?.visibility = View.GONE
        }
    }

    override val level: LayerLevel
        get() = layerLevel

    override fun onShow() {
        // Bounds are refreshed first so the view appears at the current rect.
        applyBounds(computeRect())
        layoutTransition?.also {
            val group = levelFrame?.layout
            val old = group?.layoutTransition
            group?.layoutTransition = it
            view?.visibility = View.VISIBLE
            group?.layoutTransition = old
        } ?: run {
            view?.visibility = View.VISIBLE
        }
    }


    fun applyBounds(rect: Rect?) {
        if (rect == null) return
        // Layout params that are missing or not FrameLayout.LayoutParams throw here, and the
        // resize is skipped.
        kotlin.runCatching {
            view?.let { v ->
                val layoutParams = v.layoutParams as FrameLayout.LayoutParams
                // A width or height that is not positive falls back to WRAP_CONTENT. For example,
                // Rect(10, 20, 10, 50) gives width WRAP_CONTENT, height 30, topMargin 20,
                // marginStart 10.
                layoutParams.width = if (rect.width() > 0) rect.width() else ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = if (rect.height() > 0) rect.height() else ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.topMargin = rect.top
                layoutParams.marginStart = rect.left
                v.layoutParams = layoutParams
            }

        }
    }
}
