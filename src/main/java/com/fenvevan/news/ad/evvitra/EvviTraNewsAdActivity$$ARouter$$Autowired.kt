package com.fenvevan.news.ad.evvitra

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EvviTraNewsAdActivity$$ARouter$$Autowired` : ISyringe {
  // ARouter 序列化服务
  private var serializationService: SerializationService? = null

  /**
   * Each field keeps its current value, the empty-string default, when the intent has no extras or
   * the key is missing or null. A null scene therefore stays "".
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    target as EvviTraNewsAdActivity
    // 从 Intent 的 Bundle 中读取路由参数
    val extras = target.intent.extras
    if (extras == null) {
      target.type = target.type
    } else {
      target.type = extras.getString("type", target.type)
    }
    val extras1 = target.intent.extras
    if (extras1 == null) {
      target.scene = target.scene
    } else {
      target.scene = extras1.getString("scene", target.scene)
    }
    val extras2 = target.intent.extras
    if (extras2 == null) {
      target.event = target.event
    } else {
      target.event = extras2.getString("event", target.event)
    }
  }

}
