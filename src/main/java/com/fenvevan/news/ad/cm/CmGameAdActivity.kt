package com.fenvevan.news.ad.cm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessActivity
import com.valvozo.business.util.disableActivityImmersion
import com.fenvevan.news.R
import com.fenvevan.news.ad.ymEnabled
import com.fenvevan.news.log

import kotlin.jvm.JvmField

/**
 * Must match the path passed to Business.navigateFromTopActivity in openCmGameAd.
 */
@Route(path = "/ad/cm/game", name = "豹趣小游戏")
class CmGameAdActivity : BusinessActivity() {


    /**
     * ARouter injects this field from the extra named "type", so the key in openCmGameAd must stay
     * identical.
     */
    @Keep
    @Autowired(name = "type", desc = "广告类型")
    @JvmField
    var type: String = ""


    @Keep
    @Autowired(name = "scene", desc = "广告场景")
    @JvmField
    var scene: String? = ""


    @Keep
    @Autowired(name = "event", desc = "回调事件")
    @JvmField
    var event = ""


    private var gameStateReceiver: BroadcastReceiver? = null;

    private var gameState = 1


    private fun registerGameStateReceiver() {
        // The null check keeps one receiver instance however often this is called.
        if (gameStateReceiver == null) {
            gameStateReceiver = object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context?,
                    intent: Intent
                ) {
                    log("CmGameAdActivity onReceive ${ymEnabled}")
                    if (ymEnabled) {

                    }
                }


            }
        }
    }

    private fun unregisterGameStateReceiver() {
        gameStateReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cm_game_ad_layout)
        registerGameStateReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering goes through the stored instance, so it has to happen before the reference
        // is cleared.
        unregisterGameStateReceiver()
        gameStateReceiver = null
    }

    override fun onResume() {
        super.onResume()
        disableActivityImmersion()
        // Clears the Ym flag each time the screen returns to the foreground, not only on first
        // open.
        ymEnabled = false
    }

}
