package com.fenvevan.news.module.me.withdraw

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.fenvevan.news.bean.CheckTaxBean
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.module.common.FragmentStateAdapter
import com.fenvevan.news.module.common.TypeBundle
import com.fenvevan.news.module.update.UpdateHelper
import com.fenvevan.news.utils.attachFragment
import com.fenvevan.news.utils.openFragment
import com.fenvevan.news.utils.showNoticeDialog
import com.fenvevan.news.utils.showVerifyNoticeDialog
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.formatTo
import com.zx.common.utils.isNull
import com.zx.common.utils.launchWithSecondaryThread
import com.zx.common.utils.sp
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzDialogAlipayEditorNewBinding
import com.zx.mj.wztt.databinding.QzzDialogWithdrawConfirmBinding
import com.zx.mj.wztt.databinding.QzzFragmentWithdrawBinding
import java.util.regex.Pattern

/**
 * 提现页面
 */
@Route(path = "/valvozo/module/main/me/activity/withdraw", name = "提现页面")
class WithdrawFragment : BusinessFragment(R.layout.qzz_fragment_withdraw), IFragmentRouter<BaseFragment> {

    private val binding: QzzFragmentWithdrawBinding by viewBinding()

    /**
     * Set by the ARouter injector from the "type" argument. It is passed to the record page,
     * checkTax and withdrawApply.
     */
    @Keep
    @Autowired(name = "type", desc = "提现类型")
    @JvmField
    var type: Int = 0

    /**
     * This is the upper bound checked on submit and the value that withdrawAll fills in.
     */
    @Keep
    @Autowired(name = "curCash", desc = "可提现金额")
    @JvmField
    var curCash: Double = 0.0 // 允许最大提现金额

    @Keep
    @Autowired(name = "withdrawDesc", desc = "提现说明")
    @JvmField
    var withdrawDesc: String? = null


    /**
     * 最低提现限度
     */
    @Keep
    @Autowired(name = "minLimit", desc = "最低提现额度")
    @JvmField
    var minLimit: Double = 1.0 // 最低提现金额

    private val tabTitles = arrayOf("提现记录")

    private val fragmentAdapter by lazy {
        FragmentStateAdapter(childFragmentManager)
    }

    private val viewModel: WithdrawViewModel by viewModels()

    /**
     * 微信选择
     */
    private var isSelectWx: Boolean by sp("select_wx_account", true)

    private var dialogBinding: QzzDialogAlipayEditorNewBinding? = null

    private var alipayAccount: String? = null

    private fun initView(binding: QzzFragmentWithdrawBinding) = binding.run {
        // The text comes from Double.toString, for example 12.5 shows as "12.5". withdrawAll
        // copies this text into the editor.
        amount.text = curCash.toString() // 可提现金额

        note.text = "注：提现金额不少于${minLimit.formatTo(2)}元" // 附加注意Text

        editor.filters = arrayOf(CashierInputFilter(false))

        val lists = tabTitles.mapIndexed { index, s ->
            TypeBundle(s, index) {
                // The record page gets the same withdrawal type as this page.
                ARouter.getInstance().build("/valvozo/module/main/me/activity/withdraw/record")
                    .withInt("type", type)
                    .navigation() as BaseFragment
            }
        }

        fragmentAdapter.setBundles(lists)

        viewpager.adapter = fragmentAdapter
        viewpager.offscreenPageLimit = 2

        tab.setupWithViewPager(viewpager)

        // Seeds the account from cached user info. viewModel.alipayInfo replaces it after the
        // account is edited.
        val bean = ApiInterface.userDetailInfo
        // 获取支付宝账号
        this@WithdrawFragment.alipayAccount = bean?.alipayAccount

        updateAccountView(binding)
    }

