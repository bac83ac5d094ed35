package com.zx.common.base

import android.annotation.SuppressLint
import com.zx.common.R
import android.app.Activity
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

@SuppressLint("ViewConstructor")
class ContentView(context: Activity) : FrameLayout(context),
    ViewTreeObserver.OnGlobalLayoutListener, LifecycleOwner {

    companion object {
        private val contentViews: ArrayMap<Activity, ContentView> = ArrayMap()

        //获取当前Activity的ContentViews,如果没有则创建
        //如果没有创建 将contentLayout移入新建的ContentView中
        @JvmStatic
        fun from(activity: Activity): ContentView {
            // There is at most one ContentView per Activity, kept until that Activity's onDestroy.
            var contentView = contentViews[activity]
            if (contentView == null) {
                val contentLayout =
                    activity.findViewById<ViewGroup>(android.R.id.content)
                val parentOfContentLayout = contentLayout.parent
                // If the content is already wrapped but not cached, for example after release, the
                // existing wrapper is returned.
                if (parentOfContentLayout !is ContentView) {

                    val contentViewParent = parentOfContentLayout as ViewGroup
                    // A view can have only one parent. Without this removal, the later addView
                    // would throw IllegalStateException.
                    contentViewParent.removeView(contentLayout)

                    //如果无布局创建ContentView
                    contentView = ContentView(activity)
                    // -1 is MATCH_PARENT for both width and height.
                    contentViewParent.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                    //将contentLayout放到contentView下
                    contentView.contentLayout.addView(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // The old content gets a new id, because frameContent takes
                    // android.R.id.content in init. Lookups by that id then reach the middle
                    // layer.
                    contentLayout.id = R.id.id_last_content
                } else {
                    return parentOfContentLayout
                }
            }
            return contentView
        }
    }

    private val drawListeners = ArrayList<(ContentView, Canvas) -> Unit>()
    /**
     * This is lazy because property initializers run before the init block. An eager findViewById
     * would run before the inflate and return null.
     */
    private val backgroundLazy: Lazy<FrameLayout> = lazy { findViewById<FrameLayout>(R.id.frameBackground) }

    private val backgroundLayout: FrameLayout
        get() = backgroundLazy.value
    private val layerLazy: Lazy<FrameLayout> = lazy { findViewById<FrameLayout>(R.id.frameLayer) }
    private val layerLayout: FrameLayout
        get() = layerLazy.value

    var readyNotified: Boolean = false
    var readyListener: ContentViewReadyListener = ContentViewReadyListener { }
    val activity: Activity
    private val contentLayout: FrameLayout
    private val lifecycleOwner: LifecycleOwner

    override fun getLifecycle(): Lifecycle = lifecycleOwner.lifecycle

    /**
     * Listeners run before super draws the children, so they paint underneath them.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        drawListeners.forEach {
            if (canvas != null) {
                it(this, canvas)
            }
        }
        super.dispatchDraw(canvas)
    }

    fun hasContent(): Boolean {
        var count: Int
        // The original content's child count is used when that view is present. Otherwise the
        // middle layer's count is used.
        findViewById<ViewGroup>(R.id.id_last_content)
            .let { count = if (it != null) it.childCount else contentLayout.childCount }
        return count > 0
    }

    private fun release() {
        //remove ContentView on Activity
        try {
            contentViews.remove(activity)

            //removeOnGlobalLayoutListener
            contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

            //ignore ready Listener
            readyListener = ContentViewReadyListener { }

        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    //底层布局
    fun getLayerBackground(): FrameLayout {
        return backgroundLayout
    }

    //中间层布局
    fun getLayerContent(): FrameLayout {
        return contentLayout
    }

    //前景层
    fun getLayerForeground(): FrameLayout {
        return layerLayout
    }


    override fun onGlobalLayout() {
        // readyNotified makes onContentReady fire at most once per ContentView.
        if (!readyNotified && hasContent()) {
            readyListener.onContentReady(contentLayout)
            readyNotified = true
        }
    }

    fun setOnContentViewReadyListener(l: ContentViewReadyListener) {
        // If content is already present, the new listener is called immediately and is not called
        // again on later layouts.
        if (!readyNotified && hasContent()) {
            l.onContentReady(contentLayout)
            readyNotified = true
        }
        readyListener = l
    }

    fun interface ContentViewReadyListener {
        fun onContentReady(contentView: ViewGroup)
    }

    init {
        this.activity = context
        lifecycleOwner = asLifecycleOwner(context)
        contentViews[this.activity] = this
        View.inflate(context, R.layout.layout_content, this)
        contentLayout = findViewById(R.id.frameContent)
        contentLayout.id = android.R.id.content
        contentLayout.viewTreeObserver.addOnGlobalLayoutListener(this)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Releasing on destroy drops the cache entry, so the map no longer holds the
                // Activity.
                release()
            }

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }
        })
    }
}
