package com.fenvevan.news.module.vp

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.fenvevan.news.common.apiRetry
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.ThreadUtil

@Route(path = "/qzz/fragment/klhg", name = "考拉海购业务")
class KlFragment : BusinessFragment(), IFragmentRouter<BaseFragment> {

    override suspend fun getFragment(parent: Any?): BaseFragment? {
        if (Business.isLoggedOut()) {
            // Runs the request off the main thread; a failed response or empty url yields null
            // instead of a web page.
            return ThreadUtil.runOnBackground {
                val response = apiRetry { getKlUrl() }
                if (!response.isSuccess) return@runOnBackground null
                // A missing url falls through to the empty check below.
                val url = response.result.url ?: ""
                if (url.isEmpty()) return@runOnBackground null
                Business.getFragment("/valvozo/common/fragment/web") {
                    putString("url", url)
                    putString("title", "考拉海购")
                }
            }
        }
        // Any other state routes to the login page.
        return Business.getFragment("/ui/valvozo/login")
    }
}
