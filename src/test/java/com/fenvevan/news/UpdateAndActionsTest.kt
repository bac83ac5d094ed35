package com.fenvevan.news

import android.app.AlarmManager
import android.content.Intent
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject
import com.google.gson.JsonPrimitive
import com.fenvevan.news.module.MainActivity
import com.valvozo.business.Business
import com.zx.mj.wztt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import java.io.File

/** The about page's update (backend upgrade info -> dialog -> APK download -> installer) and the app actions. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // not the sandbox of WeChatCallbacksTest: FileProvider caches the first test's storage root
class UpdateAndActionsTest : AppHarness() {

    @Test
    fun offeredUpdateDownloadsTheApkAndStartsTheInstaller() {
        val upgrade = server.settings().getAsJsonObject("upgrade")
        upgrade.add("versionCode", JsonPrimitive(Int.MAX_VALUE))
        upgrade.add("force", JsonPrimitive(true))
        try { // the app may fetch the settings again at any time
            offeredUpdateGoesFromTheAboutPageToTheInstaller(startMain())
        } finally {
            upgrade.add("versionCode", JsonPrimitive(0))
            upgrade.add("force", JsonPrimitive(false))
        }
    }

    private fun offeredUpdateGoesFromTheAboutPageToTheInstaller(main: MainActivity) {
        File(Environment.getExternalStorageDirectory(), "Download").mkdirs() // present on every device
        Business.go("/valvozo/module/main/me/activity/about")
        val update = waitFor("about page") { main.findViewById<View>(R.id.update_layout) }
        var polls = 0
        val dialog = waitFor("update dialog") {
            if (polls++ % 100 == 0) update.performClick() // as a user taps again when nothing opens
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.qzz_dialog_update_confirm_btn) != null }
        }
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue("a forced update can't be dismissed", dialog.isShowing)
        dialog.findViewById<View>(R.id.qzz_dialog_update_confirm_btn).performClick()
        val install = waitFor("installer") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("${app.packageName}.fileProvider", install.data!!.authority)
    }

    @Test
    fun exitActionFinishesTheApp() {
        val main = startMain()
        val action = Business.go("/action/exit")
        waitFor("exit done") { Unit.takeIf { action.resolved } }
        assertTrue(main.isFinishing)
    }

    @Test
    fun oldMiniProgramPathOpensTheMiniProgramThroughTheWeChatHook() {
        startMain()
        val posted = mutableListOf<String>()
        LiveEventBus.get("qzz_wx_mini_program", String::class.java).observeForever { posted += it }
        Business.go("/action/openWXMiniProgram?userName=gh_1&path=pages/index") // replaced by /path/replace
        val request = JSONObject(waitFor("mini-program request") { posted.firstOrNull() })
        assertEquals("gh_1" to "pages/index", request.getString("userName") to request.getString("path"))
    }

    @Test
    fun rebootActionSchedulesTheLauncherAndEndsTheApp() {
        val main = startMain()
        Business.go("/action/reboot")
        val alarm = waitFor("relaunch alarm") { shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm() }
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, shadowOf(alarm.operation).savedIntent.component)
        waitFor("app ended") { Unit.takeIf { main.isFinishing && ShadowProcess.wasKilled(android.os.Process.myPid()) } }
    }
}
