package com.zx.common.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RestrictTo
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

@RestrictTo(RestrictTo.Scope.LIBRARY)
class MergeInflateViewBinding<VB : ViewBinding> internal constructor(
    private val inflateViewBinding: Method
) : InflateViewBinding<VB>() {

    override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB {
        // Only attachToParent=true is accepted; anything else throws IllegalArgumentException
        // before inflating.
        require(attachToParent) {
            "${InflateViewBinding::class.java.simpleName} supports inflate only with attachToParent=true"
        }
        // Null receiver: the reflected inflate method is called as static, with (inflater,
        // parent).
        return inflateViewBinding(null, layoutInflater, parent) as VB
    }
}
