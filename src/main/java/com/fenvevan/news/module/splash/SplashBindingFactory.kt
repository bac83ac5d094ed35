package com.fenvevan.news.module.splash

import androidx.viewbinding.ViewBinding
import com.zx.common.utils.ViewBindingStore
import com.zx.common.utils.bindFragmentView

/**
 * Holds no state; the store decides which binding is produced.
 */
internal class SplashBindingFactory : (ViewBindingStore) -> ViewBinding {
    override fun invoke(store: ViewBindingStore): ViewBinding {
        return store.bindFragmentView()
    }
}
