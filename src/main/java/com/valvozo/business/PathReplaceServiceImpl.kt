package com.valvozo.business

import android.content.Context
import android.net.Uri
import androidx.collection.arrayMapOf
import androidx.core.net.toUri
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PathReplaceService

/**
 * Registered under this route path so the router can look up this PathReplaceService.
 */
@Route(path = "/path/replace")
class PathReplaceServiceImpl : PathReplaceService {
  override fun init(context: Context?) = Unit

  override fun forString(path: String?): String? =
    forUri(path?.toUri()).toString()

  override fun forUri(uri: Uri?): Uri? {
    if (uri == null) return null
    // Any scheme starting with "http", such as http or https, is returned untouched.
    if (uri.scheme?.startsWith("http") == true) {
      return uri
    }
    // Keeps the scheme, authority and fragment; only the path goes through replacePath.
    return uri.buildUpon().path(replacePath(uri.path)).encodedQuery(uri.encodedQuery).build()
  }

  /**
   * Exact match only. "/valvozo/module/fragment/main/life" becomes "/life/index", but
   * "/valvozo/module/fragment/main/life/x" stays as it is. Unmatched or null paths come back
   * unchanged.
   */
  fun replacePath(path: String?): String? = replacements[path] ?: path

  companion object {
    /**
     * Keys match whole paths, so ".../main/home" and ".../main/home/search" do not clash and their
     * order does not matter. Some entries map new paths back to older ones.
     */
    private val replacements = arrayMapOf(
      "/valvozo/module/fragment/main/home/content/favourite" to "/shopping/index",
      "/valvozo/module/fragment/main/home/content/detail" to "/shopping/detail",
      "/valvozo/module/fragment/main/home/content/type" to "/shopping/list",
      "/valvozo/module/fragment/main/home" to "/shopping/home",
      "/valvozo/module/fragment/main/home/search/history" to "/shopping/searchHistory",
      "/valvozo/module/main/shop/fragment/wph" to "/shopping/wph",
      "/valvozo/module/fragment/main/home/search" to "/shopping/search",
      "/valvozo/module/fragment/main/home/search/history/page" to "/shopping/searchHistoryPage",
      "/shopping/share/goods" to "/valvozo/module/fragment/main/home/activity/share/goods",
      "/shopping/platform" to "/valvozo/module/fragment/main/home/content/favourite/icon/platform",
      "/valvozo/module/fragment/main/life" to "/life/index",
      "/valvozo/module/fragment/main/home/life/ele" to "/life/elm",
      "/valvozo/module/fragment/main/home/life/meituan" to "/life/meituan",
      "/valvozo/module/fragment/main/home/life/fh" to "/life/fh",
      "/operation/home" to "/valvozo/module/fragment/main/friend",
      "/operation/article" to "/valvozo/operation/article",
      "/user/msg/sum" to "/valvozo/module/main/home/activity/message/sum",
      "/action/openWXMiniProgram" to "/valvozo/action/openWXMiniProgram",
      "/valvozo/sprint2" to "/shopping/sprint2",
      "/user/personalInfo" to "/valvozo/module/main/me/activity/personalinfo",
    )
  }
}