    private fun updateAccountView(binding: QzzFragmentWithdrawBinding) =
        binding.run {
            // The same two drawables are swapped between the icons, so exactly one of them always
            // shows the selected state.
            val wxIconRes = if (isSelectWx) R.drawable.photo_887 else R.drawable.photo_689
            val alipayIconRes = if (isSelectWx) R.drawable.photo_689 else R.drawable.photo_887

            Glide.with(wxSelect)
                .load(wxIconRes)
                .into(wxSelect)

            Glide.with(alipaySelect)
                .load(alipayIconRes)
                .into(alipaySelect)

            // 选择支付宝
            if (!isSelectWx && !this@WithdrawFragment.alipayAccount.isNullOrEmpty()) {
                // 展示支付宝账号
                alipayAccount.isVisible = true
                alipayChange.isVisible = true
                alipayAccount.text = "支付宝账号：${this@WithdrawFragment.alipayAccount}"
            } else {
                alipayAccount.isVisible = false
                alipayChange.isVisible = false
            }
        }

    /**
     * 通知提现失败
     */
    private fun notifyWithdrawFailed(reason: String?) {
        Business.go(
            "/valvozo/module/main/me/activity/withdraw/fail"
        ) {
            putString("reason", reason)
        }
    }

    /**
     * 通知提现成功
     */
    private fun notifyWithdrawSuccess(desc: String?) {
        // Navigation to the success page runs inside launchWithSecondaryThread rather than
        // directly in the observer.
        launchWithSecondaryThread {
            Business.startFragmentWithPop(
                "/valvozo/module/main/me/activity/withdraw/success"
            ) {
                putString("desc", desc)
            }
        }
    }

