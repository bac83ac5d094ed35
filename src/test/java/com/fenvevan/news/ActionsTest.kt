package com.fenvevan.news

import com.valvozo.business.Business
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app actions routed through Business. */
@RunWith(RobolectricTestRunner::class)
class ActionsTest : AppHarness() {

    @Test
    fun exitActionFinishesTheApp() {
        val main = startMain()
        val action = Business.go("/action/exit")
        waitFor("exit done") { Unit.takeIf { action.resolved } }
        assertTrue(main.isFinishing)
    }
}
