package com.fenvevan.news

import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.config

/**
 * Both branches give the same host, so config.isTest() does not change baseUrl or the pages built
 * on it.
 */
val baseUrl: String = System.getProperty("news.baseUrl")?.trimEnd('/') ?: when {
    config.isTest() -> {
        "https://api.newsapp.example"
    }
    else -> {
        "https://api.newsapp.example"
    }
}

val agreementUrl = "${baseUrl}/static/html/agreement.html"

/**
 * Not built from baseUrl; the privacy page uses a separate host.
 */
val privacyUrl = "https://img.newsapp.example/app/private.html"

val guideUrl = baseUrl + "/static/v2h5/pages/guide.html"//引导页
val questionsUrl = baseUrl + "/static/v2h5/pages/questions.html"//问题反馈
val rulesUrl = baseUrl + "/static/v2h5/pages/rules.html"//规则协议
val helpUrl = baseUrl + "/static/html/help2.html"//帮助
val incomeUrl = baseUrl + "/static/html/incom.html"//查看收益
val taxUrl = baseUrl + "/static/html/tax.html"//个税
val gdTaxUrl = baseUrl + "/static/html/gdTax.html"//广东地区个税
val actRulesUrl = baseUrl + "/static/html/actRules.html"//活动规则

//更新地址
val downloadUrl: String?
    get() = ApiInterface.appSettings?.download?.url
