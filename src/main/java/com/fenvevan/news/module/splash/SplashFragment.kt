package com.fenvevan.news.module.splash

import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.fenvevan.news.Global
import com.fenvevan.news.GlobalOptions
import com.fenvevan.news.ad.getRewardDesc
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.csjAdManager
import com.fenvevan.news.log
import com.mob.MobSDK
import com.mob.OperationCallback
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.enableFragmentImmersion
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.dialog.DialogManager
import com.zx.common.dialog.addDialogBuilder
import com.zx.common.dialog.activity
import com.zx.common.dialog.show
import com.zx.common.exitApp
import com.zx.common.utils.Mock
import com.zx.common.utils.Net
import com.zx.common.utils.changeKeyTextColor
import com.zx.common.utils.contentHeight
import com.zx.common.utils.getColor
import com.zx.common.utils.isNotNullOrEmpty
import com.zx.common.utils.launchWithPrimaryThread
import com.zx.common.utils.launchWithSecondaryThread
import com.zx.common.utils.screenWidth
import com.zx.common.utils.setKeyClickListener
import com.zx.common.utils.statusBarHeight
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzDialogPrivacyNoticeBinding
import com.zx.mj.wztt.databinding.QzzFragmentSplashBinding
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import mobi.oneway.export.Ad.OWSplashAd
import mobi.oneway.export.AdListener.OWSplashAdListener
import mobi.oneway.export.enums.OnewaySdkError
import kotlin.random.Random

@Route(path = "/qzz/module/splash", name = "开屏页面，一般不在外部调用")
class SplashFragment : BusinessFragment() {

    var logoVisible = false

    var dataRequested = false

    var initTasksSent = false

    private val binding by viewBinding<QzzFragmentSplashBinding>()

    private val permission by lazy {
        Permissions(this) { initData() }
    }

    /**
     * Copied from logoVisible when the fragment is built, so it starts false; later changes to
     * logoVisible do not touch it.
     */
    var navigated = logoVisible

