/*
 * Copies the cached user's invite code to the clipboard. When no user is cached, the click does
 * nothing.
 */
package com.fenvevan.news.module.me

import android.view.View
import com.fenvevan.news.common.ApiInterface
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.copyToClipboard
import com.zx.common.utils.isNotNull

object InviteCodeCopyClickListener: View.OnClickListener {
    @Debounce(1000)//需要防抖的方法添加注解
    override fun onClick(v: View?) {
        if (ApiInterface.userDetailInfo.isNotNull()){
            ApiInterface.userDetailInfo?.inviteCode.copyToClipboard()
        }
    }
}
