package com.fenvevan.news.common.web

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.bumptech.glide.request.target.Target
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.Business
import com.valvozo.business.provider.Share
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.web.WebJsShareType.COMMON
import com.fenvevan.news.common.web.WebJsShareType.GOODS
import com.fenvevan.news.common.web.WebJsShareType.INVITE
import com.fenvevan.news.common.web.WebJsShareType.POWER
import com.fenvevan.news.utils.QRCodeUtilsKt
import com.fenvevan.news.utils.loadImageWithTimeout
import com.fenvevan.news.utils.saveBitmap
import com.fenvevan.news.utils.screenshotDirectory
import com.fenvevan.news.utils.showShareBottomDialogDefault
import com.zx.common.base.BaseFragment
import com.zx.common.dialog.CommonDialog
import com.zx.common.utils.ViewToBitmap
import com.zx.common.utils.dpToPxValue
import com.zx.common.utils.isNotNull
import com.zx.common.utils.launchWithSecondaryThread
import com.zx.common.utils.recycleBmp
import com.zx.common.utils.setDrawableBg
import com.zx.common.utils.showToast
import com.zx.common.utils.viewToBitmap
import com.zx.common.utils.toWeakReference
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzDialogShareBinding
import java.io.File
import java.lang.ref.WeakReference

/**
 * Builds and shares poster images for a fragment. The fragment is held weakly, so every entry
 * point returns silently once it is gone. The QR and poster bitmaps are cached between calls and
 * freed by recycleBitmaps.
 */
class WebJSInterfaceShare(fragment: BaseFragment) {
    private val fragmentRef: WeakReference<BaseFragment> = fragment.toWeakReference()
    private var qrContent: String? = null
    private var bgUrl: String? = null
    private var shareType: String? = null
    private var qrBitmap: Bitmap? = null
    private var posterBitmap: Bitmap? = null
    private var lastShareTime = 0L


    /**
     * Also clears bgUrl and shareType, so the next sharePoster call fails the reuse check and
     * rebuilds the poster.
     */
    fun recycleBitmaps() {
        qrBitmap.recycleBmp()
        posterBitmap.recycleBmp()
        qrBitmap = null
        posterBitmap = null
        bgUrl = null
        shareType = null
    }

    private fun bindPosterViews(contentView: View, inviteCode: String?, posterDesc: String?) {
        val qrView = contentView.findViewById<ImageView>(R.id.qrCodeImg)
        // A recycled bitmap would throw on draw, so only a live one is shown. Otherwise the view
        // is collapsed.
        if (qrBitmap.isNotNull() && !qrBitmap!!.isRecycled) {
            kotlin.runCatching {
                qrView.setImageBitmap(qrBitmap)
            }
            qrView.visibility = View.VISIBLE
        } else {
            qrView.visibility = View.GONE
        }
        contentView.findViewById<TextView>(R.id.inviteTv)?.let { tv ->
            tv.background.setDrawableBg(Color.parseColor("#FFFFFFFF"))
            if (inviteCode.isNullOrEmpty()) {
                tv.visibility = View.GONE
            } else {
                tv.visibility = View.VISIBLE
                tv.text = "邀请码：$inviteCode"
            }
        }
        contentView.findViewById<TextView>(R.id.descTv)?.let { tv ->
            if (posterDesc.isNullOrEmpty()) {
                tv.visibility = View.GONE
            } else {
                tv.visibility = View.VISIBLE
                tv.text = posterDesc
            }
        }
    }

    private suspend fun genPoster(posterParams: PosterParams) {
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, halving poster memory.
        // Rendering is bounded by 5000 ms.
        posterBitmap = ViewToBitmap.toBitmap(posterParams.layout!!, 5000L, Bitmap.Config.RGB_565) { val contentView = this
            val nicknameTv = contentView.findViewById<TextView>(R.id.nicknameTv)
            nicknameTv?.text = ApiInterface.userDetailInfo?.nickname

            val bgImg = contentView.findViewById<ImageView>(R.id.bgImg)
            val multiTransform = RoundedCorners(5F.dpToPxValue())
            Glide.with(bgImg.context).load(posterParams.bgUrl).apply(bitmapTransform(multiTransform)).loadImageWithTimeout(bgImg)

            bindPosterViews(contentView, posterParams.inviteCode, posterParams.desc)

            bgUrl = posterParams.bgUrl
            shareType = posterParams.type
            true
        }
        showSharePosterDialog(posterParams.type, posterParams.dialogTitle)
    }

