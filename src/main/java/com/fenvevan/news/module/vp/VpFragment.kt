package com.fenvevan.news.module.vp

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.fenvevan.news.common.apiRetry
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.ThreadUtil

@Route(path = "/qzz/fragment/wphsimple", name = "唯品会业务")
class VpFragment : BusinessFragment(), IFragmentRouter<BaseFragment> {
    /**
     * Yields null when the call fails or gives no url, so callers must handle a missing fragment.
     */
    override suspend fun getFragment(parent: Any?): BaseFragment? {
        if (Business.isLoggedOut()) {
            return ThreadUtil.runOnBackground {
                val result = apiRetry { getVpUrl() }
                if (!result.isSuccess) return@runOnBackground null
                val url = result.result.url
                // An empty url counts as failure, so the web page opens only with a usable
                // address.
                if (url.isNullOrEmpty()) return@runOnBackground null
                Business.getFragment("/valvozo/common/fragment/web") {
                    put("url", url)
                    put("title", "唯品会")
                }
            }
        } else {
            // Not logged in: show the login page instead
            return Business.getFragment("/ui/valvozo/login")
        }
    }
}
