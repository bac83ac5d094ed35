package com.fenvevan.news.module.splash

import androidx.viewbinding.ViewBinding
import com.zx.common.utils.ViewBindingStore
import com.zx.common.utils.bindFragmentView
import com.zx.mj.wztt.databinding.QzzFragmentSplashBinding

/**
 * Holds no state; the store decides which binding is produced.
 */
internal class SplashBindingFactory : (ViewBindingStore<SplashFragment, QzzFragmentSplashBinding>) -> ViewBinding {
    override fun invoke(store: ViewBindingStore<SplashFragment, QzzFragmentSplashBinding>): ViewBinding {
        return store.bindFragmentView()
    }
}
