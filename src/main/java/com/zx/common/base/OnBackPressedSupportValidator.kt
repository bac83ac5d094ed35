package com.zx.common.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

object OnBackPressedSupportValidator : ComponentRepository.ComponentValidator {
    override fun validate(lifecycleOwner: LifecycleOwner) {
        if (lifecycleOwner is OnBackPressedSupport) {
            // Registration waits for ON_CREATE. An observer added later still receives onCreate,
            // because lifecycles replay past events.
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver{
                override fun onCreate(owner: LifecycleOwner) {
                    lifecycleOwner.register()
                }
            })
        }
    }
}