    private fun observeViewModel(binding: QzzFragmentWithdrawBinding) {
        viewModel.timerCountdownData.observeLiveData @IgnoreException { countdown ->
            if (countdown != null) {
                if (countdown > 0) {
                    // Moves focus to the code field only on the first tick, while the button still
                    // shows its initial label. Later ticks leave focus where the user put it.
                    if (dialogBinding?.qzzDialogAlipayCodeEditor?.isFocused != true
                        && dialogBinding?.qzzDialogAlipayGetCode?.text == "获取验证码"
                    ) {
                        dialogBinding?.qzzDialogAlipayCodeEditor?.requestFocus()
                    }
                    dialogBinding?.qzzDialogAlipayGetCode?.text = "${countdown}秒后重发"
                    dialogBinding?.qzzDialogAlipayGetCode?.isEnabled = false
                } else {
                    dialogBinding?.qzzDialogAlipayGetCode?.text = "获取验证码"
                    dialogBinding?.qzzDialogAlipayGetCode?.isEnabled = true
                }
            }
        }

        // A quote with a null amount shows no dialog, but attachFragment still runs so the pending
        // request is closed.
        viewModel.checkTaxResult.observeLiveData { tax ->
            attachFragment()
            if (tax != null && tax.amount != null) {
                showConfirmDialog(tax)
            }
        }

        viewModel.applySuccess.observeLiveData {
            attachFragment()
            notifyWithdrawSuccess(it)
        }
        viewModel.applyFailed.observeLiveData {
            attachFragment()
            // Codes "-1" to "-5" are handled here and never reach the failure page. Any other
            // value, including null, is passed on as the failure reason.
            when (it) {
                "-1" -> {
                    toast("绑定手机号才能提现")
                    Business.go("/extra/module/login/sms/bind") {
                        putString("sessionId", ApiInterface.sessionId)
                    }
                    return@observeLiveData
                }
                "-2" -> {
                    toast("绑定微信号才能提现")
                    return@observeLiveData
                }
                "-3" -> {
                    showNoticeDialog(
                        this@WithdrawFragment, "实名认证",
                        "提现需要实名认证，您还未认证身份信息，请前去实名认证。"
                    )
                    return@observeLiveData
                }
                "-4" -> {
                    showVerifyNoticeDialog(
                        this@WithdrawFragment, "温馨提示",
                        "为了给广大用户争取更多利益，现引入第三方缴税平台，您需要重新进行一次实名认证。",
                        "注：本次上传的身份信息要与上次认证信息一致，否则无法提现，下次提现无需再认证。"
                    )
                    return@observeLiveData
                }
                "-5" -> {
                    showAlipayEditor()
                    return@observeLiveData
                }
            }

            notifyWithdrawFailed(it)
        }
        viewModel.toastMsg.observeLiveData {
            attachFragment()
            if (!it.isNullOrEmpty()) {
                toast(it)
            }
        }

        viewModel.alipayInfo.observeLiveData {
            // A null result clears the account, which hides the account row.
            alipayAccount = it?.alipayAccount

            // 更新支付宝账号
            updateAccountView(binding)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Captures the binding once so every listener and observer uses the same instance.
        val binding = binding

        // 初始化布局
        initView(binding)
        // 注册监听器
        registerListeners(binding)
        // 监听viewModel
        observeViewModel(binding)
    }

    override fun initImmersion() {
        super.initImmersion()
        disableFragmentImmersion()
    }

    private fun registerListeners(binding: QzzFragmentWithdrawBinding) {
        binding.all.setOnClickListener {
            // Fills in the full balance and puts the cursor at the end.
            val all = binding.amount?.text // 直接使用最大可提现金额

            if (all != null) {
                binding.editor?.setText(all)
                binding.editor?.setSelection(all.length)
            }
        }

        binding.help.setOnClickListener {
            // 无操作
        }

        binding.wxSelect.setOnClickListener {
            hideSoftInput()
            isSelectWx = true
            updateAccountView(binding)
        }

        binding.accountWx.setOnClickListener {
            // Tapping the row has the same effect as tapping its selection icon.
            binding.wxSelect.performClick()
        }

        binding.alipaySelect.setOnClickListener {
            hideSoftInput()
            isSelectWx = false
            updateAccountView(binding)
        }

        binding.accountAlipay.setOnClickListener {
            binding.alipaySelect.performClick()
        }

        binding.alipayChange.setOnClickListener {
            // 弹窗更改支付宝账号
            hideSoftInput()
            showAlipayEditor()
        }

        binding.submit.setOnClickListener @IgnoreException {
            val money = binding.editor?.text?.toString()?.toDoubleOrNull()
            if (money.isNull()) {
                toast("请输入提现金额！")
                return@setOnClickListener
            }

            // The !! depends on the isNull check above having returned for a missing or
            // non-numeric amount.
            if (money!! < minLimit) {
                toast("高于${minLimit.formatTo(2)}元才能提现！")
                return@setOnClickListener
            }

            // An amount equal to curCash is accepted. Only a strictly larger amount is rejected.
            if (money > curCash) {
                toast("输入金额超过最大提现金额！")
                return@setOnClickListener
            }

            // This check runs before checkTax, so an outdated client never requests a tax quote.
            if (UpdateHelper.checkUpdate(this, true)) {
                toast("为了提现安全，请先更新到最新版本!", 80)
                return@setOnClickListener
            }

            hideSoftInput()
            // The checkTaxResult observer answers this with attachFragment before it handles the
            // result.
            openFragment()
            // 检查税费
            viewModel.checkTax(type, money)
        }
    }

    private fun showConfirmDialog(tax: CheckTaxBean?) {
        if (tax.isNull()) {
            toast("提现失败，请联系客服")
            return
        }

        Business.getDialog().showDialog(
            this,
            layoutRes = R.layout.qzz_dialog_withdraw_confirm
        ) { val holder = this
            holder.visible = true
            holder.dialog.window?.setWindowAnimations(android.R.style.Animation)

            QzzDialogWithdrawConfirmBinding.bind(holder.view).run {
                qzzDialogWithdrawInfoAmountTitle.text = tax!!.amountTitle
                qzzDialogWithdrawInfoAmount.text = tax.amount

                val hasTax = !tax.tax.isNullOrEmpty() && !tax.taxTitle.isNullOrEmpty()

                if (!hasTax) {
                    qzzDialogWithdrawInfoTaxLayout.isVisible = false
                    qzzDialogWithdrawInfoArriveLayout.isVisible = false
                } else {
                    qzzDialogWithdrawInfoTaxLayout.isVisible = true
                    qzzDialogWithdrawInfoArriveLayout.isVisible = true

                    qzzDialogWithdrawTaxTitle.text = tax.taxTitle
                    qzzDialogWithdrawTax.text = tax.tax

                    qzzDialogWithdrawArriveTitle.text = tax.moneyTitle
                    qzzDialogWithdrawArrive.text = tax.money
                }

                // The account and name rows appear only for Alipay, and only when both the Alipay
                // account and the real name are non-empty.
                val hasAccount = !isSelectWx && !alipayAccount.isNullOrEmpty()
                        && !ApiInterface.userDetailInfo?.realName.isNullOrEmpty()

                if (!hasAccount) {
                    qzzDialogWithdrawInfoAccountLayout.isVisible = false
                    qzzDialogWithdrawInfoNameLayout.isVisible = false
                } else {
                    qzzDialogWithdrawInfoAccountLayout.isVisible = true
                    qzzDialogWithdrawInfoNameLayout.isVisible = true

                    qzzDialogWithdrawInfoName.text = ApiInterface.userDetailInfo?.realName
                    qzzDialogWithdrawInfoAccount.text = alipayAccount
                }

                qzzDialogWithdrawInfoConfirm.setOnClickListener {
                    openFragment()
                    hideSoftInput()
                    // 提现， 走接口
                    viewModel.withdrawApply(
                        if (isSelectWx) 1 else 2,
                        tax!!.raw!!,
                        "",
                        "",
                        type
                    )

                    // 关闭弹窗
                    holder.dismiss()
                }

            }
        }
    }

    /**
     * 显示填写支付宝资料弹窗
     */
    private fun showAlipayEditor() {
        Business.getDialog().showDialog(
            this,
            layoutRes = R.layout.qzz_dialog_alipay_editor_new
        ) { val holder = this
            holder.visible = true
            // The dialog can't be cancelled, so it closes only through holder.dismiss().
            holder.cancelable = false

            holder.dialog?.window?.setWindowAnimations(android.R.style.Animation)

            val binding = QzzDialogAlipayEditorNewBinding.bind(holder.view)

            dialogBinding = binding

            // 初始化用户名和手机号
            binding.qzzQzzDialogAlipayName?.text = ApiInterface.userDetailInfo?.realName

            ApiInterface.userDetailInfo?.mobile?.let { mobile ->
                binding.qzzDialogAlipayMobile?.text = Pattern.compile("(\\d{3})\\d{4}(\\d{4})")
                    .matcher(mobile)
                    .replaceAll("$1****$2")
            }

            binding.qzzDialogAlipayAccountEditor?.requestFocus()
            // Any code left from an earlier opening of the dialog is cleared.
            binding.qzzDialogAlipayCodeEditor?.setText("")

            // 获取验证码按钮点击事件
            binding.qzzDialogAlipayGetCode?.setOnClickListener {
                viewModel.alipayVerifyCode()
                openFragment()
                hideSoftInput()
            }

            // Clearing this stops later countdown ticks from writing into a dismissed dialog's
            // views.
            holder.dialog.setOnDismissListener {
                dialogBinding = null
            }

            binding.qzzDialogAlipayConfirm?.setOnClickListener {
                val account = binding.qzzDialogAlipayAccountEditor?.text?.toString()?.trim()
                // The account and code are trimmed before the empty checks, so input that is only
                // whitespace is rejected.
                if (account.isNullOrEmpty()) {
                    toast("支付宝帐号不能为空")
                    return@setOnClickListener
                }

                val code = binding.qzzDialogAlipayCodeEditor?.text?.toString()?.trim()
                if (code.isNullOrEmpty()) {
                    toast("验证码不能为空")
                    return@setOnClickListener
                }

                // 提交支付宝账号
                viewModel.setAlipayAccount(account, code)

                openFragment()
                hideSoftInput()
                holder.dismiss()
            }
        }
    }

    override suspend fun getFragment(parent: Any?): BaseFragment? {
        if (Business.isLoggedOut()) {
            return this
        }

        return Business.getFragment("/ui/valvozo/login")
    }

}
