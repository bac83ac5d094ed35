/*
 * An activation screen. The user chooses between entering an inviter's code or phone number, then
 * submits. Submit and help clicks go to separate listener objects. The view model's referred
 * stream opens a confirmation dialog, active closes the page after logging in any session passed
 * by route, and failMsg shows error toasts.
 */
package com.fenvevan.news.module.login.active

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.fenvevan.news.Global
import com.fenvevan.news.utils.attachFragment
import com.zx.common.utils.FragmentViewBindingLifecycle
import com.zx.common.utils.ViewBindingFactory
import com.zx.common.utils.createDelegate
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentActiveBinding

/**
 * 激活页：填写邀请人的邀请码或手机号，确认邀请人后激活
 */
@Route(name = "激活页面", path = "/valvozo/module/main/me/activity/active")
class ActiveFragment : BusinessFragment(R.layout.qzz_fragment_active) {

    /** 未激活账号登录时带来的 sessionId，已登录时为空 */
    @Keep
    @Autowired(name = "sessionId")
    @JvmField
    var sessionId: String? = null

    /**
     * The view binding is created through a factory tied to the fragment's view lifecycle.
     */
    private val binding: QzzFragmentActiveBinding by createDelegate(
        this, QzzFragmentActiveBinding::class.java,
        ViewBindingFactory.createFactory(FragmentViewBindingLifecycle()) { it.ActiveViewBindingFactory() }
    )

    private val activeViewModel: ActiveViewModel by viewModels()

    fun getViewModel() = activeViewModel

    /** 1 邀请码，2 手机号 */
    fun getActiveType() =
        if (requireView().findViewById<RadioGroup>(R.id.active_type).checkedRadioButtonId == R.id.active_type_phone) 2 else 1

    /**
     * The hint word follows the radio choice: type 2 gives the phone-number word, and anything
     * else gives the invite-code word.
     */
    fun getInputHint() = if (getActiveType() == 2) "手机号" else "邀请码"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is read once here, and the listeners and dialog below all use this copy.
        val binding = this.binding
        // Switching the type changes only the hint; the text already typed stays in place.
        view.findViewById<RadioGroup>(R.id.active_type).setOnCheckedChangeListener { _, _ ->
            binding.inviteEdit.hint = "请输入${getInputHint()}"
        }
        view.findViewById<View>(R.id.active_submit).setOnClickListener(ValidateAndLoginListener(binding, this))
        view.findViewById<View>(R.id.active_help).setOnClickListener(OpenHelpPageListener(this))
        activeViewModel.referred.observeLiveData { bean ->
            attachFragment()
            // Each referred value opens a new confirmation dialog. InviteDialogLambda receives the
            // bean, the binding and this fragment to act on the user's choice.
            Business.getDialog().showDialog(this, R.layout.qzz_dialog_invitecode_comfirm) {
                InviteDialogLambda(bean, binding, this@ActiveFragment)(this)
            }
        }
        activeViewModel.active.observeLiveData {
            attachFragment()
            toast("激活成功")
            // Only an account that arrived through the route with a session has one to log in
            // with. A user who was already logged in simply leaves the page.
            sessionId?.let { Global.loginWithSession(it) }
            pop()
        }
        activeViewModel.failMsg.observeLiveData {
            attachFragment()
            // A null message falls back to a generic network-error toast.
            toast(it ?: "网络异常，请稍候重试")
        }
    }
}
