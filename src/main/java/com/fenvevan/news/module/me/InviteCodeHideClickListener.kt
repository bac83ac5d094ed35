/*
 * Toggles whether the Me page masks the invite code. The flag is stored on MeFragment, not in this
 * listener, and the icon and text change with it.
 */
package com.fenvevan.news.module.me

import android.view.View
import com.bumptech.glide.Glide
import com.fenvevan.news.common.ApiInterface
import com.zx.common.aspect.annotations.Debounce
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentMeBinding

class InviteCodeHideClickListener(private val fragment: MeFragment, private val binding: QzzFragmentMeBinding) : View.OnClickListener {
    @Debounce(100)//需要防抖的方法添加注解
    override fun onClick(v: View?) {
        // The toggle happens only when checkIsLogin returns true; otherwise nothing changes here.
        if (ApiInterface.checkIsLogin()){
            fragment.hideInviteCode = !fragment.hideInviteCode
            if (fragment.hideInviteCode){
                Glide.with(binding.inviteCodeHide).load(R.drawable.qzz_ic_invite_code_hide).into(binding.inviteCodeHide)
                // The mask is always six stars, whatever the code's length.
                binding.inviteCode.text = "******"
            }else{
                Glide.with(binding.inviteCodeHide).load(R.drawable.qzz_ic_invite_code_show).into(binding.inviteCodeHide)
                // The shown code is read from the cached user, so the text is empty when no user
                // is cached.
                binding.inviteCode.text = ApiInterface.userDetailInfo?.inviteCode
            }
        }
    }
}
