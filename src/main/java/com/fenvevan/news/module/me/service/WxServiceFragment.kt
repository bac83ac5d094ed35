package com.fenvevan.news.module.me.service

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.zx.common.dialog.CommonDialog
import com.fenvevan.news.utils.QRCodeUtilsKt
import com.fenvevan.news.utils.saveViewToFile
import com.fenvevan.news.utils.screenshotDirectory
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.copyToClipboard
import com.zx.common.utils.recycleBmp
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzDialogPopupBinding
import com.zx.mj.wztt.databinding.QzzFragmentServiceWxBinding

@Route(path = "/qzz/fragment/wxservice", name = "微信客服中心页面")
class WxServiceFragment : BusinessFragment(R.layout.qzz_fragment_service_wx) {
    private val binding: QzzFragmentServiceWxBinding by viewBinding()
    private val viewModel: WxServiceViewModel by viewModels()
    private var qrBitmap: Bitmap? = null
    private var officialAccount: String = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadServiceIcons(binding)
        registerListener(binding)
        observe(binding)
        viewModel.customerQRcode()
        view.alpha = 0f
        // The page is invisible for the first 500 ms, then fades in, reaching full opacity at 1000
        // ms.
        view.animate().alpha(1f).setDuration(500).setStartDelay(500).start()
    }

    private fun loadServiceIcons(binding: QzzFragmentServiceWxBinding) {
        Glide.with(binding.s).load(R.mipmap.qzz_ic_service_wx).skipMemoryCache(true)
            .into(binding.s)
        Glide.with(binding.k).load(R.mipmap.qzz_ic_service_wechat).skipMemoryCache(true)
            .into(binding.k)
        Glide.with(binding.l).load(R.mipmap.qzz_ic_service_wx_text).skipMemoryCache(true)
            .into(binding.l)
    }

    private fun observe(binding: QzzFragmentServiceWxBinding) {
        viewModel.qrString.observeLiveData {
            // Each result dismisses the loading indicator, whichever of the two arrives first.
            Business.hideLoading()
            if (it.isNullOrEmpty())
                toast("获取客服二维码失败")
            else {
                qrBitmap = QRCodeUtilsKt.genDRCodeImg(it, 188f, 188f, 1)
                val requestOptions =
                    RequestOptions().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)
                Glide.with(binding.n).load(qrBitmap).apply(requestOptions)
                    .skipMemoryCache(true).into(binding.n)
            }
        }
        viewModel.wxString.observeLiveData {
            Business.hideLoading()
            if (it.isNullOrEmpty()) toast("获取微信公众号失败") else {
                // This field keeps its initial empty value until a non-empty account arrives, and
                // the copy button copies it as is.
                officialAccount = it
                binding.t.text = "关注微信公众号：$officialAccount"
            }
        }
    }

    private fun registerListener(binding: QzzFragmentServiceWxBinding) {
        binding.d.setOnClickListener(object : View.OnClickListener {
            // Repeated taps within a second are ignored
            @Debounce(1000)
            override fun onClick(it: View?) {
                officialAccount.copyToClipboard()
            }
        })
        binding.c.setOnLongClickListener {
            showSaveQrDialog(binding, it)
        }
    }

    private fun showSaveQrDialog(binding: QzzFragmentServiceWxBinding, it: View): Boolean {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.qzz_dialog_popup, null)
        val viewParent = QzzDialogPopupBinding.bind(view)
        viewParent.contentText.text = "保存二维码图片到本地？"
        viewParent.confirmText.text = "确定"
        viewParent.cancelText.text = "取消"
        CommonDialog.create(requireContext(), view, CommonDialog.transparentTheme).setViewClickListener(viewParent.confirmText) {
            // Every save uses the same fixed file name in the screenshot directory.
            val filePath = "${screenshotDirectory()}/qzz_sevice_wechat.jpg"
            // The on-screen view is captured rather than qrBitmap, so the saved image is whatever
            // that view currently shows.
            saveViewToFile(
                binding.m, 100,
                filePath
            )
        }
            .setViewClickListener(viewParent.cancelText) { }
            .showWithTimeout(-1)
        // Returning false leaves the long press unconsumed, so the view's normal click handling
        // can still run after it.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The QR bitmap is rebuilt on each new view, so the one from this view is released with
        // it.
        qrBitmap.recycleBmp()
        // requireContext() throws once the fragment is detached, so runCatching keeps teardown
        // from crashing here.
        runCatching { Glide.get(requireContext()).clearMemory() }

    }

    override fun initImmersion() {
        super.initImmersion()
        disableFragmentImmersion()
    }
}
