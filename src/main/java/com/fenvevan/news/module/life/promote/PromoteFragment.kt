package com.fenvevan.news.module.life.promote

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.checkPlatform
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.parsePlatform
import com.valvozo.business.syncPlatform
import com.valvozo.business.util.disableFragmentImmersion
import com.x930073498.recycler.Source
import com.x930073498.recycler.SourceInterface
import com.fenvevan.news.bean.PromotePosterBean
import com.zx.common.dialog.CommonDialog
import com.fenvevan.news.utils.attachFragment
import com.fenvevan.news.utils.QRCodeUtilsKt
import com.fenvevan.news.utils.loadImageWithTimeout
import com.fenvevan.news.utils.saveBitmap
import com.fenvevan.news.utils.screenshotDirectory
import com.fenvevan.news.utils.openFragment
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.showToast
import com.zx.common.utils.FragmentViewBindingLifecycle
import com.zx.common.utils.ViewBindingFactory
import com.zx.common.utils.ViewToBitmap
import com.zx.common.utils.copyToClipboard
import com.zx.common.utils.bindFragmentView
import com.zx.common.utils.createDelegate
import com.zx.common.utils.isNotNull
import com.zx.common.utils.isNull
import com.zx.common.utils.recycleBmp
import com.zx.common.utils.setDrawableBg
import com.zx.common.utils.setDrawableStroke
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzDialogShareBinding
import com.zx.mj.wztt.databinding.QzzFragmentLifePromoteBinding
import kotlinx.coroutines.launch

@Route(path = "/valvozo/module/main/life/fragment/promote", name = "生活推广页面")
class PromoteFragment : BusinessFragment(R.layout.qzz_fragment_life_promote), IFragmentRouter<BaseFragment> {
    /**
     * Defaults to ELM when the route supplies no platform.
     */
    @Keep
    @Autowired(name = "platform", desc = "推广的平台（elm/mt/fh/mthb/mttg/tlj）")
    @JvmField
    var platform: String? = Platform.ELM.code

    @Keep
    @Autowired(name = "qrcode", desc = "二维码内容或者获取二维码的链接")
    @JvmField
    var qrcode: String? = null

    @Keep
    @Autowired(name = "title", desc = "标题")
    @JvmField
    var title: String? = null

    private var mQRCodeBmp: Bitmap? = null
    private var posterBitmap: Bitmap? = null
    private var lastClickTime: Long = 0L
    private var lastPosterVersion: Int = -1

    private val binding: QzzFragmentLifePromoteBinding by createDelegate(
        this, QzzFragmentLifePromoteBinding::class.java,
        ViewBindingFactory.createFactory(FragmentViewBindingLifecycle()) {
            it.bindFragmentView()
        }
    )

    private val viewModel: PromoteViewModel by viewModels()
    private val recyclerSource: SourceInterface<*> by lazy { Source.create() }

    /**
     * Unknown platforms fall back to the same yellow as the MT group. "sprint" shares the TLJ
     * colour.
     */
    private fun getPlatformColor(): Int = when {
        this.platform == Platform.ELM.code -> Color.parseColor("#188FFB")
        this.platform == Platform.MT.code || this.platform == Platform.MTHB.code || this.platform == Platform.MTTG.code -> {
            Color.parseColor("#FFC85D")
        }

        this.platform == Platform.FH.code -> Color.parseColor("#0FC493")
        this.platform == Platform.TLJ.code || this.platform == "sprint" -> Color.parseColor("#FD4F2C")
        else -> Color.parseColor("#FFC85D")
    }

    private fun getWhiteColor(): Int = Color.parseColor("#FFFFFF")

    private fun initViews(rootView: View) {
        val binding = this.binding
        binding.promoteRecycler.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        binding.promoteRecycler.adapter = recyclerSource.adapter()
        binding.promoteRecycler.isNestedScrollingEnabled = false

        if (!this.qrcode.isNullOrEmpty()) {
            // Builds a 140x140 QR bitmap from the routed qrcode value. An empty value leaves it
            // null.
            this.mQRCodeBmp = QRCodeUtilsKt.genDRCodeImg(this.qrcode, 140f, 140f, 0)
        }

        binding.promoteCopyShareUrl.setTextColor(getPlatformColor())
        binding.promoteCopyShareUrl.background.setDrawableStroke(1f, getPlatformColor())
        binding.promoteShareCustomPoster.background.setDrawableBg(getPlatformColor())
        binding.promoteShareCustomPoster.setTextColor(getWhiteColor())

        this.title?.let {
            binding.promoteTitle.setTitle(it)
        }
    }

