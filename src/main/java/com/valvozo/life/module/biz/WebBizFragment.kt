package com.valvozo.life.module.biz

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvevan.news.common.web.linkBar
import com.fenvevan.news.common.web.ofLoader
import com.valvozo.business.component.BusinessActionFragment
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.view.title.TitleView
import com.valvozo.life.R
import com.valvozo.life.bean.LifeBizzInfoBean
import com.zx.common.share.ShareComponent
import com.zx.common.share.share

/**
 * Reached by the /life/webBiz route that /life/requestBiz opens: the bizInfo the server gave, its page in a web view
 * under its title; the title's share makes a poster of its top image with the QR of its short link.
 */
@Route(name = "生活业务页面", path = "/life/webBiz")
class WebBizFragment : BusinessFragment(R.layout.sbi_frag_web_cph) {
    private val loader by lazy { ofLoader(this, R.id.sbi_frag_web_cph_content).toSonicLoader() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bizInfo = arguments?.getParcelable<LifeBizzInfoBean>("bizInfo")
        val title = view.findViewById<TitleView>(R.id.sbi_frag_web_cph_title)
        loader.linkBar(title, bizInfo?.title)
        loader.startLoad(bizInfo?.cashBackUrl)
        title.attachRightView { context, _ ->
            TextView(context).apply {
                text = "分享"
                setOnClickListener {
                    val info = ImageWithDecodeInfo(bizInfo?.headerImageUrl.orEmpty(), bizInfo?.shortBackUrl.orEmpty())
                    showActionFragment(ShareAction().apply { arguments = bundleOf("info" to info) })
                }
            }
        }
    }

    /** The share of the poster as an action: the WeChat chooser (or save image), then the poster with the QR. */
    class ShareAction : BusinessActionFragment<Unit>() {
        override suspend fun execute() {
            ShareComponent.builder(requireArguments().getParcelable<ImageWithDecodeInfo>("info")!!)
                .addInterceptors(SaveImageBottomDialogWxPlatformSelectShareInterceptor(this), ImageWithDecodeViewToBitmapShareInterceptor())
                .build().share()
            finish()
        }
    }
}
