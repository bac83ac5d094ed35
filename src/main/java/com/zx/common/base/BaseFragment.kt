package com.zx.common.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

abstract class BaseFragment @JvmOverloads constructor(layoutId: Int = 0) :
    BaseJavaFragment(layoutId) {

    fun <V> LiveData<V>.observeLiveData(action: (V) -> Unit) {
        this.observeViewLifecycle(action)
    }

    //观测数据变化
    fun <T> LiveData<T>.observeViewLifecycle(action: (T) -> Unit) {
        // If the view lifecycle owner already exists, observe at once; otherwise wait until one is
        // published.
        val lifecycleOwner = viewLifecycleOwnerLiveData.value
        if (lifecycleOwner != null) {
            val observer = Observer(action)
            observe(lifecycleOwner, observer)
        } else {
            val viewLifecycleOwnerLiveData = viewLifecycleOwnerLiveData
            //等视图生命周期就绪后再观测，随后移除自身
            viewLifecycleOwnerLiveData.observe(getLifecycleOwner(), object : Observer<LifecycleOwner?> {
                // The waiting observer removes itself after the first change. A null first value
                // drops the wait without observing anything.
                override fun onChanged(owner: LifecycleOwner?) {
                    if (owner != null) {
                        this@observeViewLifecycle.observe(owner, Observer(action))
                    }
                    viewLifecycleOwnerLiveData.removeObserver(this)
                }
            })
        }
    }

    interface OnVisibleChangeListener {
        fun onVisible(fragment: BaseFragment)
        fun onInvisible(fragment: BaseFragment)
    }

    /**
     * The view model is scoped to this fragment's own viewModelStore, so it is created once per
     * fragment instance.
     */
    private val viewModelLazy = createViewModelLazy(
        StoreViewModel::class,
        { viewModelStore }
    )

    val storeViewModel: StoreViewModel
        get() = viewModelLazy.value

    open fun createSavedStateStore(key: String): SavedStateStore? {
        return null
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation, so store lookups route through
        // createSavedStateStore. The default returns null.
        storeViewModel.replaceStore { key -> createSavedStateStore(key) }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun provideStore(): IStoreViewModel {
        // Callers off the main thread block until the view model has been fetched on the main
        // thread.
        return runOnMain { storeViewModel }
    }

}
