package com.fenvevan.utils.ticker

import android.app.Activity
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import com.zx.common.base.ContentView
import com.zx.common.base.LifecycleCallback
import com.zx.common.layer.LayerHandle
import com.zx.common.layer.LayerLocation
import com.zx.common.layer.view.ViewHolder
import com.zx.common.layer.viewLayerManagerFor
import com.fenvevan.news.R
import com.zx.common.ticker.ITicker
import com.zx.common.ticker.ITickerListener
import com.zx.common.ticker.Ticker
import com.zx.common.ticker.TickerState
import com.zx.common.utils.Log
import com.zx.common.utils.SpBundle
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.bundleOfCachedWithDefault
import com.zx.common.utils.lifecycleCallback
import com.zx.common.utils.newCacheStore
import com.zx.common.view.DragSnapLayout
import kotlin.properties.Delegates

class TickerWidget(
    private val tickInterval: Long,
    private val tickCount: Int,
) {
    private var ticker: ITicker? = null
    private var layerHandle: LayerHandle? = null
    private var hidden: Boolean = false
    /**
     * The location is persisted through this bundle. The default (-1, -1) marks "no position saved
     * yet", which is why restoring checks for non-negative coordinates.
     */
    private val locationStore: SpBundle<Point> = newCacheStore().bundleOfCachedWithDefault(
        "key_ticker_location_point",
        Point(-1, -1)
    )
    private var locationInit: Point by locationStore

    /**
     * This is null until attach, so stop, resume and setDelay only log in that case.
     */
    val state get() = ticker?.state

    fun hide() {
        // The flag is set even when no handle exists, so the choice survives until syncVisibility
        // applies it.
        hidden = true
        layerHandle?.hide() ?: Log.logd("请先调用attach方法")
    }

    fun show() {
        hidden = false
        layerHandle?.show() ?: Log.logd("请先调用attach方法")
    }

    fun isShowing(): Boolean = layerHandle?.isVisible() ?: false

    fun resize(
        initProgress: Int,
        maxProgress: Int,
    ) {
        ticker?.init(initProgress, maxProgress) ?: Log.logd("请先调用attach方法")
    }

    fun stop() {
        state?.stop() ?: Log.logd("请先调用attach方法")
    }

    fun resume() {
        state?.resume() ?: Log.logd("请先调用attach方法")
    }

    fun setDelay(delay: Long = -1) {
        state?.pause(delay) ?: Log.logd("请先调用attach方法")
    }

    fun attachToActivity(
        activity: Activity,
        binder: WidgetViewHolderBinder?,
    ) {
        val binding = ContentView.from(activity)
        val callback = binding.lifecycleCallback()
        attach(binding, callback, activity, binder)
    }

    fun attach(
        owner: LifecycleOwner,
        callback: LifecycleCallback,
        activity: Activity,
        binder: WidgetViewHolderBinder?,
    ) {
        ticker = Ticker.getOrCreate(owner, callback, tickInterval, tickCount)
        // A null binder falls back to a TextView inflated from view_widget that shows the current
        // progress.
        val binderNN = binder ?: DefaultChildViewWidgetViewHolderBinder()
        layerHandle = viewLayerManagerFor<DragSnapLayout>(activity)
            .setAttachAction { placeView(this, ContentView.from(activity).getLayerContent()) }
            .setDefaultVisible(false)
            .setHolderAction { layerOnView(binderNN) }
            .setCreator { binderNN.factory(it) }
            .attach(owner)
    }

    private fun placeView(
        location: LayerLocation,
        view: View,
    ) {
        location.coverViews(view)
    }

    private fun ViewHolder<DragSnapLayout>.layerOnView(
        binder: WidgetViewHolderBinder,
    ) {
        // This applies whatever hide() or show() recorded in hidden, including calls made before
        // the handle existed.
        onResume {
            it.isExecuted = true
            syncVisibility(layerHandle)
        }
        onPause {
            layerHandle.hide()
        }
        performOnView {
            binder.bindLayer(this@TickerWidget, this)
            onActionChange {
                // 仅在保存过有效位置时恢复位置
                if (it == LayerHandle.Action.Show && locationInit.x >= 0 && locationInit.y >= 0) {
                    binder.applyLocation(this@TickerWidget, this@performOnView, locationInit)
                }
            }
            // The persisted location changes only when the binder returns a non-null point.
            registerLocationCallback(object : DragSnapLayout.LocationCallback { override fun onLocated(child: View, point: Point) {
                binder.resolveLocation(
                    this@TickerWidget,
                    this@performOnView,
                    child,
                    point,
                )?.let { locationInit = it }
            } })
            ticker?.addListener(object : ITickerListener {
                override suspend fun onTick(state: TickerState) {
                    // Ticks are forwarded to the binder on the main thread because binders write
                    // to views.
                    ThreadUtil.runOnMain {
                        binder.onTick(this@TickerWidget, this@performOnView, state)
                    }
                }
            })
        }
    }

    private fun syncVisibility(handle: LayerHandle) {
        if (!hidden) {
            handle.show()
        } else {
            handle.hide()
        }
    }

    abstract class WidgetViewHolderBinder(val factory: (ViewGroup) -> DragSnapLayout) {
        abstract fun bindLayer(
            widget: TickerWidget,
            snapLayout: DragSnapLayout,
        )

        abstract suspend fun onTick(
            widget: TickerWidget,
            snapLayout: DragSnapLayout,
            state: TickerState,
        )

        abstract fun resolveLocation(
            widget: TickerWidget,
            snapLayout: DragSnapLayout,
            view: View,
            point: Point,
        ): Point?

        abstract fun applyLocation(
            widget: TickerWidget,
            snapLayout: DragSnapLayout,
            point: Point,
        )
    }

    abstract class ChildViewWidgetHolderBinder<T : View>(@LayoutRes layoutRes: Int) :
        WidgetViewHolderBinder(
            {
                DragSnapLayout(it.context).apply {
                    val view =
                        LayoutInflater.from(context).inflate(
                            layoutRes,
                            it, // 父级容器
                            false, // 不直接 attach
                        )
                    // 将 View 添加到 DragSnapLayout 中
                    addView(view)
                    // The inflated child is handed to bindLayer through the tag, so bindLayer must
                    // run on the same layout after this factory.
                    tag = view
                }
            },
        ) {
        // This stays unset until bindLayer runs. onTick, applyLocation or resolveLocation called
        // before that throw IllegalStateException.
        protected var view: T by Delegates.notNull()

        @CallSuper
        override fun bindLayer(
            widget: TickerWidget,
            snapLayout: DragSnapLayout,
        ) {
            // This is an unchecked cast of the child stashed by the factory. The tag is then
            // cleared, so it is read only once per layout.
            view = snapLayout.tag as T
            snapLayout.tag = null
        }

        protected abstract suspend fun updateView(
            widget: TickerWidget,
            snapLayout: DragSnapLayout,
            state: TickerState,
            view: T,
        )

        final override suspend fun onTick(
            widget: TickerWidget,
            snapLayout: DragSnapLayout,
            state: TickerState,
        ) {
            updateView(widget, snapLayout, state, view)
        }

        final override fun applyLocation(
            widget: TickerWidget,
            snapLayout: DragSnapLayout,
            point: Point,
        ) {
            snapLayout.setLocation(view, point)
        }

        final override fun resolveLocation(
            widget: TickerWidget,
            snapLayout: DragSnapLayout,
            view: View,
            point: Point,
        ): Point? {
            // Only a drag of the bound child produces a point. Any other child yields null, so the
            // saved location is left as it was.
            return point.takeIf { view.id == this.view.id }
        }
    }

    class DefaultChildViewWidgetViewHolderBinder : ChildViewWidgetHolderBinder<TextView>(R.layout.view_widget) {
        override suspend fun updateView(
            widget: TickerWidget,
            snapLayout: DragSnapLayout,
            state: TickerState,
            view: TextView,
        ) {
            val data = state.data
            val tickerState = state.state
            view.text = state.data.currentProgress.toString()
            // When progress reaches the max, the ticker is switched to a 2000 delay through the
            // widget.
            if (data.currentProgress == data.maxProgress) {
                widget.setDelay(2000)
            }
        }
    }
}
