package com.valvozo.life.module.biz

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvevan.news.common.web.linkBar
import com.fenvevan.news.common.web.ofLoader
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.view.title.TitleView
import com.valvozo.life.R
import com.valvozo.life.bean.LifeBizzInfoBean

/**
 * Reached by the /life/webBiz route that /life/requestBiz opens: the bizInfo the server gave, its page in a web view
 * under its title.
 */
@Route(name = "生活业务页面", path = "/life/webBiz")
class WebBizFragment : BusinessFragment(R.layout.sbi_frag_web_cph) {
    private val loader by lazy { ofLoader(this, R.id.sbi_frag_web_cph_content).toSonicLoader() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bizInfo = arguments?.getParcelable<LifeBizzInfoBean>("bizInfo")
        loader.linkBar(view.findViewById<TitleView>(R.id.sbi_frag_web_cph_title), bizInfo?.title)
        loader.startLoad(bizInfo?.cashBackUrl)
    }
}
