package com.fenvevan.news.module.me.info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.Dialog
import com.valvozo.business.util.disableFragmentImmersion
import com.fenvevan.news.utils.attachFragment
import com.fenvevan.news.utils.openFragment
import com.fenvevan.news.utils.toIdentityCardVerificationResult
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.Mock
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzDialogIdVerifyBinding
import com.zx.mj.wztt.databinding.QzzFragmentIdVerifyBinding

@Route(path = "/valvozo/module/main/me/fragment/id/verify", name = "实名认证页面")
class IdVerifyFragment : BusinessFragment(R.layout.qzz_fragment_id_verify), IFragmentRouter<BaseFragment> {

    private val binding: QzzFragmentIdVerifyBinding by viewBinding()
    private val viewModel by viewModels<IdVerifyViewModel>()

    private fun registerListener(binding: QzzFragmentIdVerifyBinding) {
        binding.submit.setOnClickListener(object : View.OnClickListener {
            // Repeated taps within one second are dropped by the debounce aspect
            @Debounce(1000L)
            override fun onClick(view: View) {
                // Input is trimmed, so a field holding only whitespace fails the empty checks
                // below.
                val name = binding.name.text?.toString()?.trim()
                val idCard = binding.idCard.text?.toString()?.trim()
                if (name.isNullOrEmpty()) {
                    toast("姓名不能为空")
                    return
                }
                if (idCard.isNullOrEmpty()) {
                    toast("身份证号不能为空")
                    return
                }
                // The ID format is checked on the device first; if it fails, no loading is shown
                // and no request is sent.
                val checkResult = idCard.toIdentityCardVerificationResult()
                if (!checkResult.isSuccess) {
                    Mock.mock("id_wrong_idcard")
                    toast(checkResult.msg)
                    return
                }
                // The loading shown here is hidden only in the verifyResult observer, so every
                // submission needs a result to clear it.
                hideSoftInput()
                openFragment()
                viewModel.verify(type = 0, name = name, number = idCard)
            }
        })
    }

    private fun obseve() {
        viewModel.verifyResult.observeLiveData {
            attachFragment()
            // Only the exact string "success" counts as success; any other value is shown as the
            // failure text.
            showDialog(it == "success", it)
            Mock.mock(if (it == "success") "id_verify_success" else "id_verify_failure")
        }
    }

    private fun showDialog(success: Boolean, failureMsg: String?) {
        Dialog.showDialog(this, R.layout.qzz_dialog_id_verify) { val holder = this
            val binding = QzzDialogIdVerifyBinding.bind(holder.view)
            holder.visible = false
            holder.cancelable = false
            holder.dialog?.window?.setWindowAnimations(android.R.style.Animation)
            Glide.with(holder.view)
                .load(if (success) R.drawable.qzz_flag_verify_success else R.drawable.qzz_flag_verify_failure)
                .into(binding.qzzDialogIdVerifyFlag)
            binding.qzzDialogIdVerifyTitle.text = if (success) "认证成功" else "认证失败"
            // A null or empty failure message falls back to a generic retry prompt.
            val desc = if (success) "恭喜你, 完成了身份验证!" else if (failureMsg.isNullOrEmpty()) "请重新认证" else failureMsg
            binding.qzzDialogIdVerifyDesc.text = desc
            binding.qzzDialogCommonBottomBtn1.qzzDialogCommonBtnConfirm.text = if (success) "确定" else "重新认证"
            binding.qzzDialogCommonBottomBtn1.qzzDialogCommonBtnConfirm.setOnClickListener { holder.dismiss() }
            // The page finishes only after a successful result, so after a failure the form stays
            // open for another try.
            holder.dialog.setOnDismissListener {
                if (success) pop()
            }
        }
    }

    override suspend fun getFragment(params: Any?): BaseFragment? {
        return if (!Business.isLoggedOut()) {
            Business.getFragment("/ui/valvozo/login")
        } else {
            this@IdVerifyFragment
        }
    }

    fun initView() {

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        initView()
        registerListener(binding)
        obseve()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        disableFragmentImmersion()
    }
}
