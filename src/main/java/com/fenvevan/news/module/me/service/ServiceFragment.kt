package com.fenvevan.news.module.me.service

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.utils.attachFragment
import com.fenvevan.news.utils.openFragment
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.AppUtils
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentServiceBinding

@Route(path = "/valvozo/module/main/me/activity/service", name = "客服中心页面")
class ServiceFragment : BusinessFragment(R.layout.qzz_fragment_service) {
    val binding: QzzFragmentServiceBinding by viewBinding()

    /**
     * 加载图片
     */
    fun QzzFragmentServiceBinding.loadImage() {
        // Skipping the memory cache means the image is decoded again on each view creation instead
        // of being held in Glide's memory cache.
        Glide.with(serviceImage).load(R.mipmap.ic_customer_service).skipMemoryCache(true).into(serviceImage)
    }

    fun QzzFragmentServiceBinding.registerListener() {
        //加入QQ群
        joinQqGroupView.setOnClickListener(object : View.OnClickListener {
            // Taps within 1000 ms are meant to be dropped, so repeated taps open one page.
            @Debounce(1000L)
            override fun onClick(v: View?) {
                // Without a configured QQ key the click does nothing.
                val qqKey = ApiInterface.appSettings?.qqService ?: return
                this@ServiceFragment.openFragment()
                AppUtils.joinQqGroup(requireContext(), qqKey)
            }
        })

        //联系客服
        contactServiceView.setOnClickListener(object : View.OnClickListener {
            @Debounce(1000L)
            override fun onClick(v: View?) {
                Business.go("/qzz/fragment/wxservice")
            }
        })

    }

    override fun initImmersion() {
        super.initImmersion()
        // This runs after the base setup so that its own setting is not overwritten.
        disableFragmentImmersion()
        attachFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            loadImage()//加载图片
            registerListener()
        }
    }
}
