package com.valvozo.business.component

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.valvozo.business.Business
import com.valvozo.business.util.enableFragmentImmersion
import com.zx.common.base.BaseFragment
import com.zx.common.base.LifecycleCallback
import com.zx.common.base.SavedStateStore
import com.zx.common.router.FragmentLaunchMode
import com.zx.common.utils.LifecycleCallbackImpl
import com.zx.common.utils.showToast

/**
 * Each page reports create, pause and resume to Business and keeps its saved state in a
 * PreferenceSavedStateStore keyed by id.
 */
abstract class BusinessFragment(@LayoutRes layoutResId: Int) : BaseFragment(layoutResId), Toaster, FragmentLaunchMode,
    LifecycleCallback by LifecycleCallbackImpl() {

    constructor() : this(0)

    override fun createSavedStateStore(id: String): SavedStateStore? {
        return PreferenceSavedStateStore(id)
    }

    override fun toast(msg: CharSequence?, duration: Int, gravity: Int) {
        showToast(msg, duration, gravity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Business.unbindRouter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindLifecycle()
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        // requireContext throws if the fragment is detached, which does not happen between resume
        // and pause.
        Business.reportStop(requireContext())
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        Business.reportStart(requireContext())
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view's lifecycle, not the fragment's, so callbacks follow the view's
        // lifetime; onDestroy unbinds them.
        bindLifecycle(viewLifecycleOwner)
        initImmersion()
    }

    /**
     * Applies the default status bar immersion once the view exists; pages override it to restyle
     * or disable it.
     */
    open fun initImmersion() {
        enableFragmentImmersion()
    }

    fun hideSoftInput() {
        val v = view ?: return
        ContextCompat.getSystemService(v.context, InputMethodManager::class.java)?.hideSoftInputFromWindow(v.windowToken, 0)
    }

    fun showSoftInput(view: View) {
        ContextCompat.getSystemService(view.context, InputMethodManager::class.java)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    open fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        attach(lifecycleOwner)
    }

    open fun unbindLifecycle() {
        detach()
    }
}
