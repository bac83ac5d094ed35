/*
 * Extends OnBackPressedDispatcherOwner with a back-press method that receives a Handle, an
 * interface with no members.
 */
package com.zx.common.base

import androidx.activity.OnBackPressedDispatcherOwner

interface OnBackPressedSupport : OnBackPressedDispatcherOwner {
    fun onBackPressed(handle: Handle)

    interface Handle
}
