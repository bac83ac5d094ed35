package com.zx.common.view

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.collection.ArrayMap
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.zx.common.utils.newArrayMap
import kotlin.math.abs

/**
 * Kept from shrinking, so the class name still resolves when inflated by name.
 */
@Keep
class DragSnapLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 用于保存可拖拽的子View及其吸附位置
     */
    internal val views: ArrayMap<View, Point> = newArrayMap()

    /**
     * 用于保存按下时的X坐标
     */
    private var startX = 0

    /**
     * 用于保存控件位置固定后的回调
     */
    private val onLocateCallbacks = mutableListOf<LocationCallback>()

    private val callback: DragSnapCallback by lazy { DragSnapCallback(this) }
    private val helper by lazy {
        // A sensitivity of 5 divides the helper's touch slop by five, so a drag starts after a
        // shorter move than the system slop.
        ViewDragHelper.create(
            this,
            5f,
            callback
        )
    }

    /**
     * Only left and top of the returned Rect are set; right and bottom stay 0.
     */
    private fun getRect(releasedChild: View, xvel: Float, yvel: Float): Rect {
        // 获取当前布局中的自布局左右移动空间和上下移动空间
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop

        // Largest left that keeps the child inside the right padding; e.g. width 1000, no padding,
        // child 200 wide gives 800.
        val horizontal = measuredWidth - paddingRight - releasedChild.measuredWidth
        val vertical = measuredHeight - paddingBottom - releasedChild.measuredHeight

        val rect = Rect()

        // 获取当前View的左，上，右，下边界距离布局边界的距离
        val distanceLeft = abs(releasedChild.left - paddingLeft)
        val distanceTop = abs(releasedChild.top - paddingTop)
        val distanceRight = abs(measuredWidth - paddingRight - releasedChild.right)
        val distanceBottom = abs(measuredHeight - paddingBottom - releasedChild.bottom)
        // 吸附到距离当前View最近的边界
        when (distanceLeft.coerceAtMost(distanceRight).coerceAtMost(distanceTop).coerceAtMost(distanceBottom)) {
            // The other axis is clamped into [padding, max]; if the child is larger than the
            // space, coerceAtMost runs last and the result is the max.
            distanceLeft -> {
                // 左边距
                rect.set(
                    paddingLeft,
                    releasedChild.top.coerceAtLeast(paddingTop).coerceAtMost(vertical),
                    0,
                    0
                )
            }

            distanceTop -> {
                // 上边框
                rect.set(
                    releasedChild.left.coerceAtLeast(paddingLeft).coerceAtMost(horizontal),
                    paddingTop,
                    0,
                    0
                )
            }

            distanceRight -> {
                // 右边
                rect.set(
                    horizontal,
                    releasedChild.top.coerceAtLeast(paddingTop).coerceAtMost(vertical),
                    0,
                    0
                )
            }

            else -> {
                // 下边框
                rect.set(
                    releasedChild.left.coerceAtLeast(paddingLeft).coerceAtMost(horizontal),
                    vertical,
                    0,
                    0
                )
            }
        }

        return rect
    }

    /**
     * Same nearest-edge rule as getRect, used for the first placement of added children; the two
     * must stay in step or initial and released positions differ.
     */
    private fun getSnapLeftAndTop(releasedChild: View): Point = Point().apply {
        // 获取当前布局中的自布局左右移动空间和上下移动空间
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop

        val horizontal = measuredWidth - paddingRight - releasedChild.measuredWidth
        val vertical = measuredHeight - paddingBottom - releasedChild.measuredHeight

        // 获取当前View的左，上，右，下边界距离布局边界的距离
        val distanceLeft = abs(releasedChild.left - paddingLeft)
        val distanceTop = abs(releasedChild.top - paddingTop)
        val distanceRight = abs(measuredWidth - paddingRight - releasedChild.right)
        val distanceBottom = abs(measuredHeight - paddingBottom - releasedChild.bottom)

        when (distanceLeft.coerceAtMost(distanceRight).coerceAtMost(distanceTop).coerceAtMost(distanceBottom)) {
            distanceLeft -> {
                // 左边距
                x = paddingLeft
                y = releasedChild.top.coerceAtLeast(paddingTop).coerceAtMost(vertical)
            }

            distanceTop -> {
                // 上边框
                x = releasedChild.left.coerceAtLeast(paddingLeft).coerceAtMost(horizontal)
                y = paddingTop
            }

            distanceRight -> {
                // 右边
                x = horizontal
                y = releasedChild.top.coerceAtLeast(paddingTop).coerceAtMost(vertical)
            }

            else -> {
                // 下边框
                x = releasedChild.left.coerceAtLeast(paddingLeft).coerceAtMost(horizontal)
                y = vertical
            }
        }
    }

    @JvmName("offsetView")
    internal fun offsetView(view: View, point: Point) {
        // Offsets are relative, so the child ends at point wherever the last layout put it.
        ViewCompat.offsetLeftAndRight(view, point.x - view.left)
        ViewCompat.offsetTopAndBottom(view, point.y - view.top)
    }

    private fun onLocate(view: View, point: Point) {
        // Storing the point makes onLayout reapply it after every later layout.
        views[view] = point
        onLocateCallbacks.forEach {
            it.onLocated(view, point)
        }
    }

    /**
     * 当子View被拖动并释放后的执行的回调
     */
    internal fun snap(releasedChild: View, xvel: Float, yvel: Float) {
        getRect(releasedChild, xvel, yvel).apply {
            helper.smoothSlideViewTo(releasedChild, left, top)
            // 发送动画执行的消息
            ViewCompat.postInvalidateOnAnimation(this@DragSnapLayout)
            // 执行动画执行后的回调
            ViewCompat.postOnAnimation(this@DragSnapLayout) {
                // Runs on the next animation frame, not when the slide ends, so views and
                // callbacks get the target while the child may still be moving.
                onLocate(releasedChild, Point(left, top))
            }
        }
    }

    override fun computeScroll() {
        super.computeScroll()
        // 滑动动画未结束时继续重绘
        if (helper.continueSettling(true)) {
            // Each continueSettling call moves the child one step; invalidating brings another
            // computeScroll until it returns false.
            invalidate()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Besides the helper's own decision, any horizontal move past touch slop is taken over, so
        // taps still reach children while sideways swipes come to this layout.
        var intercept = helper.shouldInterceptTouchEvent(ev)
        val touchX = ev.x
        // A->B 整型转化,强制转换会有精度的损失
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                val offsetX = abs(touchX - startX)
                // 当X轴移动的距离超过touchSlop时拦截
                if (offsetX > helper.touchSlop) {
                    intercept = true
                }
            }
            MotionEvent.ACTION_DOWN -> {
                startX = touchX.toInt()
            }
        }

        return intercept
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // super places children by gravity, so stored points are reapplied after it; otherwise
        // each layout pass would move dragged children back.
        super.onLayout(changed, left, top, right, bottom)
        views.forEach { (view, point) ->
            offsetView(view, point)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 触摸事件交由ViewDragHelper处理
        helper.processTouchEvent(event)
        // When a down captures no registered child this is false, and the layout gets no further
        // events of that gesture.
        return helper.viewDragState == ViewDragHelper.STATE_DRAGGING
    }

    override fun onViewAdded(b: View?) {
        super.onViewAdded(b)
        if (b != null) {
            // Snapping needs measured sizes, so a child that is not laid out yet waits for its
            // first layout.
            if (ViewCompat.isLaidOut(b) && !b.isLayoutRequested) {
                val point = getSnapLeftAndTop(b)
                views[b] = point
                offsetView(b, point)
            } else {
                b.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removed at once, so only the first layout snaps the child and later ones
                        // keep the stored point.
                        view.removeOnLayoutChangeListener(this)
                        val point = getSnapLeftAndTop(b)
                        views[b] = point
                        offsetView(b, point)
                    }
                })
            }
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        // Dropping the point stops the view from being captured or repositioned.
        views.remove(child)
    }

    interface LocationCallback {
        fun onLocated(view: View, point: Point)
    }

    /**
     * 注册一个当控件固定后的位置回调
     */
    fun registerLocationCallback(callback: LocationCallback) {
        // 如果已经存在不需要注册
        if (onLocateCallbacks.contains(callback)) return

        onLocateCallbacks.add(callback)
    }

    /**
     * 取消注册视图固定后的位置回调
     */
    fun unregisterLocationCallback(callback: LocationCallback) {
        onLocateCallbacks.remove(callback)
    }

    fun setLocation(child: View?, location: Point) {
        child?.let {
            // Both paths post the offset so it runs after the current layout pass. Storing the
            // point also makes the child draggable; location callbacks are not notified.
            if (ViewCompat.isLaidOut(child) && !child.isLayoutRequested) {
                child.post {
                    offsetView(child, location)
                    views[child] = location
                }
            } else {
                child.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        child.removeOnLayoutChangeListener(this)
                        child.post {
                            offsetView(child, location)
                            views[child] = location
                        }
                    }
                })
            }
        }
    }
}
