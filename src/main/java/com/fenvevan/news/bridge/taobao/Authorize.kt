package com.fenvevan.news.bridge.taobao

import com.fenvevan.news.bean.GoodsDetailDataBean

/**
 * Handlers of one authorize-or-open run, set by the caller's callback before any of them fires.
 */
class Authorize {
    var onNotLogin: () -> Unit = {}
    var onAuthorized: () -> Unit = {}
    var onGoodsDetail: (GoodsDetailDataBean) -> Unit = {}
}
