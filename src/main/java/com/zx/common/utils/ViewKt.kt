package com.zx.common.utils

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.graphics.scale
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zx.common.utils.finder.ActivityFinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * requireViewById throws when the id is not found. The cast to T is unchecked, so a wrong T fails
 * at the caller's use, not here.
 */
fun <T : View> View.requireView(@IdRes id: Int): T {
    val view = androidx.core.view.ViewCompat.requireViewById<View>(this, id)
    @Suppress("UNCHECKED_CAST")
    return view as T
}

/**
 * The lookup is deferred until first access, so the id must exist by then. The result is cached
 * afterwards.
 */
fun <T : View> View.findLazy(@IdRes id: Int): Lazy<T> = lazy {
    requireView<T>(id)
}

fun View.findActivity(): Activity? {
    return ActivityFinder.getActivity(context)
}

/**
 * View所属的 [LifecycleOwner]
 */
val View.lifecycleOwner: LifecycleOwner?
    get() = viewLifecycle.getOwner()

/**
 * 根据View所属的 [LifecycleOwner] 获取 [CoroutineScope]
 */
val View.lifecycleScope: CoroutineScope?
    get() = lifecycleOwner?.lifecycleScope


/**
 * View的生命周期
 */
val View.viewLifecycle: ViewLifecycle
    get() = ViewLifecycle.getOrCreate(this)

/**
 * View生命周期操作
 *
 * @param action
 */
inline fun View.withLifecycle(action: ViewLifecycle.() -> Unit) {
    viewLifecycle.action()
}

/**
 * Worked example with a 1080x1920 screen: fullScreenWH = 0.5625, baseSizeWidth = 1920 and
 * baseSizeHeight = 1080. For width 3000 and height 1000, finalWH is about 0.333, which is below
 * 0.5625, so the result is Size(1920, 640, 1920). Callers must pass width > 0, or finalWH becomes
 * infinite or NaN.
 */
private fun calculateFitSize(width: Int, height: Int): Size {
    val displayMetricsWidth = getScreenWidth()
    val displayMetricsHeight = getScreenHeight()
    val fullScreenWH = displayMetricsWidth.toFloat() / displayMetricsHeight
    val finalWH = height.toFloat() * 1.0f / width
    val baseSizeWidth = displayMetricsHeight
    val baseSizeHeight = displayMetricsWidth
    return if (width <= baseSizeWidth && height <= baseSizeHeight) {
        val baseSize = if (finalWH <= fullScreenWH) baseSizeWidth else baseSizeHeight
        Size(width, height, baseSize)
    } else if (finalWH == fullScreenWH) {
        Size(baseSizeWidth, baseSizeHeight, baseSizeWidth)
    } else if (finalWH < fullScreenWH) {
        Size(baseSizeWidth, (baseSizeWidth * finalWH).toInt(), baseSizeWidth)
    } else {
        Size((baseSizeHeight / finalWH).toInt(), baseSizeHeight, baseSizeHeight)
    }
}

inline fun <T : View> T.toNoNullViewHolder(): NoNullActionViewHolder<T> = NoNullActionViewHolder(this)

fun <T : View> T?.toNullableActionViewHolder(): NullableActionViewHolder<T> =
    NullableActionViewHolder(this)

/**
 * findViewById may return null; the holder carries that null.
 */
fun <T : View> View.findNullableActionViewHolder(@IdRes id: Int): NullableActionViewHolder<T> =
    NullableActionViewHolder(this.findViewById(id))

/**
 * 设置padding
 * @param [left] 左侧
 * @param [top] 顶部
 * @param [right] 右侧
 * @param [bottom] 底部
 */
fun View.setPaddingDimensions(
    left: Dimension,
    top: Dimension,
    right: Dimension,
    bottom: Dimension
) {
    // Each Dimension is converted to whole pixels before being applied.
    setPadding(
        left.getValueAs(DimensionUnit.PX, Int::class.javaObjectType),
        top.getValueAs(DimensionUnit.PX, Int::class.javaObjectType),
        right.getValueAs(DimensionUnit.PX, Int::class.javaObjectType),
        bottom.getValueAs(DimensionUnit.PX, Int::class.javaObjectType)
    )
}

/**
 * 布局转成图片
 */
suspend fun viewToBitmap(
    @LayoutRes layoutRes: Int,
    block: suspend ViewBitmapConfigBuilder.() -> Unit
): Bitmap? = with(ThreadUtil) {
    runOnBackground {
        val topActivity = ActivityStackManager.getTopActivity()
        // Inflating against android.R.id.content with attachToRoot false keeps the root's layout_
        // attributes without adding the view to the screen. The application-context fallbacks pass
        // a null parent, so the root gets no LayoutParams.
        val inflater = if (topActivity != null) {
            val content = topActivity.findViewById<ViewGroup>(android.R.id.content)
            if (content != null) {
                LayoutInflater.from(content.context)
                    .inflate(layoutRes, content, false)
            } else {
                LayoutInflater.from(ActivityStackManager.getApplicationContext())
                    .inflate(layoutRes, null)
            }
        } else {
            LayoutInflater.from(ActivityStackManager.getApplicationContext())
                .inflate(layoutRes, null)
        }
        inflater.viewToBitmap(block)
    }
}


