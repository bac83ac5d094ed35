package com.zx.common.share

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.zx.common.utils.ActivityStackManager

/**
 * 分享一个组件，在业务调用层直接分享，保证每次分享都有回调
 *
 */
fun <T> ShareComponent<T>.share(): ShareResult {
    // A top activity that is not a FragmentActivity is treated as no activity.
    val activity = ActivityStackManager.getTopActivity().let {
        it as? FragmentActivity
    }
    // Even without a host, the caller still gets a result, published as an error.
    return if (activity == null) {
        ShareResult().noActivity()
    } else {
        start(activity, activity)
    }
}
