package com.zx.common.base

import androidx.activity.OnBackPressedCallback

fun OnBackPressedSupport.register() {
    val onBackCallback = object : OnBackPressedCallback(true) {
        val handle = object : OnBackPressedSupport.Handle {

        }
        override fun handleOnBackPressed() {
            onBackPressed(handle)
        }
    }

    // The callback is enabled from creation and is active while the owner is at least STARTED.
    onBackPressedDispatcher.addCallback(this, onBackCallback)
}