    /**
     * ELM and FH are not in this group. TLJ and "sprint" are included with the MT variants.
     */
    private fun isMtLikePlatform(): Boolean = when (this.platform) {
        Platform.MT.code, Platform.MTHB.code, Platform.MTTG.code, Platform.TLJ.code, "sprint" -> {
            true
        }

        else -> false
    }

    private fun observeData(binding: QzzFragmentLifePromoteBinding) {
        this.viewModel.promoteUrl.observe(viewLifecycleOwner) {
            this.attachFragment()
            if (it != null) {
                binding.promoteDesc.visibility = View.GONE
                binding.promoteHeader.visibility = View.VISIBLE
                Glide.with(binding.promoteHeader).load(it).into(binding.promoteHeader)
            }
        }

        this.viewModel.promoteDesc.observe(viewLifecycleOwner) {
            this.attachFragment()
            if (it != null) {
                binding.promoteDesc.text = it
            }
        }

        this.viewModel.copyDesc.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.promoteCopyShareUrl.text = it
            }
        }

        // The QR is handed to the view model before loadPromoteData, so the loaded data sees the
        // fetched code.
        this.viewModel.promoteQRCode.observe(viewLifecycleOwner) {
            this.mQRCodeBmp = QRCodeUtilsKt.genDRCodeImg(it, 140f, 140f, 0)
            this.viewModel.setQrCodeBmp(this.mQRCodeBmp, this.platform)
            this.viewModel.loadPromoteData()
        }

        this.viewModel.posterItems.observe(viewLifecycleOwner) {
            this.attachFragment()
            // The loading indicator is dismissed even when the list is null. A null list leaves
            // the current items untouched.
            if (it == null) return@observe
            this.recyclerSource.setList(it)
            this.recyclerSource.notifyChanged()
        }
    }

    private fun bindClicks(binding: QzzFragmentLifePromoteBinding) {
        binding.promoteCopyShareUrl.setOnClickListener {
            this.viewModel.promoteDesc.value?.copyToClipboard()
        }

        binding.promoteShareCustomPoster.setOnClickListener {
            // Taps within 1000 ms of lastClickTime are rejected. The share buttons push
            // lastClickTime 4000 ms ahead, so after a tap at t=10000 and a share, taps are refused
            // until t=15000.
            if (System.currentTimeMillis() < lastClickTime + 1000L) {
                showToast("点击过于频繁，请稍候点击")
                return@setOnClickListener
            }

            this.lastClickTime = System.currentTimeMillis()
            this.lifecycleScope.launch {
                // The cached poster is reused only when it was built for the currently selected
                // index. Otherwise it is recycled, and -1 marks that no poster matches.
                if (this@PromoteFragment.lastPosterVersion != this@PromoteFragment.viewModel.selectedIndex) {
                    this@PromoteFragment.posterBitmap.recycleBmp()
                    this@PromoteFragment.lastPosterVersion = -1
                }

                // The poster reads the selected item from the list, so it cannot be built before
                // the list has items.
                if (this@PromoteFragment.recyclerSource.isNull() || this@PromoteFragment.recyclerSource.size() == 0) {
                    showToast("专属海报加载中，请稍候...")
                    return@launch
                }

                // A render happens only when no usable bitmap exists, so repeated taps on the same
                // selection reuse it.
                if (this@PromoteFragment.posterBitmap == null || this@PromoteFragment.posterBitmap!!.isRecycled) {
                    this@PromoteFragment.posterBitmap = ViewToBitmap.toBitmap(
                        R.layout.qzz_promote_poster_layout2,
                        1000L,
                        Bitmap.Config.RGB_565
                    ) { val cloneView = this
                        val image: ImageView = cloneView.findViewById(R.id.qzz_promote_poster)
                        val data = this@PromoteFragment.recyclerSource.getItem(this@PromoteFragment.viewModel.selectedIndex).getData() as PromotePosterBean
                        // Skipping the memory cache and preferring RGB_565 (2 bytes per pixel
                        // instead of 4) keeps the off-screen poster render small.
                        val options = RequestOptions().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)
                        Glide.with(image.context).load(data.img)
                            .apply(options)
                            .loadImageWithTimeout(image)

                        val qr: ImageView = cloneView.findViewById(R.id.qzz_promote_qr_code)
                        val bitmap = this@PromoteFragment.mQRCodeBmp
                        // A locally generated QR bitmap takes precedence. The item's elmImg is
                        // used only when none exists or it has been recycled.
                        if (bitmap.isNotNull() && !bitmap!!.isRecycled) {
                            Glide.with(qr.context).load(bitmap).loadImageWithTimeout(qr)
                            return@toBitmap true
                        }

                        Glide.with(qr.context).load(data.elmImg)
                            .apply(options)
                            .loadImageWithTimeout(qr)
                        true
                    }
                }

                // The render can still leave no bitmap. The dialog is never opened without one.
                if (this@PromoteFragment.posterBitmap == null || this@PromoteFragment.posterBitmap!!.isRecycled) {
                    showToast("内存不足，无法生成邀请海报！")
                    return@launch
                }

                // The version is recorded only after a usable poster exists, so a failed render
                // forces a retry on the next tap.
                this@PromoteFragment.lastPosterVersion = this@PromoteFragment.viewModel.selectedIndex
                val view = LayoutInflater.from(this@PromoteFragment.context).inflate(R.layout.qzz_dialog_share, null)
                val dialogBinding = QzzDialogShareBinding.bind(view)
                dialogBinding.shareTitle.text = "分享专属海报"

                CommonDialog.create(
                    this@PromoteFragment.requireContext(),
                    view,
                    CommonDialog.bottomTheme
                ).setViewClickListener(dialogBinding.shareWechat) {
                    this@PromoteFragment.openFragment()
                    // Extends the debounce window above by 4 s while the share post is handled.
                    this@PromoteFragment.lastClickTime += 4000L
                    this@PromoteFragment.posterBitmap?.let {
                        LiveEventBus.get("qzz_share_poster_img_to_wx", Bitmap::class.java).post(it)
                    }
                }.setViewClickListener(dialogBinding.shareMoments) {
                    this@PromoteFragment.openFragment()
                    this@PromoteFragment.lastClickTime += 4000L
                    this@PromoteFragment.posterBitmap?.let {
                        LiveEventBus.get("qzz_share_poster_img_to_pyq", Bitmap::class.java).post(it)
                    }
                }.setViewClickListener(dialogBinding.shareSave) {
                    // The file name combines platform and selected index. Saving the same poster
                    // again overwrites its file, and other selections get their own.
                    val filePath = "${screenshotDirectory()}/qzz_promote_poster_${this@PromoteFragment.platform}_${this@PromoteFragment.lastPosterVersion}.jpg"
                    saveBitmap(this@PromoteFragment.posterBitmap, 100, filePath)
                }.setViewClickListener(dialogBinding.shareCancel) {}
                    .showWithTimeout(-1L)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bitmaps are recycled with the view. Resetting the version forces a new poster when
        // the view is recreated.
        this.mQRCodeBmp.recycleBmp()
        this.posterBitmap.recycleBmp()
        this.lastPosterVersion = -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initViews(view)
        val binding = this.binding
        this.bindClicks(binding)
        this.observeData(binding)
        // MT-like platforms without a qrcode argument fetch QR content first. The promoteQRCode
        // observer then builds the bitmap and loads the data. Every other case loads at once,
        // possibly with a null QR bitmap.
        if (this.isMtLikePlatform() && this.mQRCodeBmp.isNull()) {
            this.openFragment()
            this.viewModel.loadPromoteQRCode(this.platform)
        } else {
            this.viewModel.setQrCodeBmp(this.mQRCodeBmp, this.platform)
            this.openFragment()
            this.viewModel.loadPromoteData()
        }

        view.alpha = 0f
        view.animate().alpha(1f).start()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        this.disableFragmentImmersion()
        // Share taps show a loading indicator that their handlers never dismiss. It is cleared
        // here when the page is visible again and a poster exists.
        if (this.posterBitmap != null) {
            this.attachFragment()
        }
    }

    /**
     * Unbinds the router first. Logged-out users get the login fragment instead. For a platform
     * that fails checkPlatform, sync is triggered and null is returned.
     */
    override suspend fun getFragment(parent: Any?): BaseFragment? {
        Business.unbindRouter(this)
        if (!Business.isLoggedOut()) {
            return Business.getFragment("/ui/valvozo/login")
        }

        val parsePlatform = this.platform.parsePlatform()
        if (!parsePlatform.checkPlatform()) {
            this.platform.parsePlatform().syncPlatform()
            return null
        }

        return this
    }
}
