package com.valvozo.business.component

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner
import com.valvozo.business.Business
import com.zx.common.base.BaseActivity
import com.zx.common.base.LifecycleCallback
import com.zx.common.base.SavedStateStore
import com.zx.common.utils.LifecycleCallbackImpl
import com.zx.common.utils.showToast

abstract class BusinessActivity(layout: Int = 0) : BaseActivity(layout), Toaster,
    LifecycleCallback by LifecycleCallbackImpl() {

    open val isBusinessEnabled: Boolean
        get() = true

    override fun getResources(): Resources {
        val resources = super.getResources()
        // Any font scale other than 1 is reset to the defaults, so text size ignores the system
        // font setting. The second super.getResources() returns the updated object.
        if (resources.configuration.fontScale != 1f) {
            //非默认值
            val configuration = Configuration()
            configuration.setToDefaults() //设置默认
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return super.getResources()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {
            //非默认值
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun createSavedStateStore(id: String): SavedStateStore? {
        return PreferenceSavedStateStore(id)
    }


    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses return false to skip unbinding the router.
        if(isBusinessEnabled){
            Business.unbindRouter(this)
        }
        // Whatever is attached here is detached in onDestroy. A persistable start reaches this too,
        // through Activity's two-argument onCreate.
        bindLifecycle(this)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        Business.reportStart(this)
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        Business.reportStop(this)
    }

    override fun toast(msg: CharSequence?, duration: Int, gravity: Int) {
        showToast(msg, duration, gravity)
    }


    fun bindLifecycle(owner: LifecycleOwner) {
        attach(owner)
    }

    fun unbindLifecycle() {
        detach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached only after super.onDestroy has run.
        unbindLifecycle()
    }
}
