package com.valvozo.business.bean

import com.valvozo.business.epoxy.BusinessBanner
import com.valvozo.business.epoxy.BusinessBannerSingleImageModel_

/**
 * Shows the banners as the pages of [banner]: each image fills a [designHeight] high strip of the
 * 375 wide design, and a tap anywhere on it opens the banner's url.
 */
fun List<OldBannerBean>.applyToBanner(banner: BusinessBanner, designHeight: Float) {
    val layout = DesignImageLayoutOptionBean(375f, designHeight)
    val whole = ImageViewEventLocationBean(designHeight.toInt(), 0, 375, 0)
    banner.setLayout(layout)
    banner.setBannerData(map { bean ->
        BusinessBannerSingleImageModel_()
            .setKey("${bean.image}+${bean.url}")
            .image(bean.image)
            .layout(layout)
            .imageAction(listOf(ImageViewActionBean(
                ImageViewEventBean(null, bean.title, null, null, null, bean.url, ClickEventType.JUMP.value), whole, null)))
    })
}
