package com.fenvevan.news.module.me.info

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachViewModel
import com.valvozo.business.util.disableFragmentImmersion
import com.fenvevan.news.Global
import com.fenvevan.news.common.ApiInterface
import com.zx.common.dialog.CommonDialog
import com.fenvevan.news.common.UserDetailInfoRepository
import com.fenvevan.news.utils.showVerifyNoticeDialog
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.getColor
import com.zx.common.utils.launchWithSecondaryThread
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzDialogPopupBinding
import com.zx.mj.wztt.databinding.QzzDialogSexChooserBinding
import com.zx.mj.wztt.databinding.QzzFragmentPersoninfoBinding
import java.util.regex.Pattern

@Route(path = "/valvozo/module/main/me/activity/personalinfo", name = "个人信息页面")
class PersonInfoFragment : BusinessFragment(R.layout.qzz_fragment_personinfo), IFragmentRouter<BaseFragment> {

    val binding: QzzFragmentPersoninfoBinding by viewBinding()


    private val viewModel: PersonInfoViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachViewModel(viewModel)
        // The delegate is read once into this local, which is then passed to every setup step.
        val binding: QzzFragmentPersoninfoBinding = binding

        updateVisibility(binding)
        registerListener(binding)
        observeData(binding)

        bindUserInfo(binding)

