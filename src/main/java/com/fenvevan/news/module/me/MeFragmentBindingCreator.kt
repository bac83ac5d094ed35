package com.fenvevan.news.module.me

import androidx.viewbinding.ViewBinding
import com.zx.common.utils.ViewBindingStore
import com.zx.common.utils.bindFragmentView
import com.zx.mj.wztt.databinding.QzzFragmentMeBinding

/**
 * Function object that builds the fragment's view binding from the given store.
 */
internal class MeFragmentBindingCreator : Function1<ViewBindingStore<MeFragment, QzzFragmentMeBinding>, ViewBinding> {
    override fun invoke(store: ViewBindingStore<MeFragment, QzzFragmentMeBinding>): ViewBinding = store.bindFragmentView()
}
