package com.valvozo.business.bean

import android.graphics.Color
import android.os.Parcelable
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.google.gson.annotations.SerializedName
import com.valvozo.business.epoxy.BusinessBannerModel_
import com.valvozo.business.epoxy.BusinessBannerSingleImageModel_
import com.valvozo.business.epoxy.BusinessCarouselModel_
import com.valvozo.business.epoxy.BusinessSingleImageModel_
import com.zx.common.utils.dpToPxValue
import com.zx.common.utils.MD5Utils
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

/**
 * 组件类型
 * 1. 轮播
 * 2. 单图
 * 3. 多图
 * 4. 横向滚动
 */

@Parcelize
data class ImageViewOptionBean(
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("countInScreen") val countInScreen: String?,
    @SerializedName("data") val beans: List<ImageViewBean>?,
    @SerializedName("description") val description: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("tag") val tag: String?,
    @SerializedName("backgroundImageUrl") var backgroundImageUrl: String?,
    @SerializedName("type") val type: String?,
) : Parcelable {
    companion object {
        /**
         * Horizontal footprint of one image (design width plus left and right margins), with each
         * null counted as 0. buildCard uses it as that image's share of its row.
         */
        fun sumMargins(img: ImageViewBean): Float =
            (img.designWidth ?: 0f) + (img.marginLeft ?: 0f) + (img.marginRight ?: 0f)
    }

    //多图
    fun buildCard(): List<EpoxyModel<*>> {
        if (beans.isNullOrEmpty()) return emptyList()
        //最大宽度为containerWidth ,通过计算每刊的宽最大化
        val columnCount = countInScreen?.toFloatOrNull()?.roundToInt()?.takeIf { it > 0 } ?: 2
        /*
        * Premise:每列的宽度等比
        * 2列展示：A_w / B_w  = A_h/B_h =》 A_h = （A_w*B_h）/B_w
        * 3列展示：A_w / B_w / C_w = A_h / B_h / C_h => A_w / C_w = A_h / C_h && A_w /B_w = A_h / B_h => A_h = (A_w * C_h) / C_w && A_h = (A_w * B_h ) / B_w
        * */
        val listChunk = beans.chunked(columnCount)
        // One entry per row, in the same order as listChunk: the summed footprint of every bean in
        // that row, including beans skipped below for having no imageUrl.
        val listMax = mutableListOf<Float>()
        listChunk.forEach { chunk ->
            listMax.add(
                chunk.map {
                    sumMargins(it)
                }.sum()
            )
        }
        val result = mutableListOf<BusinessSingleImageModel_>()
        listChunk.forEachIndexed { index, chunk ->
            val max = listMax[index]
            chunk.forEach {
                // A bean without an image is skipped here but still counts in its row's sum, so
                // the other images in that row do not widen to fill its place.
                if (it.imageUrl.isNullOrEmpty()) return@forEach
                val item = BusinessSingleImageModel_()
                // ImageViewOptionBean is a data class, so its hashCode comes from its field values
                // and the key changes when any field changes.
                item.setKey("${it.hashCode()}${this@ImageViewOptionBean.hashCode()}")
                it.backgroundColor?.run model@{
                    if (isNullOrEmpty()) return@model
                    // Color.parseColor throws on an unknown colour string. The error is only
                    // logged and the background is left unset.
                    kotlin.runCatching {
                        Color.parseColor(this)
                    }.onFailure {
                        it.printStackTrace()
                    }.onSuccess { color ->
                        item.setBackgroundColor(color)
                    }
                }
                val layout = DesignImageLayoutOptionBean(
                    it.designWidth,
                    it.designHeight,
                    it.marginTop,
                    it.marginBottom,
                    it.marginLeft,
                    it.marginRight
                )
                item.setLayout(layout)
                // Each image gets a share of the container equal to its footprint over its row's
                // total. For example, footprints 110 and 200 give a total of 310, so in a 1080 px
                // container the first image is round(110 × 1080 / 310) = 383. A last row that has
                // fewer beans still fills the full width.
                item.spanSizeOverride { containerWidth, _, _ ->
                    if (max != 0f) (sumMargins(it) * containerWidth / max).roundToInt()
                    else containerWidth / chunk.size
                }
                // A missing corner value means a radius of 5 here and in buildSingleList, but 0 in
                // buildSingleImage.
                item.setCorner(Corner(it.corner ?: 5, it.corner ?: 5, it.corner ?: 5, it.corner ?: 5))
                item.setImage(it.imageUrl)
                item.setImageAction(it.actions)
                item.setElevation(1f)
                result.add(item)
            }
        }
        return result
    }

    //单图
    fun buildSingleImage(): List<EpoxyModel<*>> {
        if (beans.isNullOrEmpty()) return emptyList()
        // Only the first bean that has an image is shown. The rest are ignored.
        val firstBean = beans.firstOrNull {
            it.imageUrl.isNullOrEmpty().not()
        } ?: return emptyList()
        val item = BusinessSingleImageModel_()
        item.setKey(hashCode().toString())
        // The colour is applied only when there is no background image. A missing or unparsable
        // colour becomes 0.
        if (backgroundImageUrl.isNullOrEmpty()) {
            item.setBackgroundColor(kotlin.runCatching {
                backgroundColor?.run { Color.parseColor(this) }
            }.getOrNull() ?: 0)
        }
        val layout = DesignImageLayoutOptionBean(
            firstBean.designWidth,
            firstBean.designHeight,
            firstBean.marginTop,
            firstBean.marginBottom,
            firstBean.marginLeft,
            firstBean.marginRight
        )
        item.setLayout(layout)
        item.spanSizeOverride { containerWidth, _, _ ->
            containerWidth
        }
        item.setCorner(
            Corner(firstBean.corner ?: 0, firstBean.corner ?: 0, firstBean.corner ?: 0, firstBean.corner ?: 0)
        )
        item.setElevation(0f)
        item.setImage(firstBean.imageUrl)
        item.setImageAction(firstBean.actions)
        return arrayListOf(item)
    }

    // 轮播
    fun buildBanner(): List<EpoxyModel<*>> {
        if (beans.isNullOrEmpty()) return emptyList()
        val banner = BusinessBannerModel_()
        var max: DesignImageLayoutOptionBean = DesignImageLayoutOptionBean()

        //background
        if (backgroundImageUrl.isNullOrEmpty()) {//use Color
            // A null colour makes parseColor throw. The throw is caught, and the colour falls back
            // to 0.
            banner.backgroundColor(kotlin.runCatching {
                Color.parseColor(this.backgroundColor)
            }.getOrNull() ?: 0)
        } else {
            banner.backgroundImageUrl(this.backgroundImageUrl)
        }


        //image
        val tempKey = StringBuilder()
        val list = mutableListOf<BusinessBannerSingleImageModel_>()
        beans.forEach { item ->
            if (item.imageUrl.isNullOrEmpty()) return@forEach
            val sub = BusinessBannerSingleImageModel_()
            tempKey.append(item.imageUrl)
            val layoutBean = DesignImageLayoutOptionBean(
                item.designWidth,
                item.designHeight,
                item.marginTop,
                item.marginBottom,
                item.marginLeft,
                item.marginRight
            )
            sub.layout(layoutBean)
            sub.backgroundColor(kotlin.runCatching {
                item.backgroundColor?.run { Color.parseColor(this) }
            }.getOrNull() ?: 0)
            layoutBean.let {
                // The banner takes the tallest item's width and height as its own layout, so
                // shorter items are laid out inside that height.
                if (it.getTotalHeight() > max.getTotalHeight()) {
                    max = DesignImageLayoutOptionBean(it.getTotalWidth(), it.getTotalHeight())
                }
            }

            sub.image(item.imageUrl)
            sub.imageAction(item.actions)
            sub.setKey("${item.hashCode()}+${this.hashCode()}")
            list.add(sub)
        }
        banner.bannerData(list)
        banner.layout(max)
        banner.spanSizeOverride { containerWidth, containerHeight, containerScaleHeight ->
            containerWidth
        }
        // The key comes only from the image URLs in order. Changes to other fields keep the same
        // key.
        banner.setKey(MD5Utils.md5(tempKey.toString()))
        return arrayListOf(banner)
    }

    // 普通列表 无滚动
    fun buildSingleList(): List<EpoxyModel<*>> {
        if (beans.isNullOrEmpty()) return emptyList()
        val horModel = BusinessCarouselModel_().apply {
            // The default here is 2.5 items on screen, unlike buildCard's 2 columns.
            numViewsToShowOnScreen(countInScreen?.toFloatOrNull() ?: 2.5f)
            beans[0].let {
                // Padding comes only from the first bean. Its left margin is used on both sides,
                // and twice its right margin sets the spacing between items.
                padding(
                    Carousel.Padding(
                        (it.marginLeft ?: 5f).dpToPxValue(),
                        (it.marginTop ?: 5f).dpToPxValue(),
                        (it.marginLeft ?: 5f).dpToPxValue(),
                        (it.marginBottom ?: 5f).dpToPxValue(),
                        (it.marginRight ?: 5f).dpToPxValue() * 2,
                    )
                )
            }
            backgroundColor(kotlin.runCatching {
                Color.parseColor(backgroundColor)
            }.getOrNull() ?: 0)
        }
        val tempKey = StringBuffer()
        val models = beans.mapNotNull {
            if (it.imageUrl.isNullOrEmpty()) return@mapNotNull null
            tempKey.append(it.imageUrl)
            BusinessSingleImageModel_().apply {
                setBackgroundColor(kotlin.runCatching {
                    it.backgroundColor?.run { Color.parseColor(this) }
                }.getOrNull() ?: 0)
                setLayout(
                    DesignImageLayoutOptionBean(it.designWidth, it.designHeight, 1f, 1f, 1f, 1f)
                )
                setCorner(Corner(it.corner ?: 5, it.corner ?: 5, it.corner ?: 5, it.corner ?: 5))
                setImage(it.imageUrl)
                setImageAction(it.actions)
                setElevation(1f)
                setKey("${it.hashCode()}+${this@ImageViewOptionBean.hashCode()}")
            }
        }
        horModel.models(models)
        horModel.spanSizeOverride { containerWidth, containerHeight, containerScaleHeight ->
            containerWidth
        }
        horModel.setKey(MD5Utils.md5(tempKey.toString()))
        return arrayListOf(horModel)
    }

    fun buildModels(): List<EpoxyModel<*>> {
        return when (resolveOptionType()) {
            ImageViewOptionType.Banner -> buildBanner()
            ImageViewOptionType.SingleList -> buildSingleList()
            ImageViewOptionType.Card -> buildCard()
            ImageViewOptionType.SingleImage -> buildSingleImage()
        }
    }

    /**
     * A null or unrecognised type falls back to SingleImage.
     */
    fun resolveOptionType(): ImageViewOptionType = when (type) {
        "singleImage" -> ImageViewOptionType.SingleImage
        "banner" -> ImageViewOptionType.Banner
        "card" -> ImageViewOptionType.Card
        "singleList" -> ImageViewOptionType.SingleList
        else -> ImageViewOptionType.SingleImage
    }
}
