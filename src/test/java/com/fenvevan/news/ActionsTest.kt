/*
 * Checks that action paths sent through Business reach the app. Each test first starts the main
 * screen with the harness. It then sends one path and polls with waitFor, which advances the main
 * looper until a probe returns non-null. The actions checked are exit, the mini-program request
 * posted on the event bus, and a reboot through a launcher alarm.
 */
package com.fenvevan.news

import android.app.AlarmManager
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject
import com.valvozo.business.Business
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

/** The app actions routed through Business. */
@RunWith(RobolectricTestRunner::class)
class ActionsTest : AppHarness() {

    @Test
    fun exitActionFinishesTheApp() {
        val main = startMain()
        val action = Business.go("/action/exit")
        // waitFor needs a non-null result, so Unit stands for the action being resolved and null
        // for not yet.
        waitFor("exit done") { Unit.takeIf { action.resolved } }
        assertTrue(main.isFinishing)
    }

    @Test
    fun oldMiniProgramPathOpensTheMiniProgramThroughTheWeChatHook() {
        startMain()
        val posted = mutableListOf<String>()
        // The observer is registered before the path is sent, so that the request the hook posts
        // is recorded.
        LiveEventBus.get("qzz_wx_mini_program", String::class.java).observeForever { posted += it }
        Business.go("/action/openWXMiniProgram?userName=gh_1&path=pages/index") // replaced by /path/replace
        val request = JSONObject(waitFor("mini-program request") { posted.firstOrNull() })
        assertEquals("gh_1" to "pages/index", request.getString("userName") to request.getString("path"))
    }

    @Test
    fun rebootActionSchedulesTheLauncherAndEndsTheApp() {
        val main = startMain()
        Business.go("/action/reboot")
        // The probe is null until an alarm is scheduled, so the wait lasts until reboot has set
        // it.
        val alarm = waitFor("relaunch alarm") { shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm() }
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, shadowOf(alarm.operation).savedIntent.component)
        // Both must hold at once: the main activity finishing and this process marked killed.
        waitFor("app ended") { Unit.takeIf { main.isFinishing && ShadowProcess.wasKilled(android.os.Process.myPid()) } }
    }
}
