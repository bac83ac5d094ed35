/*
 * Forwards a click to the nickname view, so this target does whatever the nickname's own listener
 * does, debounced to one second.
 */
package com.fenvevan.news.module.me

import android.view.View
import com.zx.common.aspect.annotations.Debounce
import com.zx.mj.wztt.databinding.QzzFragmentMeBinding

class NicknameForwardClickListener(private val binding: QzzFragmentMeBinding) : View.OnClickListener {
    @Debounce(1000)//需要防抖的方法添加注解
    override fun onClick(v: View?) {
        binding.nickname.performClick()
    }
}
