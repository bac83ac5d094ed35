package com.fenvevan.news.module.me.info

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.fenvevan.news.common.ApiInterface
import com.zx.common.utils.FragmentViewBindingLifecycle
import com.zx.common.utils.ViewBindingFactory
import com.zx.common.utils.bindFragmentView
import com.zx.common.utils.createDelegate
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentBindedMobileBinding
import java.util.regex.Pattern
import me.yokeyword.fragmentation.anim.DefaultNoAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

@Route(name = "更换手机号码提示页面", path = "/valvozo/module/main/me/activity/bindedmobile")
class BindedMobileFragment : BusinessFragment(R.layout.qzz_fragment_binded_mobile) {
    private val binding: QzzFragmentBindedMobileBinding by createDelegate(
        this, QzzFragmentBindedMobileBinding::class.java,
        ViewBindingFactory.createFactory(FragmentViewBindingLifecycle()) { it.bindFragmentView() }
    )

    /**
     * This screen opens without a transition animation.
     */
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultNoAnimator()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = ApiInterface.userDetailInfo
        val mobile = user?.mobile
        if (mobile != null) {
            // Masks the middle four digits of an 11-digit run, e.g. 13812345678 becomes
            // 138****5678. A number without such a run is shown unmasked, and every matching run
            // is masked.
            val pattern = Pattern.compile("(\\d{3})\\d{4}(\\d{4})")
            val matcher = pattern.matcher(mobile)
            binding.mobileText.text = "+86 " + matcher.replaceAll("$1****$2")
        } else {//跳转到更换页面
            // A null user or null mobile sends the user to the change page, and the mobile text is
            // never set.
            Business.go("/valvozo/module/main/me/activity/changemobile")
        }
        binding.mobileChangeButton.setOnClickListener { v -> openIdentifyMobile(v) }
    }

    companion object {
        fun openIdentifyMobile(view: View) {
            Business.go("/valvozo/module/main/me/activity/idenmobile")
        }
    }
}
