package com.valvozo.life.module.fresh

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
import com.valvozo.life.bean.EleFreshInfoBean
import com.valvozo.life.epoxy.LifeBodyViewModel_
import com.valvozo.life.epoxy.SingleImageModel_
import com.valvozo.life.epoxy.VerticalCarouselModel_
import com.zx.common.utils.dpToPxValue
import com.zx.common.utils.lifecycleScope
import com.zx.common.utils.colorOf
import com.zx.common.utils.ThreadUtil.launchOnMainScope

class ELeFreshEpoxyController : EpoxyController() {
    private var info: EleFreshInfoBean? = null
    override fun buildModels() {
        // The local copy lets the nullable property smart-cast and keeps one snapshot for the
        // whole build.
        val info = info
        val models = arrayListOf<EpoxyModel<*>>()
        //标题
        models += LeftBackCenterTextTitleViewModel_()
            .key("title")
            .titleColorRes(R.color.brandColor2)
            .backgroundResource(R.color.backGroundColor1)
            .title("饿了么生鲜")

        // Without info, only the title model is built.
        if (info != null) {
            models += VerticalCarouselModel_().apply {
                val carousels = arrayListOf<EpoxyModel<*>>()
                // Every id embeds info.hashCode(). Infos with different hashes get new ids, so
                // Epoxy treats them as new models rather than updated ones.
                id("recycler${info.hashCode()}")
                setPaddingDp(0)
                carousels += EpoxyModelGroup(R.layout.valvozo_fragment_eleme_header_stub,
                    SingleImageModel_()
                            .setKey("header${info.hashCode()}")
                            .setScaleType(ImageView.ScaleType.FIT_XY)
                            .setAdjustViewBounds(true)
                            .setImage(info.topImage),
                    LifeBodyViewModel_()
                            .id("body${info.hashCode()}")
                            .apply {
                                // Arrow and second-text colours are set only when backColor is
                                // non-null. Otherwise the model keeps its own defaults.
                                info.backColor?.apply {
                                    runCatching { Color.parseColor(this) }.getOrNull()?.let { arrowImageColor(it) }
                                }
                                firstTextColor(Color.parseColor("#FFB03601"))
                                firstTextBackgroundColorRes(R.color.brandColor1)
                                info.backColor?.apply {
                                    runCatching { Color.parseColor(this) }.getOrNull()?.let { secondTextBackgroundColor(it) }
                                }
                                secondTextColorRes((R.color.textColor1))
                                process1ImageIcon(R.drawable.eleme_fresh_erweima01)
                                process2ImageIcon(R.drawable.valvozo_fresh_eleme_weixin02)
                                process3ImageIcon(R.drawable.valvozo_fresh_eleme_coupons03)
                                onLeftButtonClickListener { _, parentView, _, _ ->
                                    Business.go(parentView, "/valvozo/module/main/life/fragment/promote") {
                                        // The promote page is opened with the FH platform code,
                                        // not ELM.
                                        put("platform", Platform.FH.code)
                                    }
                                }
                                onRightClickListener { _, parentView, _, _ ->
                                   parentView.lifecycleScope?.launchOnMainScope{
                                       Business.showLoading(parentView)
                                       // With a null freshJumpLink, loading is shown and hidden
                                       // again with nothing in between. If findScope() returns
                                       // null, the click does nothing.
                                       info.freshJumpLink?.apply {
                                           Platform.FH.deletePlatform(this)
                                       }
                                       // hideLoading runs in the same coroutine, after
                                       // deletePlatform.
                                       Business.hideLoading(parentView)
                                   }
                                }
                                imageUrl(info.freshQrUrl)
                            }
                ).id("headerGroup${info.hashCode()}")
                carousels += VerticalCarouselModel_().apply {
                    setUpdateMargin(PaddingDp(10, 20, 10, 30))
                    setPadding(Carousel.Padding.dp(20, 17, 20, 20, 30))
                    id("text${info.hashCode()}")
                    setModels(arrayListOf<EpoxyModel<*>>().apply {
                        // A null title or subtitle is left out. With both null, this inner
                        // carousel has no models.
                        info.title?.let {
                            this += BusinessSingleTextViewModel_()
                                .setKey("cashBackDescTitle${info.hashCode()}")
                                .setTextSize(14f)
                                .setGravity(Gravity.CENTER)
                                .setUpdateTopPadding(0)
                                .setUpdateBottomPadding(0)
                                .setUpdateLeftPadding(0)
                                .setUpdateRightPadding(0)
                                .setTextColor(colorOf(R.color.textColor1))
                                .setMsg(it)
                        }
                        info.subtitle?.let {
                            this += BusinessSingleTextViewModel_()
                                .setKey("cashBackDesc${info.hashCode()}")
                                .setMsg(it)
                                .setTextSize(12f)
                                .setGravity(Gravity.START)
                                .setTextColor(colorOf(R.color.textColor1))
                                .setUpdateBottomPadding(0)
                                .setUpdateTopPadding(12.dpToPxValue())
                                .setUpdateLeftPadding(0)
                                .setUpdateRightPadding(0)
                                .setSpacingMultiplier(1.3f)
                        }
                    })
                    // Content height depends on which optional texts are present, so the size is
                    // not fixed.
                    hasFixedSize(false)
                    setBackgroundResource(R.drawable.shape_alpha_7_cornor_10)
                }
                setModels(carousels)
            }
        }
        // The title and any body are wrapped in one group using the title-with-body stub layout.
        EpoxyModelGroup(R.layout.valvozo_fragment_title_with_body_stub, models).addTo(this)
    }

    /**
     * Each call rebuilds the models. Passing null leaves only the title.
     */
    fun setMiniProgramInfo(info: EleFreshInfoBean?) {
        this.info = info
        requestModelBuild()
    }
}