        // This runs after observeData, so the cacheSizeResult observer is already registered when
        // the size comes back.
        viewModel.getCacheSize()
    }


    private fun onTestClick(view: View){
        launchWithSecondaryThread {
            Business.go("/valvozo/module/main/me/activity/test")
        }
    }

    private fun onInviteClick(view: View){
        // A null referrerId counts as 0. The invite page opens only when there is no referrer;
        // otherwise the tap does nothing.
        if ((ApiInterface.userDetailInfo?.referrerId ?: 0) <= 0) {
            Business.go("/valvozo/module/main/me/activity/active")
        }
    }

    private fun onAboutClick(view: View){
        Business.go("/valvozo/module/main/me/activity/about")
    }

    private fun updateVisibility(binding: QzzFragmentPersoninfoBinding){
        if (Global.manualServer) {
            binding.testLayout.visibility = View.VISIBLE
        } else {
            binding.testLayout.visibility = View.GONE
        }
        // If the settings, advert or isOpen is null, the verify row keeps whatever visibility the
        // layout gave it.
        ApiInterface.appSettings?.advert?.isOpen?.let { isOpen ->
            if (isOpen) {
                binding.verifyLayout.visibility = View.VISIBLE
            } else {
                binding.verifyLayout.visibility = View.GONE
            }
        }
    }

    private fun observeData(binding: QzzFragmentPersoninfoBinding){
        // Every change to the user detail LiveData rebinds all fields from ApiInterface, not from
        // the emitted value.
        UserDetailInfoRepository.userDetailInfoLiveData.observeLiveData {
            bindUserInfo(binding)
        }
        // 只处理第一次收到的退出登录事件
        var isFirst = false
        // isFirst is a local captured by this observer, so it resets each time the view is
        // recreated; only one refresh runs per view instance.
        LiveEventBus.get("event_logout", String::class.java).observe(viewLifecycleOwner){
            if (!isFirst){
                bindUserInfo(binding)
                isFirst = true
            }
        }
        viewModel.cacheSizeResult.observeLiveData {
            binding.clearSize.text = it
        }
    }

    private fun bindUserInfo(binding: QzzFragmentPersoninfoBinding){
        // 头像显示
        val icon = ApiInterface.userDetailInfo?.avatar
        // A null or empty avatar skips loading, so any image already in the view stays.
        if (!icon.isNullOrEmpty()) {
            Glide.with(this).load(ApiInterface.userDetailInfo?.avatar).apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.icon)
        }

        // 昵称
        val name = ApiInterface.userDetailInfo?.nickname
        binding.nameText.text = name

        // 性别
        binding.sexText.text = ApiInterface.userDetailInfo?.gender

        // 绑定手机号
        val mobile = ApiInterface.userDetailInfo?.mobile
        // The regex is not anchored and masks every run of 11 digits, e.g. "13812345678" becomes
        // "138****5678"; text with no such run is shown unchanged.
        mobile?.let {
            // 正则表达式
            val pattern = Pattern.compile("(\\d{3})\\d{4}(\\d{4})")
            // 替换后手机号
            binding.mobileText.text = pattern.matcher(it).replaceAll("$1****$2")
        } ?: run {
            // Only a null mobile reaches here; an empty string is shown as empty text, not as the
            // prompt.
            binding.mobileText.text = "请绑定手机号"
        }

        // 实名认证
        val realname = ApiInterface.userDetailInfo?.realName
        // The status shows as verified only when both realName and idCard are non-empty.
        if (!realname.isNullOrEmpty()) { // 已添加 看id
            val certId = ApiInterface.userDetailInfo?.idCard
            if (!certId.isNullOrEmpty()) {
                binding.verifyText.text = "已认证"
            } else {
                binding.verifyText.text = "未认证"
            }
        } else { // 未添加
            binding.verifyText.text = "未认证"
        }

        // 当前版本
        binding.aboutText.text = ActivityStackManager.appVersionName

        binding.createdTime.text = ApiInterface.userDetailInfo?.inviteCode

        val referId = ApiInterface.userDetailInfo?.referrerId
        // A null referrerId is treated as 0, which means no referrer is set.
        if ((referId ?: 0) > 0) {
            binding.titleText.text = "我的推荐人"
            binding.recommenderText.text = ApiInterface.userDetailInfo?.referrerName
        } else {
            binding.titleText.text = "推荐人未设置"
            binding.recommenderText.text = "输入邀请码领新手红包"
        }

    }

    private fun registerListener(binding: QzzFragmentPersoninfoBinding){
        binding.testLayout?.setOnClickListener {
            onTestClick(it)
        }
        binding.logoutText?.setOnClickListener(LogoutClickListener(this))

        binding.sexLayout?.setOnClickListener(SexClickListener(this))

        binding.mobileLayout?.setOnClickListener(MobileClickListener)

        binding.verifyLayout?.setOnClickListener(VerifyClickListener(this))

        binding.invitecodeLayout.setOnClickListener {
            onInviteClick(it)
        }


        binding.aboutLayout.setOnClickListener {
            onAboutClick(it)
        }

        binding.clearLayout.setOnClickListener(ClearCacheClickListener(this))
    }

    private fun updateSexSelection(view: QzzDialogSexChooserBinding, isMan: Boolean){
        if (isMan){
            view.maleText.setTextColor(getColor(R.color.text_black))
            view.maleText.typeface = Typeface.DEFAULT_BOLD
            view.femaleText.setTextColor(resources.getColor(R.color.text_material8))
            view.femaleText.typeface = Typeface.DEFAULT
        } else {
            view.maleText.setTextColor(resources.getColor(R.color.text_material8))
            view.maleText.typeface = Typeface.DEFAULT
            view.femaleText.setTextColor(getColor(R.color.text_black))
            view.femaleText.typeface = Typeface.DEFAULT_BOLD
        }

    }

    override fun initImmersion() {
        super.initImmersion()
        disableFragmentImmersion()
    }

    //region
    class LogoutClickListener(private val fragment: PersonInfoFragment): View.OnClickListener {
        @Debounce(1000L)
        override fun onClick(view: View) {
            // With a null parent, the dialog root's layout params are ignored; CommonDialog
            // supplies the container.
            val dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.qzz_dialog_popup, null)
            val popupDialogBinding = QzzDialogPopupBinding.bind(dialogView)
            popupDialogBinding.contentText.text = "确定要退出当前帐号？"
            popupDialogBinding.confirmText.text = "确定"
            popupDialogBinding.cancelText.text = "取消"
            CommonDialog.create(
                fragment.requireContext(),
                dialogView,
                CommonDialog.transparentTheme
            ).setViewClickListener(popupDialogBinding.confirmText) {
                // 确定退出
                fragment.viewModel.logout()
            }.setViewClickListener(popupDialogBinding.cancelText) {
            }.showWithTimeout(-1L)
        }
    }

    class SexClickListener(private val fragment: PersonInfoFragment): View.OnClickListener {
        @Debounce(1000L)
        override fun onClick(view: View) {
            val dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.qzz_dialog_sex_chooser, null)
            val dialogBinding = QzzDialogSexChooserBinding.bind(dialogView)

            // Only the exact value "男" preselects male; null or any other gender preselects
            // female.
            var isMan = ApiInterface.userDetailInfo?.gender  == "男"
            fragment.updateSexSelection(dialogBinding, isMan)

            dialogBinding.maleText.setOnClickListener {
                isMan = true
                fragment.updateSexSelection(dialogBinding, true)
            }
            dialogBinding.femaleText.setOnClickListener {
                isMan = false
                fragment.updateSexSelection(dialogBinding, false)
            }

            CommonDialog.create(
                fragment.requireContext(),
                dialogView,
                CommonDialog.transparentTheme
            ).setViewClickListener(dialogBinding.confirmText) {
                // isMan holds the last option tapped, or the initial guess if nothing was tapped.
                fragment.viewModel.updateGender(if (isMan) "男" else "女")
            }.setViewClickListener(dialogBinding.cancelText) {

            }.showWithTimeout(-1L)
        }

    }
    object MobileClickListener: View.OnClickListener {
        @Debounce(1000L)
        override fun onClick(view: View) {
            val mobile = ApiInterface.userDetailInfo?.mobile
            // A null or empty mobile opens the changemobile route, any other value opens
            // bindedmobile.
            if (mobile.isNullOrEmpty()) { // 换绑页面
                Business.go("/valvozo/module/main/me/activity/changemobile")
            } else { // 绑定手机号页面
                Business.go("/valvozo/module/main/me/activity/bindedmobile")
            }
        }

    }
    class VerifyClickListener(private val fragment: PersonInfoFragment): View.OnClickListener {
        @Debounce(1000L)
        override fun onClick(view: View) {
            // 实名认证逻辑
            val realname = ApiInterface.userDetailInfo?.realName
            // The notice dialog is shown unless both realName and idCard are non-empty; only then
            // does it open the verified page.
            if (realname.isNullOrEmpty()) { // 未添加
                showVerifyNoticeDialog(fragment, "实名认证", "您还未认证身份信息，为了您的账户 安全，请前去实名认证，完善资料。")
            } else {
                val certId = ApiInterface.userDetailInfo?.idCard
                if (!certId.isNullOrEmpty()) {
                    Business.go("/valvozo/module/main/me/fragment/verified")
                } else {
                    // 未添加 显示实名认证通知dialog
                    showVerifyNoticeDialog(fragment, "实名认证", "您还未认证身份信息，为了您的账户 安全，请前去实名认证，完善资料。")
                }
            }
        }
    }


    class ClearCacheClickListener(private val fragment: PersonInfoFragment) : View.OnClickListener {
        @Debounce(1000L)
        override fun onClick(view: View) {
            // 清除缓存逻辑
            fragment.viewModel.clearCache()
        }
    }
    //endregion

    override suspend fun getFragment(parent: Any?): BaseFragment? {
        // While logged out, the router gets the login fragment instead of this page.
        return if (Business.isLoggedOut()){
            this
        } else {
            Business.getFragment("/ui/valvozo/login")
        }
    }
}
