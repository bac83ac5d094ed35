package com.zx.common.utils

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object ViewToBitmap {
    /**
     * 将一个布局布局为图片
     * @param [layoutResourceId] 布局文件id
     * @param [prepare] 准备加载数据
     * @param [ready] 判断数据加载完成
     * @return [Bitmap?]
     */
    suspend fun toBitmap(
        @LayoutRes layoutResourceId: Int,
        timeout: Long = 1000 * 10,
        config: Bitmap.Config = Bitmap.Config.ARGB_8888,
        prepare: suspend View.() -> Unit = {},
        ready: suspend View.() -> Boolean = { true },
    ): Bitmap? {
        return withContext(ThreadUtil.getDefaultIoDispatcher()) {
            val view = ActivityStackManager.getTopActivity()?.findViewById<ViewGroup>(android.R.id.content)?.let {
                // Inflating against the content view without attaching keeps the root's XML layout
                // params. The application-context fallback has no parent, so params stay null and
                // both specs become 0.
                LayoutInflater.from(it.context).inflate(layoutResourceId, it, false)
            } ?: LayoutInflater.from(ActivityStackManager.getApplicationContext())
                .inflate(layoutResourceId, null)
            toBitmapOfView(view, timeout, config, prepare = prepare, ready = ready)
        }
    }

    /**
     * 将view转换为图片
     * @param [view] 布局
     * @param [timeout] 超时时长
     * @return [Bitmap?]
     */
    suspend fun toBitmapOfView(
        view: View,
        timeout: Long,
        config: Bitmap.Config,
        prepare: suspend View.() -> Unit,
        ready: suspend View.() -> Boolean,
    ): Bitmap? {
        return withContext(ThreadUtil.getDefaultIoDispatcher()) {
            //准备数据
            withContext(ThreadUtil.getDefaultMainDispatcher()) { view.prepare() }
            view.let {
                val widthSpec: Int
                val heightSpec: Int
                // -1 is MATCH_PARENT, sized exactly to the screen. Any other value, or no layout
                // params, becomes 0, an UNSPECIFIED spec, so the view takes its content size.
                if (it.layoutParams != null) {
                    widthSpec =
                        if (it.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) View.MeasureSpec.makeMeasureSpec(
                            getScreenWidth(),
                            View.MeasureSpec.EXACTLY
                        ) else 0
                    heightSpec =
                        if (it.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) View.MeasureSpec.makeMeasureSpec(
                            getScreenHeight(),
                            View.MeasureSpec.EXACTLY
                        ) else 0
                } else {
                    widthSpec = 0
                    heightSpec = 0
                }
                val isLayout = ViewCompat.isLaidOut(it)
                if (!isLayout) {
                    it.measure(widthSpec, heightSpec)
                    it.layout(0, 0, it.measuredWidth, it.measuredHeight)
                }
                //判断是否准备好
                val isReady = withTimeoutOrNull(timeout) {
                    withContext(ThreadUtil.getDefaultMainDispatcher()) {
                        view.ready()
                    }
                } ?: false
                // Measures again after ready so content loaded while waiting is sized. This is
                // skipped when a parent already laid the view out.
                if (!isLayout) {
                    it.measure(widthSpec, heightSpec)
                    it.layout(0, 0, it.measuredWidth, it.measuredHeight)
                }
                if (isReady) {
                    withContext(ThreadUtil.getDefaultMainDispatcher()) {
                        // drawToBitmap needs a laid-out view.
                        view.drawToBitmap(config = config)
                    }
                } else {
                    null
                }
            }
        }
    }


}
