package com.fenvevan.news.ad.evvitra

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.component.BusinessActivity
import com.valvozo.business.util.disableActivityImmersion
import com.fenvevan.news.R
import com.fenvevan.news.ad.ylhEnabled
import com.fenvevan.news.log

@Route(
	name = "瑞狮新闻页面",
	path = "/ad/evvitra/news"
)
class EvviTraNewsAdActivity : BusinessActivity() {
	@Keep
	@Autowired(name = "type", desc = "广告类型")
	@JvmField
	var type: String = ""

	@Keep
	@Autowired(name = "scene", desc = "广告场景")
	@JvmField
	var scene: String = ""

	@Keep
	@Autowired(name = "event", desc = "回调事件")
	@JvmField
	var event: String = ""

	private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
		log("EvviTraNewsAdActivity OnScrollChangedListener ${ylhEnabled}")
		if (ylhEnabled) {
			log("EvviTraNewsAdActivity scroll")
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_evvitra_news_ad)
		// This fires for every resumed activity, but only the matching detail activity gets its
		// immersion disabled and scroll listener attached.
		LiveEventBus.get("activity_resume_default", Activity::class.java).observe(this) {
			if (it?.javaClass?.toString()?.contains("evvitra.cn.news.EvvitraNewsDetailActivity") == true) {
				it.disableActivityImmersion()
				val decorView: View = it.window.decorView
				// Attach now if the decor view is already laid out, otherwise wait for its next
				// layout. Removing first means repeated resumes never register the listener twice.
				if (ViewCompat.isLaidOut(decorView) && !decorView.isLayoutRequested) {
					decorView.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
					decorView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
				} else {
					decorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
						override fun onLayoutChange(
							v: View,
							left: Int,
							top: Int,
							right: Int,
							bottom: Int,
							oldLeft: Int,
							oldTop: Int,
							oldRight: Int,
							oldBottom: Int
						) {
							// This is a one-shot listener: it unregisters itself so the scroll
							// listener is attached once per wait.
							v.removeOnLayoutChangeListener(this)
							v.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
							v.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
						}
					})
				}
			}
		}
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		return super.onKeyDown(keyCode, event)
	}

	override fun onResume() {
		super.onResume()
		disableActivityImmersion()
		// This is reset on every resume of this page, so the scroll callback logs "scroll" only
		// after ylhEnabled becomes true again.
		ylhEnabled = false
	}
}
