package com.fenvevan.news.module.me.invite

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.x930073498.recycler.Source
import com.fenvevan.news.bean.InviteBean
import com.fenvevan.news.common.ApiInterface
import com.zx.common.dialog.CommonDialog
import com.fenvevan.news.downloadUrl
import com.fenvevan.news.utils.attachFragment
import com.fenvevan.news.utils.QRCodeUtilsKt
import com.fenvevan.news.utils.loadImageWithTimeout
import com.fenvevan.news.utils.openFragment
import com.fenvevan.news.utils.saveBitmap
import com.fenvevan.news.utils.screenshotDirectory
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.ViewToBitmap
import com.zx.common.utils.copyToClipboard
import com.zx.common.utils.dp
import com.zx.common.utils.isNotNull
import com.zx.common.utils.isNull
import com.zx.common.utils.launchWithSecondaryThread
import com.zx.common.utils.recycleBmp
import com.zx.common.utils.setDrawableBg
import com.zx.common.utils.setDrawableStroke
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzDialogShareBinding
import com.zx.mj.wztt.databinding.QzzFragmentInviteBinding

@Route(path = "/valvozo/module/main/me/activity/invite", name = "邀请好友页面")
class InviteFragment : BusinessFragment(R.layout.qzz_fragment_invite),
    IFragmentRouter<BaseFragment> {

    private val binding by viewBinding<QzzFragmentInviteBinding>()

    private var shareUrl: String? = null
    private var qrBitmap: Bitmap? = null
    private var posterBitmap: Bitmap? = null

    /**
     * -1 means no cached poster belongs to any item.
     */
    private var selectedIndex: Int = -1

    private val source by lazy {
        Source.create<InviteBean>()
    }

    private val viewModel: InviteListViewModel by viewModels()
    private var lastClickTime = 0L

    private fun setupViews(binding: QzzFragmentInviteBinding) {
        val inviteCode = binding.inviteCode
        inviteCode.text = ApiInterface.userDetailInfo?.inviteCode

        // RGB_565 uses 2 bytes per pixel instead of 4, so a 1080 by 600 header needs about 1.3 MB
        // instead of 2.6 MB.
        Glide.with(binding.inviteCodeHeaderBg)
            .load(R.drawable.qzz_bg_invate_header)
            .apply(
                RequestOptions()
                    .skipMemoryCache(true) //不做内存缓存
                    .format(DecodeFormat.PREFER_RGB_565)
            )
            .into(binding.inviteCodeHeaderBg)

        binding.inviteRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )
        binding.inviteRecycler.adapter = source.adapter
        binding.inviteRecycler.isNestedScrollingEnabled = false

        shareUrl = downloadUrl

        if (shareUrl?.isNotEmpty() == true) {
            // The QR bitmap is 140 by 140 and is only generated when a share URL exists; otherwise
            // qrBitmap stays null.
            qrBitmap = QRCodeUtilsKt.genDRCodeImg(shareUrl, 140f, 140f, 0)
        }

        inviteCode.background.setDrawableStroke(
            1f,
            Color.parseColor("#C50000")
        )
        inviteCode.background.setDrawableBg(
            Color.parseColor("#CB1F1A")
        )
    }

    private fun observeData() {
        viewModel.inviteItems.observeLiveData {
            attachFragment()
            // A null list is skipped, leaving the previously shown items in place.
            source.setData(it ?: return@observeLiveData)
            source.notifyChanged()
        }
    }

    private fun setListeners(binding: QzzFragmentInviteBinding) {
        binding.inviteCode.setOnClickListener {
            val code = ApiInterface.userDetailInfo?.inviteCode
            code.copyToClipboard()
        }

        binding.inviteCopyShareUrl.setOnClickListener {
            shareUrl.copyToClipboard()
        }

        binding.inviteShareCustomPoster.setOnClickListener {
            // A tap is accepted at most once per 1000 ms; an earlier tap gets a toast and is
            // ignored, and lastClickTime is only moved forward by accepted taps.
            if (System.currentTimeMillis() < (lastClickTime + 1000)) {
                toast("点击过于频繁，请稍候点击")
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            launchWithSecondaryThread {

                // the cached poster belongs to another item, so it is dropped
                if (selectedIndex != viewModel.selectedIndex) {
                    posterBitmap.recycleBmp()
                    selectedIndex = -1
                }

                if (source.isNull() || source.size() == 0) {
                    toast("专属海报加载中，请稍候...")
                    return@launchWithSecondaryThread
                }

                // A poster is reused only while it was built for the current item and has not been
                // recycled; otherwise it is rendered again from the poster layout.
                if (posterBitmap == null || posterBitmap!!.isRecycled) {

                    posterBitmap = ViewToBitmap.toBitmap(
                        R.layout.qzz_dialog_invate_poster,
                        1000L,
                        Bitmap.Config.RGB_565
                    ) {
                        // The empty-source check above guarantees at least one item here, so
                        // viewModel.selectedIndex selects an existing entry.
                        val inviteBean = source.get(viewModel.selectedIndex).data as InviteBean

                        val image = findViewById<ImageView>(R.id.invite_poster_image)
                        Glide.with(image.context)
                            .load(inviteBean.img)
                            .apply(
                                RequestOptions()
                                    .skipMemoryCache(true) //不做内存缓存
                                    .format(DecodeFormat.PREFER_RGB_565)
                            )
                            .loadImageWithTimeout(image)


                        val qr = findViewById<ImageView>(R.id.invite_poster_qr)
                        val qrOption = RequestOptions
                            .bitmapTransform(RoundedCorners(2f.dp()))
                            .skipMemoryCache(true) //不做内存缓存
                            .format(DecodeFormat.PREFER_RGB_565)
                        // The QR image exists only when the download URL was non-empty in
                        // setupViews, and onDestroyView may already have recycled it, so the
                        // poster can be drawn without a QR.
                        if (qrBitmap.isNotNull() && !qrBitmap!!.isRecycled) {
                            Glide.with(qr.context)
                                .load(qrBitmap)
                                .apply(qrOption).loadImageWithTimeout(qr)
                        }


                        findViewById<TextView>(R.id.invite_poster_code)?.also {
                            it.text = "邀请码：${inviteBean.shareLink}"
                        }

                        // The configuration block returns true once all poster views have been
                        // filled.
                        true
                    }
                }

                // A null or recycled result means no poster could be produced, so the
                // memory-shortage toast is shown instead of the dialog.
                if (posterBitmap != null && !posterBitmap!!.isRecycled) {
                    // Records which item this poster belongs to; the next tap compares it with
                    // viewModel.selectedIndex to decide whether to drop the bitmap.
                    selectedIndex = viewModel.selectedIndex
                    val dialogView =
                        LayoutInflater.from(requireContext())
                            .inflate(R.layout.qzz_dialog_share, null)
                    val dialogViewBinding = QzzDialogShareBinding.bind(dialogView)
                    dialogViewBinding.shareTitle.text = "分享专属海报"

                    CommonDialog.create(requireContext(), dialogView, CommonDialog.bottomTheme)
                        .setViewClickListener(dialogViewBinding.shareWechat) {
                            openFragment()
                            // holds off further taps while the share screen is open
                            lastClickTime += 4000
                            posterBitmap?.let {
                                LiveEventBus.get("qzz_share_poster_img_to_wx", Bitmap::class.java).post(it)
                            }
                        }.setViewClickListener(dialogViewBinding.shareMoments) {
                            openFragment()
                            lastClickTime += 4000
                            posterBitmap?.let {
                                LiveEventBus.get("qzz_share_poster_img_to_pyq", Bitmap::class.java).post(it)
                            }
                        }.setViewClickListener(dialogViewBinding.shareSave) {
                            val screenshotDirectory = screenshotDirectory()
                            val file =
                                "$screenshotDirectory/qzz_inviate_poster" + selectedIndex + ".jpg"
                            saveBitmap(posterBitmap, 100, file)
                        }.setViewClickListener(dialogViewBinding.shareCancel) {

                        }
                        .showWithTimeout(-1)
                } else {
                    toast("内存不足，无法生成邀请海报！")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bitmap fields keep their references after recycling, which is why the poster code
        // checks isRecycled and not only null.
        viewModel.unregisterPosterObserver()
        qrBitmap.recycleBmp()
        posterBitmap.recycleBmp()
        // Resetting the index makes the next view rebuild the poster instead of reusing a recycled
        // one.
        selectedIndex = -1
    }

    override suspend fun getFragment(parent: Any?): BaseFragment {
        return if (Business.isLoggedOut()) {
            this
        } else {
            Business.getFragment("/ui/valvozo/login")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(binding)
        setListeners(binding)
        observeData()

        openFragment()

        val userInfo = ApiInterface.userDetailInfo
        // setupViews runs first, so qrBitmap is already built when it is handed to the view model.
        viewModel.bindPoster(qrBitmap, userInfo?.inviteCode)
        viewModel.loadInviteData()
        // The view starts fully transparent and fades in to full opacity.
        view.alpha = 0f
        view.animate().alpha(1f).start()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        disableFragmentImmersion()
        if (null != posterBitmap) {
            attachFragment()
        }
    }

}
