package com.valvozo.business.callback

import android.net.Uri
import com.valvozo.business.Business
import com.zx.common.base.BaseFragment
import com.zx.common.router.UriFragmentTransfer
import com.zx.common.router.createIgnoreFragment

/**
 * Web fragment uri transfer
 */
internal class WebFragmentUriTransfer : UriFragmentTransfer {
    override suspend fun transform(uri: Uri): BaseFragment? {
        // A uri without a scheme gets the ignore fragment rather than null.
        val scheme = uri.scheme ?: return createIgnoreFragment()
        // Any scheme starting with "http" opens the web page, which covers "https" too.
        if (scheme.startsWith("http") || scheme.startsWith("https")) {
            return Business.getFragment("/valvozo/common/fragment/web") {
                put("url", uri.toString())
            }
        }
        return createIgnoreFragment()
    }
}
