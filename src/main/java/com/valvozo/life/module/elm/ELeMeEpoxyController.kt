package com.valvozo.life.module.elm

import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.bean.PaddingDp
import com.valvozo.business.deletePlatform
import com.valvozo.business.epoxy.BusinessSingleTextViewModel_
import com.valvozo.business.view.title.LeftBackCenterTextTitleViewModel_
import com.valvozo.life.R
import com.valvozo.life.bean.ELeMeMiniProgramInfoBean
import com.valvozo.life.epoxy.LifeBodyViewModel_
import com.valvozo.life.epoxy.SingleImageModel_
import com.valvozo.life.epoxy.VerticalCarouselModel_
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.colorOf
import com.zx.common.utils.dpToPxValue
import com.zx.common.utils.lifecycleScope

class ELeMeEpoxyController : EpoxyController() {
    private var info: ELeMeMiniProgramInfoBean? = null

    override fun buildModels() {
        val overviewModels = mutableListOf<EpoxyModel<*>>()
        // When info is null nothing is added here, so only the title bar is built below.
        info?.let {
            val campAndSelectionModel = VerticalCarouselModel_()
            val item = mutableListOf<EpoxyModel<*>>()
            campAndSelectionModel
                .setKey("recycler${it.hashCode()}")
                .setPaddingDp(0)
            item.add(
                EpoxyModelGroup(
                    R.layout.valvozo_fragment_eleme_header_stub,
                    SingleImageModel_()
                        .setKey("header${it.hashCode()}")
                        .setScaleType(ImageView.ScaleType.FIT_XY)
                        .setAdjustViewBounds(true)
                        .setImage(it.topImage),
                    LifeBodyViewModel_().also { bodyModel ->
                        bodyModel
                            .id("body${it.hashCode()}")
                            .apply {
                                // A null or unparsable backColor leaves the arrow color at its
                                // default.
                                it.backColor?.run { runCatching { Color.parseColor(this) }.getOrNull() }?.run { arrowImageColor(this) }
                            }
                            .firstTextColor(Color.parseColor("#FFB03601"))
                            .firstTextBackgroundColorRes(R.color.brandColor1)
                            .apply {
                                it.backColor?.run { runCatching { Color.parseColor(this) }.getOrNull() }?.run { secondTextBackgroundColor(this) }
                            }
                            .secondTextColorRes(R.color.textColor1)
                            .onLeftButtonClickListener { _, parentView, _, _ ->
                                Business.go(parentView, "/valvozo/module/main/life/fragment/promote") {
                                    put("platform", Platform.ELM.code)
                                }
                            }
                            .onRightClickListener { _, parentView, _, _ ->
                                val bean = it
                                // Without a viewScope on the parent view the click does nothing.
                                parentView.lifecycleScope?.let { scope ->
                                    ThreadUtil.launchOnMain(scope) {
                                        Business.showLoading(parentView)
                                        // A null jumpLink makes the loading indicator show and
                                        // hide with no request.
                                        bean.jumpLink?.let { jumpLink ->
                                            Platform.ELM.deletePlatform(jumpLink)
                                        }
                                        Business.hideLoading(parentView)
                                    }
                                }
                            }
                        bodyModel.imageUrl(it.qrUrl)
                    }
                ).apply {
                    id("headerGroup${it.hashCode()}")
                }
            )
            val textModel = VerticalCarouselModel_()
            // Outer margin 10, 20, 10, 30 dp around the text box.
            textModel.setUpdateMargin(PaddingDp(10, 20, 10, 30))
            // Inner padding is left 20, top 17, right 20, bottom 20 dp, with 30 dp between the
            // title and subtitle.
            textModel.setPadding(Carousel.Padding.dp(20, 17, 20, 20, 30))
            val textModels = mutableListOf<EpoxyModel<*>>()
            it.title?.let { title ->
                textModels.add(
                    BusinessSingleTextViewModel_()
                        .setKey("cashBackDescTitle${it.hashCode()}")
                        .setTextSize(14f)
                        .setTextColor(colorOf(R.color.textColor1))
                        .setGravity(Gravity.CENTER)
                        .setUpdateTopPadding(0)
                        .setUpdateBottomPadding(0)
                        .setUpdateLeftPadding(0)
                        .setUpdateRightPadding(0)
                        .setMsg(title)
                )
            }
            it.subtitle?.let { subtitle ->
                textModels.add(
                    BusinessSingleTextViewModel_()
                        .setKey("cashBackDesc${it.hashCode()}")
                        .setTextSize(12f)
                        .setTextColor(colorOf(R.color.textColor1))
                        .setGravity(Gravity.START)
                        .setMsg(subtitle)
                        .setUpdateTopPadding(12.dpToPxValue())
                        .setUpdateBottomPadding(0)
                        .setUpdateLeftPadding(0)
                        .setUpdateRightPadding(0)
                        .setSpacingMultiplier(1.3f)
                )
            }
            // This key is fixed rather than hash-based, which holds because there is only one text
            // box.
            textModel
                .setKey("text")
                .setModels(textModels)
                .setScrollable(false)
                .setBackgroundResource(R.drawable.shape_alpha_7_cornor_10)
            item.add(textModel)
            // The header group comes first and the text box second inside the same vertical
            // carousel.
            campAndSelectionModel.setModels(item)
            overviewModels.add(campAndSelectionModel)
        }

        // The title bar is always built, with the overview appended after it when present.
        EpoxyModelGroup(
            R.layout.valvozo_fragment_title_with_body_stub,
            mutableListOf<EpoxyModel<*>>().apply {
                add(
                    LeftBackCenterTextTitleViewModel_()
                        .key("title")
                        .titleColorRes(R.color.textColor5)
                        .backgroundResource(R.color.backGroundColor1)
                        .title("饿了么")
                )
                addAll(overviewModels)
            }
        ).addTo(this)
    }

    /**
     * Passing null clears the overview and leaves only the title bar.
     */
    fun setMiniProgramInfo(miniProgramInfo: ELeMeMiniProgramInfoBean?) {
        info = miniProgramInfo
        requestModelBuild()
    }
}
