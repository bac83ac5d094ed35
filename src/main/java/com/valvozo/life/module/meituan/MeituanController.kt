/*
 * Builds the screen's Epoxy models from a LifeBizzInfoBean: a title bar always, and when info is
 * set, a vertical carousel with a header image, an action body and a card of description texts.
 * Assigning info triggers a rebuild, so the screen follows the latest bean. The body's left button
 * goes to the promote route. Its right button tries the bean's deep link and, if that does not
 * start an activity, opens cashBackUrl through getBrowserIntent. Everything is wrapped in one
 * group laid out by the title-with-body stub.
 */
package com.valvozo.life.module.meituan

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
import com.zx.common.utils.dp
import com.zx.common.utils.getColor

class MeituanController : EpoxyController() {

    /**
     * Every assignment, null included, schedules a rebuild; with null only the title bar is built.
     */
    var info: LifeBizzInfoBean? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    private fun getPackageIntent(vararg packageNames: String): Intent? = null

    /**
     * Returns whatever getPackageIntent yields for the listed browser packages, else a bare
     * ACTION_VIEW intent whose data the caller sets.
     */
    private fun getBrowserIntent(): Intent {
        val resolveInfo = getPackageIntent(
            "com.android.browser", "com.vivo.browser", "com.huawei.browser"
        )
        if (resolveInfo != null) {
            return resolveInfo
        }
        return Intent(Intent.ACTION_VIEW)
    }

    override fun buildModels() {

        // A local copy lets the null check smart-cast and gives the whole build one bean, even if
        // info is reassigned meanwhile.
        val info = info

        val list = ArrayList<EpoxyModel<*>>()
        list.add(LeftBackCenterTextTitleViewModel_().apply {
            key("title")
            title("美团")
            titleColorRes(R.color.textColor5)
            backgroundResource(R.color.backGroundColor1)
        })

        if (info != null) {
            list.add(
                VerticalCarouselModel_().apply {
                    // The key includes info.hashCode(), so a bean with a different hash gets a new
                    // carousel identity rather than reusing the old one.
                    setKey("recycler${info.hashCode()}")
                    setPaddingDp(0)
                    setModels(arrayListOf<EpoxyModel<*>>().apply {

                        // Pairs the header image and the body in one group with the header stub
                        // layout; the group's id also carries info.hashCode().
                        add(EpoxyModelGroup(R.layout.valvozo_fragment_eleme_header_stub,
                            SingleImageModel_().setKey("header${info.hashCode()}")
                                .setScaleType(ImageView.ScaleType.FIT_XY).setAdjustViewBounds(true)
                                .setImage(info.headerImageUrl),
                            LifeBodyViewModel_().apply {
                                id("body")
                                process1ImageIcon(R.drawable.valvozo_meituan_erweima01)
                                process2ImageIcon(R.drawable.valvozo_meituan_weixin02)
                                process3ImageIcon(R.drawable.valvozo_meituan_coupons03)
                                // A missing backColor or a string Color.parseColor rejects (for
                                // example "#GG") becomes null through runCatching, so the arrow
                                // keeps its default color instead of crashing.
                                info.backColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let {
                                    arrowImageColor(it)
                                }
                                imageDecodeText(info.shortBackUrl)
                                firstTextColorRes(R.color.textColor1)
                                firstTextBackgroundColorRes(R.color.tagColor6)
                                // The same parse is repeated for the second text's background,
                                // with the same fallback of leaving it unset.
                                info.backColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let {
                                    secondTextBackgroundColor(it)
                                }
                                secondTextColorRes(R.color.textColor5)
                                // Passes the platform code and the short link as qrcode arguments
                                // to the promote route.
                                onLeftButtonClickListener { _, view, _, _ ->
                                    Business.go(view, "/valvozo/module/main/life/fragment/promote") {
                                        put("platform", Platform.MT.code)
                                        put("qrcode", info.shortBackUrl)
                                    }
                                }

                                // Open the deep link when an app can handle it, otherwise fall back to the browser.
                                onRightClickListener { _, _, _, _ ->
                                    if (!runCatching {
                                            // Each step can end the chain with false: a null or
                                            // empty link, a parse that fails, or no activity
                                            // matching MATCH_DEFAULT_ONLY. Any exception, such as
                                            // URISyntaxException or a failed start, also becomes
                                            // false through getOrDefault.
                                            info?.deepLinkUrl?.takeIf(String::isNotEmpty)
                                                ?.let { Intent.parseUri(it, Intent.URI_INTENT_SCHEME) }
                                                ?.apply {
                                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                }
                                                ?.takeIf {
                                                    ActivityStackManager.packageManager
                                                        .resolveActivity(it, PackageManager.MATCH_DEFAULT_ONLY) != null
                                                }
                                                ?.let {
                                                    ActivityStackManager.startActivity(it)
                                                    true
                                                } ?: false
                                        }.getOrDefault(false)) {
                                        // Fallback path: a null cashBackUrl or no activity to view
                                        // it throws inside runCatching, so the click then does
                                        // nothing.
                                        runCatching {
                                            ActivityStackManager.startActivity(
                                                getBrowserIntent().apply {
                                                    data = Uri.parse(info?.cashBackUrl)
                                                })
                                        }.getOrNull()
                                    }
                                }
                            }).id("headerGroup${info.hashCode()}"))
                        // A nested card holding the optional title and subtitle; it is added even
                        // when both are null, and then it is empty.
                        add(VerticalCarouselModel_().apply {
                            setUpdateMargin(
                                PaddingDp(10, 20, 10, 30)
                            )
                            // Epoxy's Carousel.Padding.dp takes left, top, right, bottom and item
                            // spacing, so this gives 20/17/20/20 dp padding with 30 dp between
                            // items.
                            setPadding(Carousel.Padding.dp(20, 17, 20, 20, 30))
                            setKey("text")

                            setModels(arrayListOf<EpoxyModel<*>>().apply {
                                // The title is centered at 14sp with no padding of its own.
                                info.title?.also { desc ->
                                    add(BusinessSingleTextViewModel_().apply {
                                        setKey("cashBackDescTitle")
                                        setTextSize(14f)
                                        setGravity(Gravity.CENTER)
                                        setUpdateTopPadding(0)
                                        setUpdateBottomPadding(0)
                                        setUpdateLeftPadding(0)
                                        setUpdateRightPadding(0)
                                        setTextColor(getColor(R.color.textColor1))
                                        setMsg(desc)
                                    })
                                }
                                // The subtitle is start-aligned at 12sp with a 12 dp top gap and
                                // 1.3 line spacing, which sets it apart from the title.
                                info.subtitle?.also { desc ->
                                    add(BusinessSingleTextViewModel_().apply {
                                        setKey("cashBackDesc")
                                        setMsg(desc)
                                        setTextSize(12f)
                                        setGravity(Gravity.START)
                                        setTextColor(getColor(R.color.textColor1))
                                        setUpdateBottomPadding(0)
                                        setUpdateTopPadding(12.dp())
                                        setUpdateLeftPadding(0)
                                        setUpdateRightPadding(0)
                                        setSpacingMultiplier(1.3f)
                                    })
                                }
                            })
                            // With clipping off, items can draw into the 20 dp padding instead of
                            // being cut at its edge.
                            clipToPadding(false)
                            setBackgroundResource(R.drawable.shape_alpha_7_cornor_10)
                        })

                    })
                })
        }
        EpoxyModelGroup(R.layout.valvozo_fragment_title_with_body_stub, list).addTo(this)
    }
}
