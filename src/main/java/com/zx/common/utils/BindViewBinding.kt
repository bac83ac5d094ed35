/*
 * Finds a binding class's static bind(View) once by reflection, then calls it for each view.
 */
package com.zx.common.utils

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Calls a binding class's generated static bind(View).
 */
class BindViewBinding<VB : ViewBinding>(viewBindingClass: Class<VB>) {
    /**
     * getMethod throws NoSuchMethodException here, at construction, if the class has no
     * bind(View).
     */
    private val bindMethod = viewBindingClass.getMethod("bind", View::class.java)

    @Suppress("UNCHECKED_CAST")
    fun bind(view: View): VB = bindMethod.invoke(null, view) as VB
}
