package com.valvozo.life.module.mttg

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.widget.ImageView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.bean.PaddingDp
import com.valvozo.business.epoxy.BusinessSingleTextViewModel_
import com.valvozo.business.view.title.LeftBackCenterTextTitleViewModel_
import com.valvozo.life.R
import com.valvozo.life.bean.LifeBizzInfoBean
import com.valvozo.life.epoxy.LifeBodyViewModel_
import com.valvozo.life.epoxy.SingleImageModel_
import com.valvozo.life.epoxy.VerticalCarouselModel_
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.dpToPxValue
import com.zx.common.utils.colorOf

/**
 * 美团团购页面的Controller
 */
class MTTGController : EpoxyController() {

    private var info: LifeBizzInfoBean? = null

    /**
     * Any new value, null included, triggers a rebuild. With null, only the title bar is built.
     */
    fun setInfo(infoDto: LifeBizzInfoBean?) {
        info = infoDto
        requestModelBuild()
    }

    override fun buildModels() {
        // Copied to a local val so the null check below smart-casts. The mutable property itself
        // can't be smart-cast.
        val info = this.info
        val models = ArrayList<EpoxyModel<*>>()
        models.add(LeftBackCenterTextTitleViewModel_()
                .key("title")
                .title("美团")
                .titleColorRes(R.color.textColor5)
                .backgroundResource(R.color.backGroundColor1))
        if (info != null) {
            // The key includes info.hashCode(), so Epoxy treats a changed info as a new model
            // rather than an update.
            val content = VerticalCarouselModel_()
                    .setKey("recycler${info.hashCode()}")
                    .setPaddingDp(0)
            val contentModels = ArrayList<EpoxyModel<*>>()
            contentModels.add(EpoxyModelGroup(
                    R.layout.valvozo_fragment_eleme_header_stub,
                    SingleImageModel_()
                            .setKey("header${info.hashCode()}")
                            .setScaleType(ImageView.ScaleType.FIT_XY)
                            .setAdjustViewBounds(true)
                            .setImage(info.headerImageUrl),
                    LifeBodyViewModel_()
                            .id("body")
                            .process1ImageIcon(R.drawable.valvozo_meituan_erweima01)
                            .process2ImageIcon(R.drawable.valvozo_meituan_weixin02)
                            .process3ImageIcon(R.drawable.valvozo_meituan_coupons03)
                            .apply {
                                // Arrow and second-button colors are set only when backColor is
                                // non-null. Otherwise the model's defaults stay.
                                info.backColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let { arrowImageColor(it) }
                                imageDecodeText(info.shortBackUrl)
                                firstTextColorRes(R.color.textColor1)
                                firstTextBackgroundColorRes(R.color.tagColor6)
                                firstText("领团购券")
                                info.backColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let { secondTextBackgroundColor(it) }
                                secondTextColorRes(R.color.textColor5)
                                onLeftButtonClickListener { model, parentView, clickedView, position ->
                                    Business.go(parentView, "/valvozo/module/main/life/fragment/promote") {
                                        put("platform", Platform.MTTG.code)
                                        put("qrcode", info?.shortBackUrl)
                                    }
                                }
                                onRightClickListener { model, parentView, clickedView, position ->
                                    info?.deepLinkUrl.takeIf { it.isNullOrEmpty().not() }?.let {
                                        try {
                                            val intent = Intent.parseUri(it, Intent.URI_INTENT_SCHEME)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            // 判断是否能够跳转外部app成功 如果能，则直接扭转到外部app
                                            if (ActivityStackManager.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                                ActivityStackManager.startActivity(intent)
                                                // Returning here skips the browser fallback once the
                                                // external app has been started.
                                                return@onRightClickListener
                                            }
                                        } catch (e: Throwable) {
                                        }
                                    }
                                    // Fallback opens cashBackUrl in a browser intent. Any failure,
                                    // such as no activity to handle it, is swallowed and the click
                                    // does nothing.
                                    try {
                                        val intent = createBrowserIntent()
                                        intent.data = Uri.parse(info?.cashBackUrl)
                                        ActivityStackManager.startActivity(intent)
                                    } catch (e: Throwable) {
                                    }

                                }
                            }
            ).id("headerGroup"))
            // The second inner carousel holds the rule text, title and subtitle, below the header
            // group.
            val textCarousel = VerticalCarouselModel_()
                    .setUpdateMargin(PaddingDp(10, 20, 10, 30))
                    .setPadding(Carousel.Padding.dp(20, 17, 20, 20, 30))
            val textModels = ArrayList<EpoxyModel<*>>()
            // Title and subtitle are each added only when non-null. If both are null, the text
            // carousel is empty.
            info.title?.let {
                textModels.add(
                        BusinessSingleTextViewModel_()
                                .setKey("cashBackDescTitle")
                                .setTextSize(14f)
                                .setGravity(Gravity.CENTER)
                                .setUpdateTopPadding(0)
                                .setUpdateBottomPadding(0)
                                .setUpdateLeftPadding(0)
                                .setUpdateRightPadding(0)
                                .setTextColor(R.color.textColor1.colorOf())
                                .setMsg(it)
                )
            }
            info.subtitle?.let {
                textModels.add(
                        BusinessSingleTextViewModel_()
                                .setKey("cashBackDesc")
                                .setMsg(it)
                                .setTextSize(12f)
                                .setGravity(Gravity.START)
                                .setTextColor(R.color.textColor1.colorOf())
                                .setUpdateBottomPadding(0)
                                .setUpdateTopPadding(12.dpToPxValue())
                                .setUpdateLeftPadding(0)
                                .setUpdateRightPadding(0)
                                .setSpacingMultiplier(1.3f)
                )
            }
            textCarousel.setKey("text")
                    .setModels(textModels)
                    .hasFixedSize(false)
                    .setBackgroundResource(R.drawable.shape_alpha_7_cornor_10)
            contentModels.add(textCarousel)
            content.setModels(contentModels)
            models.add(content)
        }
        // Title and content are wrapped in one group. With null info the group holds only the
        // title bar.
        EpoxyModelGroup(R.layout.valvozo_fragment_title_with_body_stub, models).addTo(this)
    }
}
