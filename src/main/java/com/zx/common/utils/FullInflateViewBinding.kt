package com.zx.common.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RestrictTo
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class FullInflateViewBinding<VB : ViewBinding>(private val inflateViewBinding: Method) :
    InflateViewBinding<VB>() {
    override fun inflate(
        layoutInflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): VB {
        // Calls a static inflate method (null receiver) taking inflater, parent and attach flag;
        // the generic cast is unchecked until the result is used.
        @Suppress("UNCHECKED_CAST")
        return inflateViewBinding.invoke(null, layoutInflater, group, attachToParent) as VB
    }
}
