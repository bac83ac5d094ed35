package com.fenvevan.news.module.shopping

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.valvozo.life.bean.LifeBizzInfoBean
import com.fenvevan.news.common.ApiInterface
import com.zx.common.utils.FragmentViewBindingLifecycle
import com.zx.common.utils.ViewBindingFactory
import com.zx.common.utils.bindFragmentView
import com.zx.common.utils.createDelegate
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentShoppingBinding

@Route(path = "/qzz/shopping", name = "购物赚页面")
class ShoppingFragment : BusinessFragment(R.layout.qzz_fragment_shopping) {

    private val binding by createDelegate(
        this, QzzFragmentShoppingBinding::class.java,
        ViewBindingFactory.createFactory(FragmentViewBindingLifecycle()) { it.bindFragmentView() }
    )

    private val viewModel by viewModels<ShoppingViewModel>()

    // 已处理过的链接结果，视图重建时不再重复打开
    private var handledBizzInfo: LifeBizzInfoBean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadImages(binding, view)
        bindClickListeners(binding)
        observeData()
        // 入场动画：整体 alpha 渐显，延迟 500ms 启动
        view.alpha = 0f
        view.animate()
            .alpha(1f)
            .setDuration(500L)
            .setStartDelay(500L)
            .start()
    }

    /**
     * 用 Glide 加载各按钮图片，RGB_565 + 跳过内存缓存
     */
    private fun loadImages(binding: QzzFragmentShoppingBinding, view: View) {
        // Skipping the memory cache means each load decodes the drawable again. RGB_565 uses 2
        // bytes per pixel instead of 4.
        val options = RequestOptions()
            .skipMemoryCache(true)
            .format(DecodeFormat.PREFER_RGB_565)

        Glide.with(view).load(R.drawable.tab2_03).apply(options).into(binding.e)
        Glide.with(view).load(R.drawable.tab2_05).apply(options).into(binding.g)  // 唯品会
        Glide.with(view).load(R.drawable.tab2_02).apply(options).into(binding.d)  // 美团
        Glide.with(view).load(R.drawable.tab2_00).apply(options).into(binding.b)  // 饿了么
        Glide.with(view).load(R.drawable.tab2_04).apply(options).into(binding.f)
        Glide.with(view).load(R.drawable.tab2_01).apply(options).into(binding.c)  // 考拉海购
    }

    /**
     * 6个按钮绑定独立 onClick 方法
     */
    private fun bindClickListeners(binding: QzzFragmentShoppingBinding) {
        binding.e.setOnClickListener { onMthbClick(it) }
        binding.g.setOnClickListener { onWphClick(it) }
        binding.d.setOnClickListener { onMeituanClick(it) }
        binding.b.setOnClickListener { onElmClick(it) }
        binding.f.setOnClickListener { onSnygClick(it) }
        binding.c.setOnClickListener { onKlhgClick(it) }
    }

    // ========== 6个按钮的 onClick 方法 ==========

    /**
     * 请求 mthb 链接，结果在 observeData 中处理
     */
    private fun onMthbClick(view: View) {
        // Clicks while not logged in do nothing here.
        if (ApiInterface.checkIsLogin()) {
            // This does not navigate; the link arrives later through bizzInfoData and is opened in
            // observeData.
            viewModel.requestMthbUrl()
        }
    }

    /**
     * 唯品会 → 跳转 /qzz/fragment/wphsimple
     */
    private fun onWphClick(view: View) {
        if (ApiInterface.checkIsLogin()) {
            Business.go("/qzz/fragment/wphsimple")
        }
    }

    /**
     * 美团 → 跳转 /life/meituan
     */
    private fun onMeituanClick(view: View) {
        if (ApiInterface.checkIsLogin()) {
            Business.go("/life/meituan")
        }
    }

    /**
     * 饿了么 → 跳转 /life/elm
     */
    private fun onElmClick(view: View) {
        if (ApiInterface.checkIsLogin()) {
            Business.go("/life/elm")
        }
    }

    /**
     * 跳转 /qzz/fragment/snyg
     */
    private fun onSnygClick(view: View) {
        if (ApiInterface.checkIsLogin()) {
            Business.go("/qzz/fragment/snyg")
        }
    }

    /**
     * 考拉海购 → 跳转 /qzz/fragment/klhg
     */
    private fun onKlhgClick(view: View) {
        if (ApiInterface.checkIsLogin()) {
            Business.go("/qzz/fragment/klhg")
        }
    }

    /**
     * 观察 ViewModel 的 LiveData
     */
    private fun observeData() {
        viewModel.errorMessageData.observeLiveData { message: String? ->
            if (!message.isNullOrEmpty()) {
                // Null or empty messages are not shown.
                toast(message)
            }
        }

        viewModel.bizzInfoData.observeLiveData { info: LifeBizzInfoBean? ->
            if (info === handledBizzInfo) return@observeLiveData
            handledBizzInfo = info
            // 优先尝试通过 deep link 打开外部 App
            var jumped = false
            // A malformed link makes parseUri throw. runCatching swallows it and jumped stays
            // false, so the browser fallback runs.
            runCatching {
                val dl = info?.deepLinkUrl
                if (!dl.isNullOrEmpty()) {
                    val intent = android.content.Intent.parseUri(
                        dl,
                        android.content.Intent.URI_INTENT_SCHEME
                    )
                    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The intent is started only when some activity resolves it; otherwise control
                    // falls through to the browser.
                    if (com.zx.common.utils.ActivityStackManager.packageManager
                            .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        com.zx.common.utils.ActivityStackManager.startActivity(intent)
                        // This is set only after the start call returns, so a start that throws
                        // still triggers the fallback.
                        jumped = true
                    }
                }
            }
            // 降级：无法通过 deep link 打开时，用浏览器 Intent 打开链接
            if (!jumped) {
                runCatching {
                    val intent = com.valvozo.life.module.mttg.createBrowserIntent()
                    // A null info or cashBackUrl makes Uri.parse throw. The error is swallowed and
                    // nothing opens.
                    intent.data = android.net.Uri.parse(info?.cashBackUrl)
                    com.zx.common.utils.ActivityStackManager.startActivity(intent)
                }
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Immersion is disabled again on every resume, not only once.
        disableFragmentImmersion()
    }
}
