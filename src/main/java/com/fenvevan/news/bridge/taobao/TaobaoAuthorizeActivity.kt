/*
 * Web view screen for Taobao authorization that opens the routed url through AlbcUtils together
 * with appKey and pid from the "appkey" and "pid" route extras, instead of a plain load. The
 * result flag passed back picks which event name goes to Mock.mock. When the screen is destroyed,
 * a non-empty "goods_id" intent extra schedules a later AlbcUtils.openGoodsDetail call.
 */
package com.fenvevan.news.bridge.taobao

import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvevan.news.bridge.webview.QzzWebviewActivity
import com.fenvevan.news.utils.AlbcUtils
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.Mock
import com.zx.common.utils.postDelayed
import kotlin.jvm.JvmField

@Route(
    path = "/valvozo/activity/taobao/authorize",
    name = "淘宝网页授权页面，一般不提供外部调用"
)
class TaobaoAuthorizeActivity : QzzWebviewActivity() {
    @Autowired(name = "appkey", desc = "淘宝授权appKey")
    @JvmField
    @Keep
    var appKey: String? = ""

    @Autowired(name = "pid", desc = "淘宝授权pid")
    @JvmField
    @Keep
    var pid: String? = ""

    override fun loadUrl() {
        // These settings are applied before AlbcUtils gets the WebView, so the page it opens is
        // laid out to fit the screen width.
        binding.webview.settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        AlbcUtils.openTaobaoUrl(binding.webview, url, appKey, pid) {
            // True sends the success event name to Mock.mock, and false sends the failure name.
            if (it) {
                Mock.mock("auth_tb_trade_success")
            } else {
                Mock.mock("auth_tb_trade_failure")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 授权页关闭后，若带有商品id则延迟打开商品详情
        intent.getStringExtra("goods_id")?.takeUnless { it.isEmpty() }?.let { goodsId ->
            ActivityStackManager.getApplication().postDelayed(1000) {
                AlbcUtils.openGoodsDetail(goodsId, appKey, pid)
            }
        }
    }
}
