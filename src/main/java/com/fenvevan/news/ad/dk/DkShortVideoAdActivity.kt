package com.fenvevan.news.ad.dk

import android.os.Bundle
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.fenvevan.news.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessActivity
import com.valvozo.business.util.disableActivityImmersion
import com.fenvevan.news.ad.ymEnabled
import kotlin.jvm.JvmField

/**
 * 点客小视频广告页面。
 */
@Route(path = "/ad/dk/shortvideo", name = "点客小视频")
class DkShortVideoAdActivity : BusinessActivity() {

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
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dk_short_video_ad)
        // Clear the flag before the first load so the onResume that follows does not load a second
        // time.
        ymEnabled = false
        loadAd()
    }

    override fun onResume() {
        super.onResume()
        disableActivityImmersion()
        // Reload only if the flag was set back to true while the page was away. Clearing it first
        // stops repeated reloads.
        if (ymEnabled) {
            ymEnabled = false
            loadAd()
        }
    }

    /**
     * 加载广告。
     */
    fun loadAd() {

    }
}