suspend fun View.viewToBitmap(block: suspend ViewBitmapConfigBuilder.() -> Unit): Bitmap? {
    val builder = ViewBitmapConfigBuilder(this)
    block(builder)
    val config = builder.build()
    with(ThreadUtil) {
        // Returns null when the whole pipeline, hooks included, takes longer than config.timeout.
        return withTimeoutOrNull(config.timeout) {
            runOnBackground {
                runOnMain {
                    config.initializer(this@viewToBitmap)
                }
                var baseSize: Size? = null
                val priority = config.priority
                val cacheKey = config.cacheKey
                // 设置了尺寸时，超出屏幕的尺寸按比例适配到屏幕内，未超出屏幕的尺寸不受影响
                if (cacheKey > 0 && priority > 0) {
                    // cacheKey is passed as the width and priority as the height. Only this branch
                    // sets baseSize, so only this branch rescales the bitmap at the end.
                    baseSize = calculateFitSize(cacheKey, priority)
                    if (!ViewCompat.isLaidOut(this@viewToBitmap)) {
                        this@viewToBitmap.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                baseSize.layoutWidth,
                                View.MeasureSpec.EXACTLY
                            ),
                            View.MeasureSpec.makeMeasureSpec(
                                baseSize.layoutHeight,
                                View.MeasureSpec.EXACTLY
                            )
                        )
                        this@viewToBitmap.layout(
                            0, 0, baseSize.layoutWidth,
                            baseSize.layoutHeight
                        )
                        // The first measure and layout give the view a real size before the hooks
                        // run, so they can read it. The second pass then applies whatever the
                        // hooks changed.
                        runOnMain {
                            config.beforeMeasure(this@viewToBitmap)
                        }
                        this@viewToBitmap.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                baseSize.layoutWidth,
                                View.MeasureSpec.EXACTLY
                            ),
                            View.MeasureSpec.makeMeasureSpec(
                                baseSize.layoutHeight,
                                View.MeasureSpec.EXACTLY
                            )
                        )
                        runOnMain {
                            config.afterMeasure(this@viewToBitmap)
                        }
                        runOnMain {
                            config.beforeLayout(this@viewToBitmap)
                        }
                        this@viewToBitmap.layout(
                            0, 0, baseSize.layoutWidth,
                            baseSize.layoutHeight
                        )
                        runOnMain {
                            config.afterLayout(this@viewToBitmap)
                        }
                    } else {
                        // The view is already laid out, so it is not measured again. The hooks
                        // still run in the same order, so callers see the same sequence on every
                        // path.
                        runOnMain {
                            config.beforeMeasure(this@viewToBitmap)
                            config.afterMeasure(this@viewToBitmap)
                            config.beforeLayout(this@viewToBitmap)
                            config.afterLayout(this@viewToBitmap)
                        }
                    }
                } else if (!ViewCompat.isLaidOut(this@viewToBitmap)) {
                    // p is the height and c is the width. Values -1 and -2 (MATCH_PARENT,
                    // WRAP_CONTENT) pass through and then fall back to a screen size below.
                    var p = priority
                    var c = cacheKey
                    val params = this@viewToBitmap.layoutParams
                    // 小于 WRAP_CONTENT 的值视为未设置，改用 LayoutParams 的宽高
                    if (params != null) {
                        if (p < -2) {
                            p = params.height
                        }
                        if (c < -2) {
                            c = params.width
                        }
                    }
                    // Any negative height, including a value still below -2 when there are no
                    // LayoutParams, becomes getScreenWidth() with EXACTLY.
                    val height =
                        if (p < 0) View.MeasureSpec.makeMeasureSpec(
                            getScreenWidth(),
                            View.MeasureSpec.EXACTLY
                        ) else View.MeasureSpec.makeMeasureSpec(
                            p,
                            View.MeasureSpec.EXACTLY
                        )
                    val width =
                        if (c < 0) View.MeasureSpec.makeMeasureSpec(
                            getScreenHeight(),
                            View.MeasureSpec.EXACTLY
                        ) else View.MeasureSpec.makeMeasureSpec(
                            c,
                            View.MeasureSpec.EXACTLY
                        )
                    // A view inflated with a null parent has no LayoutParams, so new ones are
                    // created here.
                    if (params == null) {
                        this@viewToBitmap.layoutParams = ViewGroup.LayoutParams(
                            View.MeasureSpec.getSize(width),
                            View.MeasureSpec.getSize(height)
                        )
                    } else {
                        params.height = View.MeasureSpec.getSize(height)
                        params.width = View.MeasureSpec.getSize(width)
                        this@viewToBitmap.layoutParams = params
                    }

                    this@viewToBitmap.measure(
                        width,
                        height
                    )
                    this@viewToBitmap.layout(
                        0, 0, this@viewToBitmap.measuredWidth,
                        this@viewToBitmap.measuredHeight
                    )
                    runOnMain {
                        config.beforeMeasure(this@viewToBitmap)
                    }
                    this@viewToBitmap.measure(
                        width,
                        height
                    )
                    runOnMain {
                        config.afterMeasure(this@viewToBitmap)
                    }
                    runOnMain {
                        config.beforeLayout(this@viewToBitmap)
                    }
                    this@viewToBitmap.layout(
                        0, 0, this@viewToBitmap.measuredWidth,
                        this@viewToBitmap.measuredHeight
                    )
                    runOnMain {
                        config.afterLayout(this@viewToBitmap)
                    }
                } else {
                    runOnMain {
                        config.beforeMeasure(this@viewToBitmap)
                        config.afterMeasure(this@viewToBitmap)
                        config.beforeLayout(this@viewToBitmap)
                        config.afterLayout(this@viewToBitmap)
                    }
                }
                runOnMain {
                    config.finalAction(this@viewToBitmap)
                }
                // Any scaling happens after drawing at the layout size, so the bitmap is first
                // drawn at full layout size.
                var drawToBitmap = this@viewToBitmap.drawToBitmap(config.bitmapConfig)
                if (baseSize != null) {
                    drawToBitmap = drawToBitmap.scale(
                        width = baseSize.scaledWidth, height = baseSize.scaledHeight
                    )
                }
                return@runOnBackground drawToBitmap
            }
        }
    }
}
