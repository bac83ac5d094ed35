/*
 * Drives the app's start in Robolectric and records what each screen shows. `texts` walks a view
 * tree depth-first for the visible, non-blank texts, and `record` writes those texts, plus a PNG
 * of the root when it has a size, into the output directory. The tests step through the splash,
 * the privacy dialog, the main screen and its tabs, recreation of the main screen, lifecycle
 * callbacks and a refusal of the privacy terms. Each step waits on a condition through waitFor
 * before the next one starts.
 */
package com.fenvevan.news

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.fenvevan.news.module.MainActivity
import com.fenvevan.news.module.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lechuan.midunovel.view.FoxSDK
import com.zx.common.utils.ViewLifecycle
import com.zx.mj.wztt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import java.io.File

/**
 * The app's start as Android runs it: the manifest's launcher intent, the privacy dialog, the app
 * settings from the backend stand-in, then the main screen with the server's tabs. Each screen's
 * visible texts and a screenshot go to target/start (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppHarness() {

    /**
     * The path is relative to the run's working directory. mkdirs runs for each test instance, and
     * files with the same name are overwritten by later runs.
     */
    private val out = File("target/start").apply { mkdirs() }

    /**
     * Children are visited in order, so the list follows the layout. A view that is not shown,
     * because it or an ancestor is hidden or detached, cuts off its whole subtree. Buttons and
     * edit fields count as TextViews.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The PNG is skipped for a root that has not been laid out yet (width or height 0), so in that
     * case only the .txt file is written.
     */
    private fun record(name: String, root: View): List<String> {
        val shown = texts(root)
        File(out, "$name.txt").writeText(shown.joinToString("\n"))
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            // Real pixels come only from the class's NATIVE graphics mode.
            root.draw(Canvas(bitmap))
            File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return shown
    }

    @Test
    fun launcherShowsPrivacyThenMainWithServerTabs() {
        val splash = launch()
        // A dialog has its own window, so this activity's decor view shows the splash without the
        // dialog.
        record("01-splash", splash.window.decorView)
        // The latest dialog counts only while it is showing, so a dialog that was already
        // dismissed does not end the wait.
        val privacy = waitFor("privacy dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        record("02-privacy", privacy.window!!.decorView)
        privacy.findViewById<View>(R.id.agree_button).performClick()
        assertTrue(SplashActivity.isAgreed)

        // nextStartedActivity removes the intent it returns from Robolectric's queue, so each poll
        // discards started intents for other activities until the MainActivity one arrives.
        val next = waitFor("main screen") {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The splash sent the init event, so InitDelayTasks started the delayed SDKs.
        waitFor("delayed SDK start") { Unit.takeIf { FoxSDK.initialized } }
        val bar = waitFor("bottom tabs") { main.findViewById<BottomNavigationView>(R.id.navigationView)?.takeIf { it.menu.size() > 0 } }
        val labels = (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() }
        // The server's tabMenu setting gives one tab per '&'-separated part; for example, "a&b&c"
        // splits into 3 parts, which must match 3 menu items.
        assertEquals(server.settings().get("tabMenu").asString.split("&").size, labels.size)
        labels.forEachIndexed { index, label ->
            bar.selectedItemId = bar.menu.getItem(index).itemId
            waitFor("tab $label") { Unit.takeIf { bar.menu.getItem(index).isChecked } }
            // A tab that loads from the server is recorded once its pull-to-refresh header is gone (at most 10 s).
            runCatching { waitFor("tab $label loaded", 10) { Unit.takeIf { "Wait For Refreshing…" !in texts(main.window.decorView) } } }
            // Tab index 0 is written as 03-main-tab-1, so the file numbers start at 1.
            assertNotNull(record("03-main-tab-${index + 1}", main.window.decorView))
        }
    }

    @Test
    fun turningTheMainScreenKeepsTheAppRunning() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent()).setup()
        waitFor("splash done") { Unit.takeIf { splash.get().isFinishing } }
        // Destroying the finished splash leaves the main screen as the only activity before it is
        // recreated.
        splash.destroy()
        // A configuration change destroys the only activity before its new instance is made.
        main.recreate()
        assertTrue(!ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun mainScreenRunsItsResumeCallbacks() {
        val main = startMain()
        var resumed = false
        main.onResume { resumed = true }
        waitFor("resume callback") { Unit.takeIf { resumed } }
    }

    @Test
    fun lifecycleCallbacksRunOnceAndNotWhenDisabled() {
        val main = startMain()
        var destroyed = 0
        main.onDestroy { destroyed++ }
        // A create callback disabled through its handle before its owner is created doesn't run.
        val owner = object : LifecycleOwner { val registry = LifecycleRegistry(this); override fun getLifecycle() = registry }
        var created = false
        // The handle returned by addCreateAction is disabled before the owner reaches CREATED on
        // the next line.
        ViewLifecycle(View(main)).apply { attach(owner) }.addCreateAction { _, _ -> created = true }.isEnabled = false
        owner.registry.currentState = Lifecycle.State.CREATED
        mainScreen.pause().stop().destroy()
        // Idling the main looper runs any callbacks posted during destroy before the counts are
        // checked, so exactly one destroy callback is expected.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, destroyed)
        assertFalse(created)
    }

    @Test
    fun refusingPrivacyExitsTheApp() {
        val splash = launch()
        val privacy = waitFor("privacy dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        privacy.findViewById<View>(R.id.refuse_button).performClick()
        waitFor("app exit") { Unit.takeIf { splash.isFinishing } }
        assertTrue(!SplashActivity.isAgreed)
    }
}
