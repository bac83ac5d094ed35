package com.fenvevan.news.module.login.active

import androidx.viewbinding.ViewBinding
import com.zx.common.utils.ViewBindingStore
import com.zx.common.utils.bindFragmentView
import com.zx.mj.wztt.databinding.QzzFragmentActiveBinding

/*
 * 基础绑定
 */
fun ViewBindingStore<ActiveFragment, QzzFragmentActiveBinding>.ActiveViewBindingFactory(): QzzFragmentActiveBinding = bindFragmentView()
