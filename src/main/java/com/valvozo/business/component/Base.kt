package com.valvozo.business.component

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valvozo.business.Business
import com.valvozo.business.throwable.handle
import com.zx.common.base.BaseAndroidViewModel
import com.zx.common.base.BaseFragment
import com.zx.common.util.withKeyLife
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.reflect.KMutableProperty1

/**
 * Shows or hides the fragment's loading following the view model's loading state.
 * An observer set by [replaceLoading] is removed first.
 */
fun BaseFragment.attachLoading(viewModel: BusinessViewModel) {
    val old = getLifecycleTag<Observer<Boolean>>("a220f686-8ea8-453e-a5f8-e46a3733375c")
    if (old != null) {
        viewModel.loadingLiveData.removeObserver(old)
    }
    val observer = getLifecycleTag<Observer<Boolean>>("9ad97116-2424-4225-babe-f3c18a083d42") ?: Observer<Boolean> { bool ->
        applyLoading(bool)
    }.also {
        setLifecycleTag("9ad97116-2424-4225-babe-f3c18a083d42", it)
    }
    // observeForever ignores an observer that is already registered, so repeated calls don't
    // register the reused observer twice, and another observer of the live data doesn't stop it.
    viewModel.loadingLiveData.observeForever(observer)
    // observeForever is not tied to a lifecycle, so it has to be removed on destroy or it outlives
    // the fragment.
    withKeyLife("9ad97116-2424-4225-babe-f3c18a083d42") {
        onDestroy {
            viewModel.loadingLiveData.removeObserver(observer)
        }
    }
}

/**
 * A null state leaves the loading as it is.
 */
private fun BaseFragment.applyLoading(show: Boolean?) {
    if (show != null) {
        if (show) {
            Business.showLoading(this)
        } else {
            Business.hideLoading(this)
        }
    }
}

/**
 * Binds both the loading state and the toasts of [viewModel] to this fragment.
 */
fun BaseFragment.attachViewModel(viewModel: BusinessViewModel) {
    attachLoading(viewModel)
    observeToasts(viewModel)
}

fun Fragment.observeToasts(viewModel: BusinessViewModel) {
    // viewLifecycleOwner throws before the view exists, so call this after the view is created;
    // toasts stop with the view.
    with(viewLifecycleOwner) {
        viewModel.toastLiveData.observe(this, Observer { toast ->
            if (toast != null) {
                showToast(toast.msg, toast.duration, toast.gravity)
            }
        })
    }
}

/**
 * View models that implement Toaster report their own errors; all others use DefaultToaster.
 */
private fun BaseAndroidViewModel.resolveToaster(): Toaster {
    return if (this is Toaster) {
        this
    } else {
        DefaultToaster
    }
}

fun <T, R : List<T>> MutableLiveData<R>.hasItems(): Boolean {
    // A null value counts as empty.
    return value?.isNotEmpty() == true
}

fun BaseAndroidViewModel.launchOnThisMain(block: suspend CoroutineScope.() -> Unit): Job {
    return ThreadUtil.launchOnMain(viewModelScope) {
        block(this)
    }.apply {
        // Runs on normal completion, failure and cancellation; anything thrown here goes to handle
        // instead of propagating.
        invokeOnCompletion { e ->
            try {
                handleError(this, e)
            } catch (e: Throwable) {
                e.handle(resolveToaster())
            }
        }
    }
}

fun BaseAndroidViewModel.launchOnBackground(block: suspend CoroutineScope.() -> Unit): Job {
    return ThreadUtil.launchOnIo(viewModelScope) {
        block(this)
    }.apply {
        invokeOnCompletion { e ->
            try {
                handleError(this, e)
            } catch (e: Throwable) {
                e.handle(resolveToaster())
            }
        }
    }
}

fun BaseFragment.replaceLoading(viewModel: BusinessViewModel, refresh: SmartRefreshLayout) {
    replaceLoading(viewModel) { loading ->
        if (!loading) {
            refresh.finishRefresh()
            refresh.finishLoadMore()
        }
    }
}

fun <T : BaseFragment> T.replaceLoading(
    viewModel: BusinessViewModel,
    refresh: SmartRefreshLayout,
    isRefreshShowingProperty: KMutableProperty1<T, Boolean>
) {
    replaceLoading(viewModel) { loading ->
        val isExit = isRefreshShowingProperty.get(this)
        if (loading) {
            if (!isExit) {
                Business.showLoading(this)
            }
        } else {
            if (!isExit) {
                Business.hideLoading(this)
            }
            refresh.finishLoadMore()
            refresh.finishRefresh()
        }
        // Cleared after every change, so the flag only affects the current loading cycle.
        isRefreshShowingProperty.set(this, false)
    }
}

/**
 * Replaces the loading observer of this fragment with one that forwards the loading state to [method].
 */
fun BaseFragment.replaceLoading(viewModel: BusinessViewModel, method: (Boolean) -> Unit) {
    val old = getLifecycleTag<Observer<Boolean>>("9ad97116-2424-4225-babe-f3c18a083d42")
    if (old != null) {
        viewModel.loadingLiveData.removeObserver(old)
    }
    val oldOld = getLifecycleTag<Observer<Boolean>>("a220f686-8ea8-453e-a5f8-e46a3733375c")
    if (oldOld != null) {
        viewModel.loadingLiveData.removeObserver(oldOld)
    }
    val observer = Observer<Boolean> { method.invoke(it) }
    setLifecycleTag("a220f686-8ea8-453e-a5f8-e46a3733375c", observer)
    viewModel.loadingLiveData.observeForever(observer)
    withKeyLife("a220f686-8ea8-453e-a5f8-e46a3733375c") {
        onDestroy {
            viewModel.loadingLiveData.removeObserver(observer)
        }
    }
}
