package com.fenvevan.news.module.me

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.fenvevan.news.Global
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.UserDetailInfoRepository
import com.fenvevan.news.module.TAB_MENU_TYPE
import com.fenvevan.news.utils.attachFragment
import com.zx.common.router.Arg
import com.zx.common.utils.colorOf
import com.zx.common.utils.formatTo
import com.zx.common.utils.isNull
import com.zx.common.utils.registerLocalBroadcast
import com.zx.common.utils.setDrawableBg
import com.zx.common.utils.setDrawableStroke
import com.zx.common.utils.sp
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentMeBinding
import com.zx.mj.wztt.wxapi.launchMiniProgram

@Route(path = "/valvozo/module/fragment/main/me", name = "'我的'页面")
class MeFragment : BusinessFragment(R.layout.qzz_fragment_me) {

    private val binding: QzzFragmentMeBinding by viewBinding()
    var hideInviteCode: Boolean by sp("hide_invitecode", false)
    private val viewModel: MeViewModel by viewModels()
    private var needsRefresh: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            applyDrawableStyles(this)
            registerListener(this)
            observe(this)
            viewModel.loadUserData(10)
            view.alpha = 0F
            // The view fades in over 500 ms after a 500 ms delay, so it is fully opaque about one
            // second after creation.
            view.animate().alpha(1F).setDuration(500).setStartDelay(500).start()
        }
    }

    private fun applyDrawableStyles(binding: QzzFragmentMeBinding) {
        binding.passwordApply.background.setDrawableBg("#151515".toColorInt())
        binding.passwordApply.background.setDrawableStroke(0.5f, "#E8CFA0".toColorInt())

        // This is an ARGB colour. The leading 5F is the alpha, which makes the background
        // translucent.
        binding.moneyLayout.background.setDrawableBg("#5F312A26".toColorInt())
        binding.moneyLayout.background.setDrawableStroke(0.5f, "#484848".toColorInt())

        // The shopping entry is hidden only when qqService lists the SHOPPING route. Missing
        // settings leave it visible.
        binding.shoppingLayout.isVisible =
            ApiInterface.appSettings?.qqService?.contains(TAB_MENU_TYPE.SHOPPING.route) != true
    }

    private fun observe(binding: QzzFragmentMeBinding) {
        UserDetailInfoRepository.userDetailInfoLiveData.observeLiveData {
            // The first emission always renders, even while the fragment is inactive, so the page
            // is filled before it is first shown. After that, updates arrive only while it is
            // active, and onSupportVisible reloads the data.
            if (isResumed || needsRefresh) updateUserInfo(binding)
            needsRefresh = false
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        disableFragmentImmersion()
        viewModel.loadUserData(60)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Clears the loading state on pause, as the hbnc, dfw and novel clicks do.
        attachFragment()
    }

    @SuppressLint("SetTextI18n")
    private fun updateUserInfo(binding: QzzFragmentMeBinding) {
        // An empty token clears sessionId before rendering.
        if (ApiInterface.sessionId.length == 0) {
            ApiInterface.sessionId = ""
        }
        with(binding) {
            // The logged-out branch resets every field, so values from an earlier session do not
            // stay on screen after logout.
            if (ApiInterface.userDetailInfo.isNull()) {
                Glide.with(icon).load(R.drawable.qzz_ic_head)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(icon)

                nickname.text = "立即登录"
                inviteCode.text = "登录后查看  "
                inviteCodeCopy.visibility = View.GONE
                inviteCodeHide.visibility = View.GONE
                passwordApply.visibility = View.GONE
                withdrawTx?.text = "可使用(元)"
                withdrawAmount.text = "0"
                withdrawClickArea.isVisible = false
                settleTotal.text = "0"

                estimateToday.text = "0"
                estimateYesterday.text = "0"
                estimateThisMonth.text = "0"
                estimateLastMonth.text = "0"
                exchange.text = "0"
            } else {
                ApiInterface.userDetailInfo?.avatar?.let {
                    Glide.with(icon).load(it).apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(icon)
                }

                nickname.text = ApiInterface.userDetailInfo?.nickname

                inviteCodeCopy.visibility = View.VISIBLE
                inviteCodeHide.visibility = View.VISIBLE
                // hideInviteCode is stored in preferences under "hide_invitecode", so the masked
                // state survives restarts.
                if (hideInviteCode) {
                    Glide.with(inviteCodeHide).load(R.drawable.qzz_ic_invitecode_hide)
                        .into(inviteCodeHide)
                    inviteCode.text = "******"
                } else {
                    Glide.with(inviteCodeHide).load(R.drawable.qzz_ic_invitecode_show)
                        .into(inviteCodeHide)
                    inviteCode.text = ApiInterface.userDetailInfo?.inviteCode
                }

                ApiInterface.taskIncomeInfo?.settleCoin?.let {
                    val settle = ApiInterface.taskIncomeInfo!!.settleCoin!!
                    // Coins are converted to yuan by dividing by coinRate and keeping two
                    // decimals. For example, 12345 coins at a rate of 10000 show "约1.23元".
                    // coinRate must be present whenever settleCoin is. If settleCoin is null, the
                    // previous text stays.
                    settleTotal.text = "约${(settle.toDouble() / ApiInterface.taskIncomeInfo!!.rate!!.toDouble()).formatTo(2)}元"
                }
                // The password entry is shown only when passwordStatus is exactly 0. A null status
                // hides it.
                if (ApiInterface.userDetailInfo?.passwordStatus != 0) passwordApply.visibility = View.GONE else passwordApply.visibility =
                    View.VISIBLE

                // Only a withdrawStatus of 1 hides the withdraw entry. Any other value, including
                // null, shows it.
                if (ApiInterface.userDetailInfo?.withdrawStatus != 1) {
                    withdrawTx?.text = "可提现(元)"
                    withdrawClickArea.isVisible = true
                } else {
                    withdrawTx?.text = "可使用(元)"
                    withdrawClickArea.isVisible = false
                }
                withdrawAmount.text = ApiInterface.userDetailInfo?.profit?.balance.formatTo(2)
                exchange.text = ApiInterface.taskIncomeInfo?.exchange?.toString() ?: "0"
                estimateToday.text = ApiInterface.taskIncomeInfo?.estimateToday?.toString() ?: "0"
                estimateYesterday.text = ApiInterface.taskIncomeInfo?.estimateYesterday?.toString() ?: "0"
                estimateThisMonth.text = ApiInterface.taskIncomeInfo?.estimateThisMonth?.toString() ?: "0"
                estimateLastMonth.text = ApiInterface.taskIncomeInfo?.estimateLastMonth?.toString() ?: "0"
            }

            if (ApiInterface.appSettings?.qqService
                    ?.contains(TAB_MENU_TYPE.GAME.route) == true
            ) zjd.text = "  砸金蛋  " else zjd.text = "  游戏赚  "

            // The advert switch shows the ad entries and hides the upgrade entry, or the other way round
            ApiInterface.appSettings?.advert?.isOpen?.let {
                // If advert or enabled is null, these three entries keep whatever visibility they
                // already had.
                adInteractive?.isVisible = it
                taskLayout?.isVisible = it
                upgrade?.isVisible = !it
            }
        }
    }

    private fun registerListener(binding: QzzFragmentMeBinding) {
        binding.apply {
            registerLocalBroadcast("EVENT_RELOAD_USER_INFO") { viewModel.loadUserData(0) }
            // The observer is bound to the view's lifecycle, not the fragment's. Each login event
            // reloads the user data.
            LiveEventBus.get("event_login", String::class.java).observe(viewLifecycleOwner) {
                viewModel.loadUserData(10)
            }
            nickname.setOnClickListener {
                if (!ApiInterface.isLoggedIn()) Business.go("/ui/valvozo/login")
            }
            icon.setOnClickListener {
                if (!ApiInterface.isLoggedIn()) {
                    Business.go("/ui/valvozo/login")
                } else {
                    // A logged-in tap on the avatar reuses the userInfo handler, so both open the
                    // same page with the same islogin flag.
                    userInfo?.performClick()
                }
            }
            inviteLayout?.setOnClickListener {
                if (ApiInterface.isLoggedIn()) InvitePageClickListener.onClick(it)
            }
            if (!Global.isDefaultStyle) {
                inviteCodeCopy.setTextColor(colorOf(R.color.style2_accent))
            }
            inviteCodeCopy.setOnClickListener(InviteCodeCopyClickListener)
            inviteCodeHide?.setOnClickListener {
                // The new value is written to preferences first, then the page re-renders at once
                // with the new mask and icon.
                hideInviteCode = !hideInviteCode
                updateUserInfo(binding)
            }

            passwordApply?.setOnClickListener(ApplyPasswordClickListener.instance)

            userInfo?.setOnClickListener(PersonalInfoClickListener.instance)

            income.setOnClickListener {
                if (ApiInterface.isLoggedIn()) Business.go("/qzz/income/main")
            }
            // The period estimates open 我的收益 on the user's own income, shown by the same periods.
            listOf(estimateToday, estimateTodayTitle, estimateYesterday, estimateYesterdayTitle, estimateThisMonth,
                estimateThisMonthTitle, estimateLastMonth, estimateLastMonthTitle).forEach { it.setOnClickListener(SubincomeClickListener) }

            moneyLayout?.setOnClickListener {
                Business.go("/qzz/fragment/task/income")
            }

            withdrawLayout.setOnClickListener {
                Business.go("/qzz/fragment/task/income")
            }

            withdrawClickArea.setOnClickListener {
                Business.go("/valvozo/module/main/me/activity/withdraw") {
                    // When taskIncomeInfo is missing, the withdraw page receives type 5, zero
                    // limits and a null description.
                    putInt("type", ApiInterface.taskIncomeInfo?.type ?: 5)
                    putDouble("minLimit", ApiInterface.taskIncomeInfo?.minLimit ?: 0.0)
                    putDouble("curCash", ApiInterface.taskIncomeInfo?.curCash ?: 0.0)
                    putString("withdrawDesc", ApiInterface.taskIncomeInfo?.withdrawDesc)
                }
            }

            // Logged-out users get a bundled guide page instead of their orders.
            myOrders?.setOnClickListener {
                if (ApiInterface.isLoggedIn()) Business.go("/qzz/fragment/myorder")
                else Business.go(
                    "/civil/webview"
                ) {
                    putString("url_or_file",
                        "file:///android_asset/ztjs2/index.html?#/poster"
                    ).putString("title", "赚钱攻略").putString("subtitle", "").putString("menus", "")
                }
            }

            // adInteractiveCard and adInteractive open the first interactive ad, the banner the second.
            adInteractiveCard?.setOnClickListener(AdInteractiveClickListener)

            fans?.setOnClickListener {
                if (ApiInterface.isLoggedIn()) FansPageClickListener.onClick(it)
            }

            invite?.setOnClickListener {
                if (ApiInterface.isLoggedIn()) InvitePageClickListener.onClick(it)
            }

            upgrade?.setOnClickListener {
                Business.go("/qzz/fragment/upgrade")
            }

            rewardVideo.setOnClickListener {
                Business.go("/qzz/fragment/rewardvideo/wall")
            }

            hbnc.setOnClickListener {
                // The loading state is cleared before the event is posted.
                this@MeFragment.attachFragment()
                LiveEventBus.get("qzz_invoke_js_third_ad", String::class.java)
                    .post("t_hbnc@ad_me_hbnc")
            }

            dfw.setOnClickListener {
                this@MeFragment.attachFragment()
                LiveEventBus.get("qzz_invoke_js_third_ad", String::class.java)
                    .post("t_dfw@ad_me_dfw")
            }

            novel.setOnClickListener {
                this@MeFragment.attachFragment()
                LiveEventBus.get("qzz_invoke_js_third_ad", String::class.java)
                    .post("t_novel@ad_me_novel")
            }

            mthb.setOnClickListener {
                Business.go("/life/meituan")
            }

            elm.setOnClickListener {
                Business.go("/life/elm")
            }

            wph.setOnClickListener {
                Business.go("/qzz/fragment/wphsimple")
            }

            // This uses the same GAME-route check as the zjd label in updateUserInfo. Both must
            // change together, or the label will not match the event that is posted.
            zjd.setOnClickListener {
                if (ApiInterface.appSettings?.qqService?.contains(TAB_MENU_TYPE.GAME.route) == true) LiveEventBus.get(
                    "qzz_invoke_js_third_ad",
                    String::class.java
                ).post("t_zjd@ad_me_zjd")
                else LiveEventBus.get("qzz_invoke_js_third_ad", String::class.java)
                    .post("t_game@")
            }

            snyg?.setOnClickListener(SnygPageClickListener)

            klhg?.setOnClickListener(KlhgPageClickListener)

            rule?.setOnClickListener(RuleClickListener)

            service?.setOnClickListener(ServiceClickListener)

            // This forwards to the upgrade handler. If upgrade is absent from the layout, nothing
            // happens.
            upgrade2?.setOnClickListener {
                upgrade?.performClick()
            }

            miniprog?.setOnClickListener {
                launchMiniProgram(getString(R.string.mini_program_username), null)
            }

            adInteractive?.setOnClickListener(AdInteractiveClickListener)

            adInteractiveBanner?.setOnClickListener(AdInteractiveBannerClickListener)
        }
    }
}