    private suspend fun genPowerPoster(posterParams: PosterParams) {
        posterBitmap = viewToBitmap(posterParams.layout!!) {
            view.findViewById<ImageView>(R.id.qrCodeImg)
                .apply {
                    // POWER posters require qrPosition with sizeRatio, yRatio and xRatio all set;
                    // any null throws here.
                    val qrPosition = posterParams.qrPosition!!
                    withCacheKey(qrPosition.xPosition)
                    withPriority(qrPosition.yPosition)
                    // This cast assumes the QR view sits directly in a ConstraintLayout.
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The ratio is the QR width as a fraction of the parent, and the biases
                        // place it between the constraints. For example, 0.5 and 0.5 centre it.
                        matchConstraintPercentWidth = qrPosition.sizeRatio!!
                        verticalBias = qrPosition.yRatio!!
                        horizontalBias = qrPosition.xRatio!!
                    }
                }
            view.findViewById<TextView>(R.id.nicknameTv)?.apply {
                text = ApiInterface.userDetailInfo?.nickname
            }

            val bgImg = view.findViewById<ImageView>(R.id.bgImg)
            val multiTransform = RoundedCorners(5F.dpToPxValue())
            val options = bitmapTransform(multiTransform)
            // The background is loaded once the poster view has been laid out
            afterLayout {
                Glide.with(bgImg.context).load(posterParams.bgUrl).apply(options).loadImageWithTimeout(bgImg)
            }

            bindPosterViews(view, posterParams.inviteCode, posterParams.desc)
        }
        showSharePosterDialog(posterParams.type, posterParams.dialogTitle)
    }


    fun shareAllRound(shareWebUrl: String?, shareImageUrl: String?, title: String?, text: String?, dialogTitle: String? = null) {
        val fragment = fragmentRef.get() ?: return
        fragment.launchWithSecondaryThread {
            fragment.showShareBottomDialogDefault { dialog ->
                dialogTitle?.let { dialog.invokeWithTertiaryView { _, it -> it.text = dialogTitle } }
                dialog.invokeWithSecondaryView { _, it -> it.visibility = View.GONE }
                dialog.onLeftClick { d, _ ->
                    Business.getWxFriendShare(Share.Type.WxFriend).shareWebPage(Share.WebPage(Share.Text(title, text), shareWebUrl, shareImageUrl))
                    d.dismiss()
                }
                dialog.invokeWithTertiaryView { _, it -> it.text = dialogTitle ?: "分享到" }
                dialog.onCenterClick { d, _ ->
                    Business.getWxMomentShare(Share.Type.WxMoment).shareWebPage(Share.WebPage(Share.Text(title, text), shareWebUrl, shareImageUrl))
                    d.dismiss()
                }
                dialog.onBottomClick { d, _ ->
                    d.dismiss()
                }
            }
        }
    }


    fun sharePoster(
        qrCode: String?,
        imageUrl: String,
        inviteCode: String?,
        desc: String?,
        type: String?,
        dialogTitle: String? = null,
        qrPos: QrPosition? = null,
    ) {
        val fragment = fragmentRef.get() ?: return
        val posterParams = PosterParams(layout = null, bgUrl = imageUrl, qrCode = qrCode, inviteCode = inviteCode, desc = desc, type = type, dialogTitle = dialogTitle, qrPosition = qrPos)
        // Ignore repeated taps within 3 seconds
        if (System.currentTimeMillis() < lastShareTime + 3000) {
            showToast("点击过于频繁，请稍候点击")
            return
        }
        lastShareTime = System.currentTimeMillis()

        fragment.launchWithSecondaryThread {
            // The QR is regenerated when it is missing, recycled, or its content or share type
            // changed. With an empty qrCode it stays null and the poster hides the QR view.
            if (qrBitmap == null || qrBitmap?.isRecycled == true || qrContent != qrCode || shareType != type) {
                qrBitmap?.recycle()
                qrBitmap = null
                bgUrl = null
                if (!qrCode.isNullOrEmpty()) {
                    // The QR is rendered at 140 x 140.
                    qrBitmap = QRCodeUtilsKt.genDRCodeImg(qrCode, 140F, 140F, 0)
                    qrContent = qrCode
                }
            }

            // Reuse needs a live bitmap and a matching bgUrl. Only genPoster records bgUrl after
            // building.
            if (posterBitmap != null && posterBitmap?.isRecycled != true && bgUrl == imageUrl) {
                showSharePosterDialog(type, dialogTitle)
            } else {
                // This loading indicator is hidden in showSharePosterDialog on both the success
                // and failure paths.
                Business.showLoading(fragment)
                // Stale state is cleared first, so a failed rebuild cannot be mistaken for a
                // reusable poster.
                posterBitmap?.recycle()
                posterBitmap = null
                bgUrl = null
                shareType = null
                val layout = when (type) {
                    INVITE.value -> R.layout.qzz_dialog_invite_apply
                    POWER.value -> R.layout.qzz_dialog_power
                    GOODS.value -> R.layout.qzz_dialog_goods
                    COMMON.value -> R.layout.qzz_dialog_common
                    else -> R.layout.qzz_dialog_common
                }
                posterParams.layout = layout
                if (type == POWER.value) {
                    Glide.with(fragment.requireView()).asBitmap().load(imageUrl).listener(object : RequestListener<Bitmap> {
                        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            if (qrCode != null && resource != null) {
                                // The background's pixel size is written into qrPos before
                                // genPowerPoster reads xPosition and yPosition from it. This only
                                // happens when qrCode is non-null.
                                qrPos?.xPosition = resource.width
                                qrPos?.yPosition = resource.height
                            }
                            // The power poster is built only after the background bitmap has
                            // loaded.
                            fragment.launchWithSecondaryThread { genPowerPoster(posterParams) }
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                            showSharePosterDialog(type, dialogTitle)
                            return false
                        }
                    }).preload()
                } else {
                    genPoster(posterParams)
                }
            }
        }
    }

    /**
     * The file name embeds the caller-supplied type, so the canonical path must resolve under dir.
     * Appending the separator stops a sibling such as "shots2" matching base "shots". Any I/O
     * error counts as outside.
     */
    private fun isInsideDirectory(dir: String?, path: String): Boolean {
        return kotlin.runCatching {
            val base = File(dir.orEmpty()).canonicalPath
            File(path).canonicalPath.startsWith(base + File.separator)
        }.getOrDefault(false)
    }

    private fun showSharePosterDialog(type: String?, dialogTitle: String?) {
        val fragment = fragmentRef.get() ?: return
        val context = fragment.requireContext()
        Business.hideLoading(fragment)
        // A null or recycled poster here means generation failed or memory was reclaimed, so the
        // user is told to retry.
        if (posterBitmap == null || posterBitmap?.isRecycled == true) {
            showToast("内存暂时不足，无法生成邀请海报, 请重试！")
            return
        }

        val contentView = LayoutInflater.from(context).inflate(R.layout.qzz_dialog_share, null)
        QzzDialogShareBinding.bind(contentView).apply {
            shareTitle.text = dialogTitle ?: "分享图片"
            CommonDialog.create(context, contentView, CommonDialog.bottomTheme)
                .setViewClickListener(shareWechat) {
                    Business.showLoading(fragment)
                    // Extend the tap throttle while the share is handed off
                    lastShareTime += 4000
                    posterBitmap?.let {
                        // The cached bitmap itself is posted, not a copy, so it must stay
                        // unrecycled until the receiver is done.
                        LiveEventBus.get("qzz_share_poster_img_to_wx", Bitmap::class.java).post(it)
                    }
                }.setViewClickListener(shareMoments) {
                    Business.showLoading(fragment)
                    lastShareTime += 4000
                    posterBitmap?.let {
                        LiveEventBus.get("qzz_share_poster_img_to_pyq", Bitmap::class.java).post(it)
                    }
                }.setViewClickListener(shareSave) {
                    val dir = screenshotDirectory()
                    val path = dir + "/qzz_js_${type}_poster.jpg"
                    if (isInsideDirectory(dir, path)) {
                        saveBitmap(posterBitmap, 100, path)
                    }
                }.setViewClickListener(shareCancel) {
                }.showWithTimeout(-1L)
        }
    }
}
