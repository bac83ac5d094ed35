package com.fenvevan.news.module.shopping

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.provider.Share
import com.fenvevan.news.R
import com.fenvevan.news.common.web.WebFragment
import com.fenvevan.news.common.web.attachImageLongClick
import com.zx.common.web.agent.MiddlewareWebClientBase

/**
 * 在线购物webview
 */
@Route(path="/qzz/fragment/takeoutwebview", name="外卖赚Webview页面")
class TakeoutWebviewFragment : WebFragment() {

	override fun shouldShowTitleBar(): Boolean = false

	/**
	 * Looked up lazily through requireView(), so these fields may only be read once the view
	 * exists, from initView onward.
	 */
	private val topBar: View by lazy { requireView().findViewById(R.id.topBar) }
	private val backButton: ImageView by lazy { requireView().findViewById(R.id.backButton) }
	private val loadingView: View by lazy { requireView().findViewById(R.id.loadingView) }
	private val refreshView: View by lazy { requireView().findViewById(R.id.refreshView) }

	override fun initViews(view: View) {
		super.initViews(view)

		backButton.isVisible = false
		refreshView.isVisible = false
		loadingView.isVisible = false

		loader.attachImageLongClick {
			Business.getWxFriendShare(Share.Type.WxFriend).shareImage(
					Share.Image(imageData = it.bitmap, imageUrl = it.imageUrl)
			)
		}
	}

	private val client: MiddlewareWebClientBase = object : MiddlewareWebClientBase() {
		override fun onPageFinished(view: WebView?, url: String?) {
			super.onPageFinished(view, url)
			// Re-checked after every finished page, so the back button appears only while the
			// WebView has history to go back to.
			backButton.isVisible = view?.canGoBack() == true
		}
	}

	override fun createWebClients(): List<MiddlewareWebClientBase> = listOf(client)

	/**
	 * Returns true only when the URL changed and a reload started; passing the current URL, or
	 * null again, does nothing.
	 */
	fun updateUrl(newUrl: String?): Boolean {
		if (url != newUrl) {
			url = newUrl
			loadUrl()
			return true
		}
		return false
	}
}
