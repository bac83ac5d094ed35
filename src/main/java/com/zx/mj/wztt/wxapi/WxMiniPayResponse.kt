package com.zx.mj.wztt.wxapi

import cn.sharesdk.wechat.utils.WXMediaMessage
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * Both halves default to null; a result is posted only once both are set.
 */
data class WxMiniPayResponse(val wxResult: BaseResp? = null, val sandResult: WXMediaMessage? = null)
