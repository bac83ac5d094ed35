/*
 * Resolves colors, drawables, resources and XML against the current activity context, switching to
 * the skin library's resources whenever skinEnabled is set. Every getter reads skinEnabled on each
 * call, so the flag decides the source at call time. initSkin does work only when skinEnabled is
 * already true. It then installs per-activity delegates, registers the wrapped factories with the
 * skin manager and starts loading.
 */
package com.zx.common.theme

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl
import androidx.core.content.ContextCompat

import com.zx.common.R
import com.zx.common.base.BaseJavaActivity
import com.zx.common.utils.ActivityStackManager

import skin.support.SkinCompatManager
import skin.support.app.SkinLayoutInflater
import skin.support.content.res.SkinCompatResources

object Theme {

    /**
     * Must be set before initSkin, or initSkin returns without doing anything.
     */
    @JvmField
    var skinEnabled = false

    /**
     * Read only once, inside initSkin, so factories added afterwards are never registered.
     */
    @JvmField
    val factories = ArrayList<LayoutInflater.Factory>()

    /**
     * Adapts a plain factory to the skin library's interface, reordering arguments to the (name,
     * context, attrs) order of onCreateView.
     */
    fun wrap(inflater: LayoutInflater.Factory): SkinLayoutInflater {
        return object : SkinLayoutInflater {
            override fun createView(context: Context, name: String?, attrs: AttributeSet): View? {
                return inflater.onCreateView(name, context, attrs)
            }
        }
    }

    fun getColor(@ColorRes resId: Int): Int {
        return if (!skinEnabled) {
            ContextCompat.getColor(ActivityStackManager.getCurrentContext(), resId)
        } else {
            SkinCompatResources.getColor(ActivityStackManager.getCurrentContext(), resId)
        }
    }

    fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return if (!skinEnabled) {
            ContextCompat.getDrawable(ActivityStackManager.getCurrentContext(), resId)
        } else {
            SkinCompatResources.getDrawable(ActivityStackManager.getCurrentContext(), resId)
        }
    }

    /**
     * In skin mode this returns the skin library's shared resources object rather than the current
     * context's own resources.
     */
    fun getResources(): Resources {
        return if (!skinEnabled) {
            ActivityStackManager.getCurrentContext().resources
        } else {
            SkinCompatResources.getInstance().skinResources
        }
    }

    fun getXml(resId: Int): XmlResourceParser {
        return if (!skinEnabled) {
            ActivityStackManager.getCurrentContext().resources.getXml(resId)
        } else {
            SkinCompatResources.getXml(ActivityStackManager.getCurrentContext(), resId)
        }
    }

    fun initSkin() {
        if (!skinEnabled) {
            return
        }
        BaseJavaActivity.setDelegateCreator { activity ->
            SkinAppCompatDelegateImpl.get(activity, activity)
        }
        BaseJavaActivity.setResourcesDelegate { activity, resource ->
            // The wrapped resources are created once per activity and cached on it
            var delegate = activity.getLifecycleTag<Resources>(R.id.resourcesDelegate)
            // The tag is null on an activity's first request, so DelegateResource and
            // DynamicResources are built together only then.
            if (delegate == null) {
                delegate = DelegateResource(resource)
                delegate.addDelegate(DynamicResources(activity, delegate))
                activity.setLifecycleTag(R.id.resourcesDelegate, delegate)
            }
            delegate
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val delegate = SkinCompatManager.p(ActivityStackManager.getApplication())
        delegate.b(CustomLoader())
        // Each factory is wrapped before being passed to a, in list order.
        factories.map { factory ->
            wrap(factory)
        }.forEach {
            delegate.a(it)
        }
        val strategy = if (skinEnabled) Integer.MAX_VALUE else -1
        delegate.zc(true)
        delegate.r("", strategy)
    }
}
