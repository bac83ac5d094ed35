package com.fenvevan.news.ad.evvitra

import com.valvozo.business.Business

fun openEvviTraNews(
	type: String,
	scene: String?,
	event: String
) {
	// The path must match the @Route path of EvviTraNewsAdActivity, and the keys must match its
	// @Autowired names.
	Business.go("/ad/evvitra/news") {
		put("type", type)
		put("scene", scene)
		put("event", event)
	}
}
