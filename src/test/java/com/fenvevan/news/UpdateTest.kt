package com.fenvevan.news

import android.content.Intent
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import com.google.gson.JsonPrimitive
import com.fenvevan.news.common.ApiInterface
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
import java.io.File

/** The about page's update: backend upgrade info -> forced update dialog -> APK download -> installer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // not the sandbox of WeChatCallbacksTest: FileProvider caches the first test's storage root
class UpdateTest : AppHarness() {

    @Test
    fun offeredUpdateDownloadsTheApkAndStartsTheInstaller() {
        val upgrade = server.settings().getAsJsonObject("upgrade")
        upgrade.add("versionCode", JsonPrimitive(Int.MAX_VALUE))
        upgrade.add("force", JsonPrimitive(true))
        // A first start: the splash waits for the server's settings (later starts go on with the cached ones).
        ApiInterface.appSettings = null
        try {
            val main = startMain()
            File(Environment.getExternalStorageDirectory(), "Download").mkdirs() // present on every device
            Business.go("/valvozo/module/main/me/activity/about")
            waitFor("about page") { main.findViewById<View>(R.id.update_layout) }.performClick()
            val dialog = waitFor("update dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.qzz_dialog_update_confirm_btn) != null } }
            dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            assertTrue("a forced update can't be dismissed", dialog.isShowing)
            dialog.findViewById<View>(R.id.qzz_dialog_update_confirm_btn).performClick()
            val install = waitFor("installer") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals("${app.packageName}.fileProvider", install.data!!.authority)
        } finally {
            upgrade.add("versionCode", JsonPrimitive(0))
            upgrade.add("force", JsonPrimitive(false))
            ApiInterface.appSettings = null // no cached upgrade offer for the next tests
        }
    }
}
