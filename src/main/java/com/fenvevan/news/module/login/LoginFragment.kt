package com.fenvevan.news.module.login

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachViewModel
import com.valvozo.business.user.Login
import com.fenvevan.news.R
import com.fenvevan.news.agreementUrl
import com.fenvevan.news.privacyUrl
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.AppUtils
import com.zx.common.utils.Mock
import com.zx.common.utils.Net

@Route(path = "/ui/valvozo/login")
class LoginFragment : BusinessFragment() {

    lateinit var tvTitle: TextView
    lateinit var tvOther: TextView
    lateinit var viewBack: View

    lateinit var layoutLogin: ImageView
    lateinit var btnLoginPhoneNumber: View
    lateinit var tvAgree: TextView
    lateinit var tvAgreement: TextView
    lateinit var tvPrivacy: TextView
    lateinit var tvVersion: TextView

    private var loginNavigated = false

    private val viewModel: LoginViewModel by viewModels()

    @Autowired(name = "agree", desc = "同意隐私协议")
    @Keep
    @JvmField
    var agree: Boolean = false

    @Autowired(name = "goods_id")
    @Keep
    @JvmField
    var goodsId: String? = ""

    @Autowired(name = "pendingIntent")
    @Keep
    @JvmField
    var pendingIntent: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        setFragmentResult(140, Bundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        registerListeners()
    }

    override fun initImmersion() {
        super.initImmersion()
        ImmersionBar.with(this).statusBarColor(R.color.colorTransparent, 1.0f).statusBarDarkFont(true, 1.0f)
            .navigationBarColor(R.color.colorTransparent, 1.0f).navigationBarDarkIcon(true, 1.0f).init()
    }

    private fun bindViews(view: View) {
        val ivBg: ImageView = view.findViewById(R.id.ivBg)
        // The background skips Glide's memory cache, so it is decoded again on each inflate.
        Glide.with(ivBg).load(R.drawable.bg_login).skipMemoryCache(true).into(ivBg)
        tvTitle = view.findViewById(R.id.qzz_activity_title)
        tvTitle.text = "登录"
        tvOther = view.findViewById(R.id.qzz_activity_other)
        tvOther.visibility = View.VISIBLE
        tvOther.text = "联系客服"
        viewBack = view.findViewById(R.id.qzz_activity_back)
        layoutLogin = view.findViewById(R.id.login_wetch)
        Glide.with(layoutLogin).load(R.drawable.ic_login_valvozo).skipMemoryCache(true)
            .into(layoutLogin)
        btnLoginPhoneNumber = view.findViewById(R.id.btnLoginPhoneNumber)
        tvAgreement = view.findViewById(R.id.login_agreement)
        tvAgree = view.findViewById(R.id.login_agree)
        tvPrivacy = view.findViewById(R.id.login_privacy)
        tvVersion = view.findViewById(R.id.qzz_login_version)
        tvVersion.text = ActivityStackManager.appVersionName
        // Sets the starting icon from agree, which may already be true from the "agree" route
        // argument.
        updateAgreeIcon()
    }

    private fun registerListeners() {
        attachViewModel(viewModel)
        Business.observeUser(viewLifecycleOwner) {
            // Login can be observed more than once; the flag makes goBack run only on the first
            // Login.
            if (it == Login && !loginNavigated) {
                pop()
                loginNavigated = true
            }
        }
        viewBack.setOnClickListener { pop() }
        tvOther.setOnClickListener @Debounce(1000L) {
            Mock.mock("click_help_in_login")
            // The login screen closes before the customer service screen opens.
            pop()
            Business.navigateWithFragment(this@LoginFragment, "/valvozo/module/main/me/activity/service")
        }
        tvAgreement.setOnClickListener {
            Business.navigateWithFragment(this, "/valvozo/common/fragment/web") {
                put("title", "用户服务协议")
                put("url", agreementUrl)
            }
        }
        tvPrivacy.setOnClickListener {
            Business.navigateWithFragment(this, "/valvozo/common/fragment/web") {
                put("title", "隐私政策")
                put("url", privacyUrl)
            }
        }
        layoutLogin.setOnClickListener {
            // Checks run in order: agreement, then network, then WeChat installed; only when all
            // pass does the login start.
            when {
                !agree -> toast("请先同意用户协议和隐私政策！")
                !Net.isNetworkAvailable() -> toast("网络异常，请稍候重试！")
                !AppUtils.isPackageInstalled(AppUtils.getWechatPackage()) -> toast("请先安装微信APP！")
                else -> startLogin()
            }
        }
        btnLoginPhoneNumber.setOnClickListener {
            // The phone-number screen gets the current agreement state, so it opens already agreed
            // or not.
            Business.navigateWithFragment(this, "/extra/module/login/sms/login") { put("agree", agree) }
        }
        tvAgree.setOnClickListener {
            // This flips only the local field; updateAgreeIcon keeps the checkbox icon in step
            // with it.
            agree = !agree
            updateAgreeIcon()
        }
        viewModel.errorMessageLiveData.observeLiveData { sessionId ->
            // Null or empty session ids open nothing.
            if (!sessionId.isNullOrEmpty()) {
                Business.go(requireContext(), "/extra/module/login/sms/bind") {
                    put("sessionId", sessionId)
                }
            }
        }
        viewModel.loginMessageLiveData.observeLiveData @Debounce(1000L) { sessionId ->
            if (!sessionId.isNullOrEmpty()) {
                Business.go(
                    requireContext(), "/valvozo/module/main/me/activity/active"
                ) {
                    // goods_id is the route argument held by this fragment; the observed value
                    // goes out as sessionId.
                    put("goods_id", goodsId)
                    put("sessionId", sessionId)
                }
            }
        }
    }

    private fun updateAgreeIcon() {
        if (agree) {
            tvAgree.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_login_agree,
                0,
                0,
                0
            )
        } else {
            tvAgree.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_login_not_agree,
                0,
                0,
                0
            )
        }
    }

    private fun startLogin() {
        viewModel.login()
    }
}
