package com.fenvevan.news.module.me.invitecode

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.fenvevan.news.utils.attachFragment
import com.fenvevan.news.utils.openFragment
import com.zx.common.aspect.annotations.PushError
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.isNull
import com.zx.common.utils.setDrawableBg
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzDialogSimpleBinding
import com.zx.mj.wztt.databinding.QzzFragmentApplayInvitecodeBinding

@Route(
        name = "申请专属口令页面",
        path = "/valvozo/module/main/me/activity/apply/password"
)
class ApplyInviteCodeFragment :
    BusinessFragment(R.layout.qzz_fragment_applay_invitecode),
    IFragmentRouter<BaseFragment> {

    private val binding: QzzFragmentApplayInvitecodeBinding by viewBinding()

    @Keep
    @PushError
    fun changeDigitTextColor(txt: String): SpannableString {
        val spannableString = SpannableString(txt)
        var start = 0
        for (i in txt.indices) {
            val r = txt[i]
            // start is always i + 1, so each pair of spans covers exactly the character at i. For
            // "3/5" the spans land on [0,1) and [2,3), leaving "/" unstyled.
            start += 1
            // isDigit also accepts non-ASCII digits, and those get the red 30dp style too.
            if (r.isDigit()) {
                spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FD3C40")),
                        start - 1, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                        AbsoluteSizeSpan(30, true),
                        start - 1, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString
    }

    private val viewModel: ApplyInviteCodeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        loadBackground(binding)
        bindClick(binding)
        observeData(binding)
        openFragment()
        viewModel.refreshCondition()
    }

    private fun bindClick(binding: QzzFragmentApplayInvitecodeBinding) {
        binding.b.setOnClickListener {
            val result = binding.j.text.toString().trim()
            if (result.isEmpty()) {
                toast("专属口令不能为空")
                return@setOnClickListener
            }
            // The trimmed code must weigh 6 to 16 inclusive. Eight Chinese characters (weight 16)
            // pass, but nine (weight 18) do not.
            val weighted = result.weightedLength
            if (weighted < 6) {
                toast("专属口令太短")
                return@setOnClickListener
            } else if (weighted > 16) {
                toast("专属口令太长")
                return@setOnClickListener
            }
            showConfirmDialog(binding, result)
        }
    }


    private fun observeData(binding: QzzFragmentApplayInvitecodeBinding) {
        viewModel.condition.observeLiveData {
            this@ApplyInviteCodeFragment.attachFragment()
            // A null condition is rejected here, before any status is read.
            if (it.isNull()) {
                toast("服务器异常，请稍候重试")
                return@observeLiveData
            }
            // Status 0 shows group m with the progress text, status 1 shows group c instead, and
            // any other status closes the page.
            when (it?.status) {
                0 -> {
                    binding.m.visibility = View.VISIBLE
                    binding.c.visibility = View.GONE
                    it?.progress?.let {
                        binding.n.text = changeDigitTextColor(it)
                    }
                    binding.l.text = it?.condition
                }
                1 -> {
                    binding.m.visibility = View.GONE
                    binding.c.visibility = View.VISIBLE
                    binding.h.text = it?.condition
                }
                else -> {
                    toast("暂不支持申请专属口令")
                    pop()
                }
            }
        }

        viewModel.applyResult.observeLiveData { msg ->
            this@ApplyInviteCodeFragment.attachFragment()
            // Only the exact string "success" counts as success. Any other value is shown to the
            // user as the error message.
            if (msg == "success") {
                toast("申请成功")
                pop()
            } else {
                toast(msg)
                binding.b.isClickable = true
            }
        }
    }


    /**
     * Length in which ASCII characters count as 1 and all others as 2.
     */
    val String?.weightedLength: Int
        get() {
            var length = 0
            this?.forEach {
                // Characters below code 127 count as 1 and all others, including 127 itself, count
                // as 2. For example, "ab中" weighs 1 + 1 + 2 = 4.
                length += if (it.toInt() < 127) {
                    1
                } else {
                    2
                }
            }
            return length
        }

    private fun loadBackground(binding: QzzFragmentApplayInvitecodeBinding) {

        binding.j.background.setDrawableBg(Color.parseColor("#F4F4F4"))

        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha. Skipping the memory cache
        // keeps this large background out of Glide's shared cache.
        val options = RequestOptions()
            .skipMemoryCache(true)
            .format(DecodeFormat.PREFER_RGB_565)

        Glide.with(binding.k)
            .load(R.drawable.qzz_bg_apply_invite)
            .apply(options)
            .into(binding.k)
    }

    private fun showConfirmDialog(fragmentBinding: QzzFragmentApplayInvitecodeBinding, payload: String) {
        Business.getDialog().showDialog(
            this, R.layout.qzz_dialog_simple
        ) { val dialogHolder = this
            val binding = QzzDialogSimpleBinding.bind(dialogHolder.view)
            dialogHolder.visible = false
            dialogHolder.cancelable = true
            dialogHolder.dialog?.window?.setWindowAnimations(android.R.style.Animation)

            binding.e.text = "每位用户仅可设置一次专属邀请口令"
            binding.b.text = "确定要把“$payload”作为您的专属口令？"

            binding.c.text = "取消"
            binding.c.setOnClickListener {
                dialogHolder.dismiss()
            }

            binding.d.text = "确定"
            binding.d.setOnClickListener {
                dialogHolder.dismiss()
                this@ApplyInviteCodeFragment.openFragment()
                // The apply button stays unclickable until applyResult reports anything other than
                // "success". On success the page finishes instead, so only one request can be in
                // flight from this screen.
                fragmentBinding.b.isClickable = false
                viewModel.applyInviteCode(payload)
            }
        }
    }

    override fun initImmersion() {
        super.initImmersion()
        disableFragmentImmersion()
    }

    override suspend fun getFragment(arguments: Any?): BaseFragment? {
        return if (Business.isLoggedOut()) {
            this
        } else {
            Business.getFragment("/ui/valvozo/login")
        }
    }
}
