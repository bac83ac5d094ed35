/*
 * Builds a single-page Epoxy layout from one LifeBizzInfoBean. A title bar is always shown. When
 * info is present, a vertical carousel is added holding a header group and a text card. The header
 * group has an image and a body with three steps and two buttons. The text card shows the optional
 * title and subtitle. Everything is wrapped in one EpoxyModelGroup. setInfo stores the bean and
 * requests a rebuild, so buildModels always reflects the latest bean.
 */
package com.valvozo.life.module.dida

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
import com.valvozo.life.module.mttg.createBrowserIntent
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.dpToPxValue
import com.zx.common.utils.getColor

class DiDaController : EpoxyController() {
    /**
     * Null until setInfo is called; while null, only the title bar is built.
     */
    private var info: LifeBizzInfoBean? = null
    override fun buildModels() {
        val allModel = mutableListOf<EpoxyModel<*>>()
        // A local copy lets the null check below smart-cast info to non-null for the rest of the
        // build.
        val info = info
        LeftBackCenterTextTitleViewModel_()
            .key("title")
            .title("嘀嗒")
            .titleColorRes(R.color.textColor5)
            .backgroundResource(R.color.backGroundColor1)
            .also { allModel.add(it) }
        if (info != null) {
            VerticalCarouselModel_().also { carousel ->
                val models = mutableListOf<EpoxyModel<*>>()
                // The key includes info.hashCode(), so a bean with a different hash produces a
                // carousel with a different key.
                carousel.setKey("recycler${info.hashCode()}").setPaddingDp(0)
                models.add(
                    EpoxyModelGroup(
                        R.layout.valvozo_fragment_eleme_header_stub,
                        SingleImageModel_()
                            .setKey("header${info.hashCode()}")
                            .setScaleType(ImageView.ScaleType.FIT_XY)
                            .setAdjustViewBounds(true)
                            .setImage(info.headerImageUrl),
                        LifeBodyViewModel_().also { body ->
                            body.id("body")
                            body.process1ImageIcon(R.drawable.life_mt_ic_tickt)
                            body.process2ImageIcon(R.drawable.life_mt_ic_order)
                            body.process3ImageIcon(R.drawable.life_mt_ic_money)
                            body.process1Text("先领券")
                            body.process2Text("再打车")
                            body.process3Text("等返利")
                            // Any non-null backColor switches the arrow to one fixed colour; the
                            // backColor string itself is not used here.
                            if (null != info.backColor) {
                                body.arrowImageColor(Color.parseColor("#FFFFC85D"))
                            }
                            body.imageDecodeText(info.shortBackUrl)
                            body.firstTextColorRes(R.color.textColor1)
                                .firstTextBackgroundColorRes(R.color.tagColor6)
                                .firstText("领打车券")
                            // An unparseable colour string makes Color.parseColor throw;
                            // runCatching turns that into null, so the second text background is
                            // left unset instead of crashing the build.
                            info.backColor?.also { color ->
                                runCatching { Color.parseColor(color) }.getOrNull()?.also { body.secondTextBackgroundColor(it) }
                            }
                            body.secondTextColorRes(R.color.textColor1)
                            // Navigates to the promote route, passing DIDA's platform code and the
                            // shortBackUrl as the qrcode value.
                            body.onLeftButtonClickListener { _, rootView, _, _ ->
                                Business.go(rootView, "/valvozo/module/main/life/fragment/promote") {
                                    put("platform", Platform.DIDA.code)
                                    put("qrcode", info.shortBackUrl)
                                }
                            }
                            // Open the app through its deep link if it can be resolved, otherwise fall back to the cash-back page
                            body.onRightClickListener { _, _, _, _ ->
                                var started = false
                                // Any exception here, such as a malformed deep link in
                                // Intent.parseUri, is swallowed and leaves started false, so the
                                // fallback still runs.
                                runCatching {
                                    val deepLinkUrl = info.deepLinkUrl
                                    if (!deepLinkUrl.isNullOrEmpty()) {
                                        val intent = Intent.parseUri(deepLinkUrl, Intent.URI_INTENT_SCHEME).apply {
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }
                                        // resolveActivity returns null when no installed activity
                                        // handles the intent; started then stays false.
                                        if (ActivityStackManager.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                            ActivityStackManager.startActivity(intent)
                                            started = true
                                        }
                                    }
                                }
                                if (!started) {
                                    // Failures while building or starting the browser intent are
                                    // also swallowed, so the tap then simply does nothing.
                                    runCatching {
                                        ActivityStackManager.startActivity(createBrowserIntent().apply {
                                            data = Uri.parse(info.cashBackUrl)
                                        })
                                    }
                                }
                            }
                        }
                    ).id("headerGroup")
                )

                models.add(
                    VerticalCarouselModel_().also { textCarousel ->
                        textCarousel.setUpdateMargin(PaddingDp(10, 20, 10, 30))
                        // Epoxy's Padding.dp takes left, top, right, bottom and then item spacing,
                        // so items are 30dp apart.
                        textCarousel.setPadding(Carousel.Padding.dp(20, 17, 20, 20, 30))
                        val textModels = mutableListOf<EpoxyModel<*>>()
                        // The title model is added only when title is non-null; inside run, this
                        // is the title string.
                        info.title?.run {
                            textModels.add(BusinessSingleTextViewModel_().also { text ->
                                text.setKey("cashBackDescTitle")
                                text.setTextSize(14F)
                                text.setGravity(Gravity.CENTER)
                                text.setUpdateTopPadding(0)
                                text.setUpdateBottomPadding(0)
                                text.setUpdateLeftPadding(0)
                                text.setUpdateRightPadding(0)
                                text.setTextColor(getColor(R.color.textColor1))
                                text.setMsg(this)
                            })
                        }
                        // The subtitle is added only when non-null. Its 12dp top padding separates
                        // it from the title when both are present.
                        info.subtitle?.run {
                            textModels.add(BusinessSingleTextViewModel_().also { text ->
                                text.setKey("cashBackDesc")
                                text.setMsg(this)
                                text.setTextSize(12F)
                                text.setGravity(Gravity.START)
                                text.setTextColor(getColor(R.color.textColor1))
                                text.setUpdateBottomPadding(0)
                                text.setUpdateTopPadding(12.dpToPxValue())
                                text.setUpdateLeftPadding(0)
                                text.setUpdateRightPadding(0)
                                text.setSpacingMultiplier(1.3F)
                            })
                        }
                        textCarousel.setKey("text")
                        textCarousel.setModels(textModels)
                        // Nested scrolling is turned off on the inner text carousel.
                        textCarousel.nestedScrollingEnabled(false)
                        textCarousel.setBackgroundResource(R.drawable.shape_alpha_7_cornor_10)
                    }
                )
                // Models are set only after both the header group and the text card are built, so
                // the outer carousel receives them in that order.
                carousel.setModels(models)
                allModel.add(carousel)
            }
        }
        // The whole list, title first, is wrapped in one group and added on every build.
        EpoxyModelGroup(
            R.layout.valvozo_fragment_title_with_body_stub,
            allModel
        ).addTo(this)
    }

    /**
     * requestModelBuild schedules buildModels to run again with the new bean; passing null
     * rebuilds with only the title bar.
     */
    fun setInfo(infoDto: LifeBizzInfoBean?) {
        info = infoDto
        requestModelBuild()
    }


}