    /**
     * Hides the skip button and goes to the main page after [delayTime] milliseconds.
     */
    @IgnoreException
    private fun jumpMainWhenVisible(binding: QzzFragmentSplashBinding, delayTime: Long = 1000) {
        // Hidden so it cannot be tapped again during the delay.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.skipButton?.visibility = View.GONE
            delay(delayTime)
            navigateToMain()
        }
    }

    /**
     * With a token, back leads to the main page and is consumed; without one, default handling
     * applies.
     */
    override fun onBackPressedSupport() = if (ApiInterface.sessionId.isNotNullOrEmpty()) {
        navigateToMain()
        true
    } else super.onBackPressedSupport()

    /**
     * For time = 3 this gives "3s" in the resource colour, then " | 跳过" in white; 5 is that second
     * part's full length.
     */
    fun buildCountdownText(time: Int) = buildSpannedString {
        "${time}s".let {
            append(it).setSpan(ForegroundColorSpan(getColor(R.color.timer_color)), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        " | 跳过".let {
            append(buildSpannedString {
                append(it).setSpan(ForegroundColorSpan(Color.WHITE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
        }
    }

    private fun setupSplashLayout(binding: QzzFragmentSplashBinding, view: View) {
        viewModel.setTimeoutMillis(contentHeight() - binding.adContainer.measuredHeight + statusBarHeight())
        viewModel.setRetryDelay(screenWidth())
    }

    fun navigateToMain() {
        // Skip, back, ad end, the logo poller and the delayed jumps can all call this; the flag
        // makes only the first call navigate.
        if (navigated) return
        sendInitTasks()
        navigated = true
        // The fragment finishes only once the route has arrived, so if navigation fails the splash
        // stays on screen.
        ARouter.getInstance().build("/ui/module/main").navigation(requireContext(), object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {
                pop()
            }
        })
    }

    fun initData() {
        if (Net.isConnected()) {
            // The flag is set only when online, so a retry from the network dialog can still load,
            // but never loads twice.
            if (dataRequested) return
            dataRequested = true
            viewModel.loadAppSettings()
        } else {
            showNetworkErrorDialog()
        }
    }

    private fun observeViewModel(binding: QzzFragmentSplashBinding) {
        viewModel.settingsLiveData.observeLiveData {
            // A null result shows the retry dialog, yet the init tasks are still sent.
            it ?: showNetworkErrorDialog()

            sendInitTasks()
        }

        viewModel.splashAdLiveData.observeLiveData {
            // With no ad handed in, the server's settings decide: a splash ad, or straight to the main page.
            if (it != null) renderSplashAd(binding, it) else if (isAdEnabled()) showSplashAd() else navigateToMain()
        }

        viewModel.hintLiveData.observeLiveData {
            viewLifecycleOwner.launchWithSecondaryThread() {
                jumpMainWhenVisible(binding)
            }
        }
        viewModel.messageLiveData.observeLiveData {
            viewLifecycleOwner.launchWithSecondaryThread() {
                delay(1500)
                navigateToMain()
            }
        }
    }

    private fun bindClickListeners(binding: QzzFragmentSplashBinding) {
        binding.skipButton?.setOnClickListener { navigateToMain() }

        binding.qzzSplashLogo?.setOnClickListener {
            viewLifecycleOwner.launchWithSecondaryThread() {
                delay(2000)

                // Polls every 200 ms after a 2 s wait, then navigates only for a logged-in user.
                while (!Global.isRetrofitReady()) {
                    delay(200)
                }

                if (ApiInterface.sessionId.isNotNullOrEmpty())
                    navigateToMain()
            }
        }
    }

    private fun renderSplashAd(binding: QzzFragmentSplashBinding, ttSplashAd: TTSplashAd) {
        binding.skipButton?.visibility = View.GONE
        // A view can have only one parent, so the ad view is detached from any earlier container
        // before it is added here.
        if (ttSplashAd.splashView.parent != null) (ttSplashAd.splashView.parent as ViewGroup).removeAllViews()
        binding.adContainer.addView(ttSplashAd.splashView)
        launchWithSecondaryThread {
            // Stays true when the ad does not finish within the timeout
            var shownFlag = true
            // A timeout throws out of withTimeout after 6000 ms; runCatching absorbs it so the
            // code below still runs.
            runCatching {
                shownFlag = withTimeout(6000) {
                    suspendCancellableCoroutine<Boolean> { continuation ->
                        ttSplashAd.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                            override fun onAdClicked(view: View?, type: Int) {}

                            override fun onAdShow(view: View?, type: Int) {}

                            override fun onAdSkip() {
                                if (continuation.isActive) continuation.resume(true)
                            }

                            override fun onAdTimeOver() {
                                if (continuation.isActive) continuation.resume(true)
                            }
                        })
                    }
                }
            }
            if (shownFlag) jumpMainWhenVisible(binding)
            sendInitTasks()
        }
    }

    fun sendInitTasks() {
        // The event goes out at most once; the flag is set whether or not this call sent it.
        if (!initTasksSent) {
            launchWithPrimaryThread {
                viewModel.startInitTasks()
            }
        }
        initTasksSent = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GlobalOptions.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(R.layout.qzz_fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        setupSplashLayout(binding, view)
        bindClickListeners(binding)
        observeViewModel(binding)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Data loading waits until the privacy notice is accepted.
        if (!SplashActivity.isAgreed) {
            showPrivacyDialog {
                initData()
            }
        } else {
            initData()
        }
        binding.qzzSplashLogo.visibility = if (logoVisible) View.VISIBLE else View.GONE
    }

    private fun showNetworkErrorDialog() {
        DialogManager.show {
            addDialogBuilder {
                networkErrorDialog(viewModel)
            }
            // Tied to this fragment's lifecycle; its retry action loads the settings again.
            activity(requireActivity())
            lifecycle(this@SplashFragment)
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        enableFragmentImmersion()
    }

    private fun showPrivacyDialog(onDone: () -> Unit) {
        Business.getDialog().showDialog(this, R.layout.qzz_dialog_privacy_notice)
        { val holder = this
            val binding = QzzDialogPrivacyNoticeBinding.bind(holder.view)
            holder.visible = false
            holder.dialog.window?.setWindowAnimations(android.R.style.Animation)
            // Blocks the back key while the notice is shown
            holder.dialog.setOnKeyListener { _, keycode, _ ->
                keycode == KeyEvent.KEYCODE_BACK
            }

            // Each step takes the previous step's spanned text and adds one more coloured,
            // clickable key phrase.
            changeKeyTextColor(getColor(R.color.theme_color), "${binding.firstContentTv.text}", "趣赚赚生活").let { changeKeyTextColor ->
                setKeyClickListener(Color.parseColor("#FD3C40"), changeKeyTextColor, "《趣赚赚生活用户服务协议》") { UserAgreementAction() }.let { setKeyClickListener2 ->
                    setKeyClickListener(Color.parseColor("#FD3C40"), setKeyClickListener2, "《趣赚赚生活隐私政策》") { PrivacyPolicyAction() }.let { setKeyClickListener3 ->
                        setKeyClickListener(Color.parseColor("#FD3C40"), setKeyClickListener3, "《友盟隐私政策》") { FriendPrivacyAction(this@SplashFragment)() }.let { setKeyClickListener4 ->

                            setKeyClickListener(Color.parseColor("#FD3C40"), setKeyClickListener4, "《第三方服务和隐私条款》") { ThirdPartyTermsAction(this@SplashFragment)() }.let {
                                binding.firstContentTv.text = it
                                // LinkMovementMethod is needed for the click spans to receive
                                // taps; a transparent highlight hides the tap flash.
                                binding.firstContentTv.movementMethod = LinkMovementMethod.getInstance()
                                binding.firstContentTv.highlightColor = getColor(android.R.color.transparent)
                            }
                        }
                    }
                }
            }

            changeKeyTextColor(getColor(R.color.theme_color), "${binding.secondContentTv.text}", "趣赚赚生活").let { changeKeyTextColor ->
                setKeyClickListener(Color.parseColor("#FD3C40"), changeKeyTextColor, "《趣赚赚生活用户服务协议》") { UserAgreementAction() }.let { setKeyClickListener2 ->
                    setKeyClickListener(Color.parseColor("#FD3C40"), setKeyClickListener2, "《趣赚赚生活隐私政策》") { PrivacyPolicyAction() }.let { setKeyClickListener3 ->
                        setKeyClickListener(Color.parseColor("#FD3C40"), setKeyClickListener3, "《友盟隐私政策》") { FriendPrivacyAction(this@SplashFragment)() }.let { setKeyClickListener4 ->

                            setKeyClickListener(Color.parseColor("#FD3C40"), setKeyClickListener4, "《第三方服务和隐私条款》") { ThirdPartyTermsAction(this@SplashFragment)() }.let {
                                binding.secondContentTv.text = it
                                binding.secondContentTv.movementMethod = LinkMovementMethod.getInstance()
                                binding.secondContentTv.highlightColor = getColor(android.R.color.transparent)
                            }
                        }
                    }
                }
            }

            // Tapping the dialog shows the second page, and tapping that page goes back to the
            // first.
            holder.view.setOnClickListener {
                binding.firstPage.visibility = View.GONE
                binding.secondPage.visibility = View.VISIBLE
            }
            binding.secondPage.setOnClickListener {
                binding.firstPage.visibility = View.VISIBLE
                binding.secondPage.visibility = View.GONE
            }
            // The app exits whether or not the refusal is reported successfully.
            binding.refuseButton.setOnClickListener {
                MobSDK.submitPolicyGrantResult(false, object : OperationCallback<Void>() {
                    override fun onComplete(p0: Void?) {
                        exitApp()
                    }

                    override fun onFailure(p0: Throwable?) {
                        exitApp()
                    }
                })
            }
            binding.agreeButton.setOnClickListener {
                // Agreement is recorded before the report, and the dialog closes and continues on
                // both success and failure.
                SplashActivity.isAgreed = true
                MobSDK.submitPolicyGrantResult(true, object : OperationCallback<Void>() {
                    override fun onComplete(p0: Void?) {
                        holder.dismiss()
                        onDone()
                    }

                    override fun onFailure(p0: Throwable?) {
                        holder.dismiss()
                        onDone()
                    }
                })
            }
        }
    }


    private val viewModel: SplashViewModel by viewModels()

    fun isPageVisible(): Boolean = isResumed && isVisible

    private fun isAdEnabled(): Boolean = viewModel.isAdEnabled()

    /** The server's weights (percent) pick the network: OneWay, then YLH, and CSJ for the rest. */
    private fun showSplashAd() {
        val advert = ApiInterface.appSettings?.advert
        val oneWay = advert?.owWeight ?: 0
        val pick = Random.nextInt(100)
        when {
            pick < oneWay -> binding.showOneWaySplashAd()
            pick < oneWay + (advert?.ylhWeight ?: 0) -> binding.showYlhSplashAd()
            else -> csjAdManager.createAdNative(requireActivity()).loadSplashAd(
                AdSlot.Builder().setCodeId(getString(R.string.csj_splash_ad_id)).setImageAcceptedSize(1080, 1920).build(),
                object : TTAdNative.SplashAdListener {
                    override fun onError(code: Int, message: String?) = navigateToMain()
                    override fun onTimeout() = navigateToMain()
                    override fun onSplashAdLoad(ad: TTSplashAd) = binding.renderCsjSplashAd(ad)
                }, 3000)
        }
    }

    private fun removeLogo() {
        binding.ivLogo.visibility = View.GONE
        binding.ivAdLogo.visibility = View.VISIBLE
    }

    /**
     * When ads are off, navigation and the init tasks start together with no splash wait.
     */
    private fun permission(): () -> Unit = {
        if (isAdEnabled()) {
            showSplashAd()
        } else {
            navigateToMain()
            viewModel.startInitTasks()
        }
    }

    /**
     * Waits the given time, then until the page is visible, and navigates to the main page.
     */
    @JvmName("jumpMainWhenPageVisible")
    private fun QzzFragmentSplashBinding.jumpMainWhenVisible(delayMillis: Long = 0L) {
        // Polls every 200 ms until the page is resumed and visible, so navigation waits while
        // another screen, such as an ad landing page, covers this one. The loop is tied to
        // lifecycleScope and stops when the fragment is destroyed.
        lifecycleScope.launch {
            delay(delayMillis)
            while (!isPageVisible()) {
                delay(200L)
            }
            navigateToMain()
        }
    }

    private fun QzzFragmentSplashBinding.renderCsjSplashAd(ad: TTSplashAd) {
        lifecycleScope.launch {
            // stays true only when the ad gives no callback before the timeout
            var jump = true
            runCatching {
                jump = withTimeout(6000L) {
                    // Resumes at most once: the isReturned flag stops later callbacks from
                    // resuming again, which would throw IllegalStateException. Any callback
                    // resumes with false, meaning the listener now owns navigation.
                    suspendCancellableCoroutine<Boolean> { cont ->
                        ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                            private var isReturned = false

                            override fun onAdClicked(p0: View?, type: Int) {
                                Mock.mock("click_csj_splash")
                                if (!isReturned) {
                                    cont.resume(false)
                                }
                                isReturned = true
                                // 关闭广告页显示资讯页
                                jumpMainWhenVisible()
                            }

                            override fun onAdShow(p0: View?, p1: Int) {
                                Mock.mock("show_csj_splash")
                                if (!isReturned) {
                                    cont.resume(false)
                                }
                                isReturned = true
                            }

                            override fun onAdSkip() {
                                if (!isReturned) {
                                    cont.resume(false)
                                }
                                isReturned = true
                                // 关闭广告页跳转主界页面
                                navigateToMain()
                            }

                            override fun onAdTimeOver() {
                                if (!isReturned) {
                                    cont.resume(false)
                                }
                                isReturned = true
                                // 关闭广告页显示资讯页
                                jumpMainWhenVisible()
                            }
                        })
                        // Clears the container first so it holds only this ad's view.
                        llAd.removeAllViews()
                        llAd.addView(ad.splashView)
                    }
                }
            }
            if (jump) {
                jumpMainWhenVisible()
            }
            // Runs whether the wait ended by callback, timeout or error, so the ad logo replaces
            // the app logo in every case.
            removeLogo()
        }
    }

    private fun QzzFragmentSplashBinding.showYlhSplashAd() {
        lifecycleScope.launch {
            // stays true only when the ad gives no callback before the timeout
            var jump = true
            runCatching {
                // If no callback arrives within 6000 ms, withTimeout throws, runCatching swallows
                // it and jump stays true, so the fallback jump below runs.
                jump = withTimeout(6000L) {
                    suspendCancellableCoroutine<Boolean> { cont ->
                        var isReturned = false
                        SplashAD(requireActivity(),
                            splashAd,
                            getRewardDesc(),
                            object : SplashADListener {
                                override fun onADClicked() {
                                    Mock.mock("click_ylh_splash")
                                }

                                override fun onADDismissed() {
                                    if (!isReturned) {
                                        cont.resume(false)
                                    }
                                    isReturned = true
                                    // 关闭广告页显示资讯页
                                    jumpMainWhenVisible()
                                }

                                override fun onADLoaded(l: Long) {
                                    if (!isReturned) {
                                        cont.resume(false)
                                    }
                                    isReturned = true
                                    Mock.mock("show_ylh_splash")
                                    splashAd?.visibility = View.VISIBLE
                                }

                                override fun onADPresent() {
                                    if (!isReturned) {
                                        cont.resume(false)
                                    }
                                    isReturned = true
                                    splashAd?.visibility = View.VISIBLE
                                }

                                override fun onADTick(l: Long) {
                                    // Shows the remaining whole seconds plus one, so the label
                                    // never reads 0 while time is left. For example, 4500 ms gives
                                    // 4 + 1 = 5, and 999 ms gives 1.
                                    adSkip?.text = formatCountdown((l / 1000).toInt() + 1)
                                }

                                override fun onNoAD(adError: AdError?) {
                                    if (!isReturned) {
                                        cont.resume(false)
                                    }
                                    isReturned = true
                                    // 关闭广告页跳转主界页面
                                    navigateToMain()
                                }

                                override fun onADExposure() {}
                            },
                            0).fetchAndShowIn(llAd)
                    }
                }
            }
            if (jump) {
                jumpMainWhenVisible()
            }
            removeLogo()
        }
    }

    private fun QzzFragmentSplashBinding.showOneWaySplashAd() {
        lifecycleScope.launch {
            val splashAd = OWSplashAd(getString(R.string.onewaySplashPlacementId))
            splashAd.b(requireActivity(),
                llAd,
                object : OWSplashAdListener {
                    // This is the only callback handled here, so only an error leads to
                    // navigation.
                    override fun b(errorCode: OnewaySdkError?, message: String?) {
                        log("onAdError $errorCode $message")
                        // 关闭广告页显示资讯页
                        jumpMainWhenVisible()
                    }
                },
                6000L)
            removeLogo()
        }
    }

    // 倒计时展示文字
    private fun formatCountdown(second: Int) = getString(R.string.ad_skip, second)
}
