package com.zx.common.view

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.zx.common.R

/**
 * 针对区域某个矩形区域进行点击的连接与view
 */
class ViewRectClickHelper(val view: View) : Comparator<ViewRectClickHelper.Listener> {

    /**设计稿的高度*/
    var designHeight: Int = 0
        set(value) {
            field = value
            applyPending()
        }

    /**设计稿的宽度*/
    var designWidth: Int = 0
        set(value) {
            field = value
            applyPending()
        }

    /**监听器列表*/
    private val listeners = ArrayList<Listener>()

    /**设计区域*/
    val designRect = Rect()

    /**确定点击事件是否生效的校验规则*/
    var enableCheck: () -> Boolean = { true }

    /**待触发监听列表*/
    private val pendingListeners = ArrayList<Listener>()

    /**点击事件过滤规则*/
    private var clickFilter: (View) -> Boolean = { false }

    /**手势监听*/
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        // Claiming the down event keeps the detector tracking the gesture, so it can report the
        // tap.
        override fun onDown(event: MotionEvent?): Boolean {
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // A filter returning true handles the tap itself and skips every rect.
            if (clickFilter.invoke(view)) return false
            var resolve = false
            // Smallest area first, so a rect nested inside a larger one wins; only the first hit
            // fires.
            listeners.sortedWith(this@ViewRectClickHelper).forEach {
                if (!resolve) resolve = it.dispatchTouch(e, view)
                if (resolve) return true
            }
            return resolve
        }
    }

    /**手势检测*/
    private val gestureDetector = GestureDetectorCompat(view.context, gestureListener)

    init {
        // Replaces any touch listener already set on the view.
        view.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    fun addClickRect(rect: Rect, listener: View.() -> Unit) {
        addClickRectF(
            RectF(
                rect.left.toFloat(),
                rect.top.toFloat(),
                rect.right.toFloat(),
                rect.bottom.toFloat()
            ), listener
        )
    }


    fun addClickListener(rect: RectF, listener: View.OnClickListener) {
        mergeListener(listeners, rect, listener)
    }

    /**添加可点击区域*/
    fun addClickRectF(rect: RectF, listener: View.() -> Unit) {
        addClickListener(rect) { v ->
            listener.invoke(v)
        }
    }


    //合并数据防止重复点击
    private fun mergeListener(
        list: MutableList<Listener>, rect: RectF, listener: View.OnClickListener,
    ) {
        // Rects match by coordinates, so re-adding the same rect replaces its listener instead of
        // stacking a second one.
        val exist = list.firstOrNull { it.rect == rect }
        when {
            exist == null -> list.add(Listener(rect, listener))
            else -> exist.listener = listener
        }
    }

    override fun compare(o1: Listener, o2: Listener): Int {
        return o1.area.compareTo(o2.area)
    }


    inner class Listener(val rect: RectF, var listener: View.OnClickListener) {
        /**规格大小*/
        val area: Float get() = rect.height() * rect.width()

        /**判断点击事件是否发生在区域内，是则分发点击*/
        fun dispatchTouch(motionEvent: MotionEvent, view: View): Boolean {
            // Rects are stored in design units and scaled to the measured size before the hit
            // test.
            if (scaleRectWith(rect).contains(motionEvent.x, motionEvent.y)
                && enableCheck.invoke()
            ) {
                listener.onClick(view)
                return true
            }
            return false
        }
    }

    /**当前宽度缩放比例*/
    val scaleX: Float get() = view.measuredWidth.toFloat() / designWidth
    /**
     * Design width 750, measured 375: scaleX is 0.5, so a rect left of 100 tests at 50.
     */
    val scaleY: Float get() = view.measuredHeight.toFloat() / designHeight

    /**重置数据*/
    fun reset() {
        // Design size and pending entries are kept.
        listeners.clear()
        clickFilter = { false }
    }

    /**将点击区域按照比例缩放*/
    private fun scaleRectWith(rect: RectF): RectF {
        // Without a design size, rects are taken as view pixels.
        if (designHeight == 0 || designWidth == 0) return rect
        val newRect = RectF(rect)
        val matrix = Matrix()
        // Pivot at the origin, so coordinates scale from the view's top-left.
        matrix.setScale(scaleX, scaleY, 0f, 0f)
        matrix.mapRect(newRect)
        return newRect
    }

    /**处理待触发目标*/
    private fun applyPending() {
        if (designHeight > 0 && designWidth > 0) {
            designRect.set(0, 0, designWidth, designHeight)
        }
        if (pendingListeners.isNotEmpty()) {
            pendingListeners.forEach {
                addClickListener(
                    rect = RectF(
                        designRect.left + it.rect.left,
                        designRect.top + it.rect.top,
                        designRect.right - it.rect.right,
                        designRect.bottom - it.rect.bottom
                    ), it.listener
                )
            }
            pendingListeners.clear()
        }

    }

    /**
     * With needDelay true, the listener runs and rect listeners are skipped for that tap.
     */
    fun setOnClickListener(listener: View.OnClickListener, needDelay: Boolean) {
        clickFilter = {
            listener.onClick(it)
            needDelay
        }
    }

    companion object {
        fun getOrCreate(view: View): ViewRectClickHelper {
            var helper: ViewRectClickHelper? = view.getTag(R.id.clickHelper) as? ViewRectClickHelper
            if (helper == null) {
                helper = ViewRectClickHelper(view)
                // One helper per view, kept in the tag; the view's own click listener is cleared.
                view.setOnClickListener(null)
                view.setTag(R.id.clickHelper, helper)
            }
            return helper
        }
    }
}
