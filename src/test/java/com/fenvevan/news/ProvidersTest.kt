/*
 * Looks up each business provider through ARouter, either by interface class or by route path,
 * inside a started app. Each test then checks one effect: the loading dialog appears and goes
 * away, a generated QR code decodes back to its text with ZXing, the Retrofit client reads the
 * server's settings, page and error events reach MobclickAgent's received list, the authorize
 * dialog shows, and the Sand pay call returns an answer. The tests rely on AppHarness for
 * startMain, waitFor, server and app.
 */
package com.fenvevan.news

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvevan.news.common.ApiInterface
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import android.view.View
import com.umeng.analytics.MobclickAgent
import com.valvozo.business.Platform
import com.valvozo.business.provider.LoadingProvider
import com.valvozo.business.provider.MethodProvider
import com.valvozo.business.provider.MockerProvider
import com.valvozo.business.provider.RetrofitProvider
import com.valvozo.business.provider.UnionBusinessProvider
import com.valvozo.business.provider.pay.PayResult
import com.valvozo.business.provider.pay.SandPayProvider
import com.zx.mj.wztt.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.util.AbstractMap.SimpleEntry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The ARouter providers the screens call through Business: looked up as the app looks them up. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProvidersTest : AppHarness() {

    @Test
    fun loadingProviderShowsAndHidesADialogOnTheActivity() {
        val main = startMain()
        // The dialog showing before the call is kept so that the wait below accepts only a new
        // one. Otherwise a dialog left over from startMain would pass at once.
        val before = ShadowDialog.getLatestDialog()
        val loading = ARouter.getInstance().navigation(LoadingProvider::class.java)
        loading.show(main, 20_000, true, true)
        val dialog = waitFor("loading dialog") { ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing } }
        loading.dismiss(main)
        // Unit.takeIf turns the condition into a non-null value only once the dialog has stopped
        // showing, so the wait ends only then.
        waitFor("loading hidden") { Unit.takeIf { !dialog.isShowing } }
    }

    @Test
    fun methodProviderQrCodeDecodesBackToItsText() {
        val text = "https://example.com/invite?code=A1B2"
        val qr = (ARouter.getInstance().build("/news/service/method").navigation() as MethodProvider)
            .genDRCodeImg(text, 200f, 200f, 1)!!
        // The code is black on transparent: lay it on white as a screen shows it.
        val shown = Bitmap.createBitmap(qr.width, qr.height, Bitmap.Config.ARGB_8888)
        // The white fill goes down first and the code is drawn over it, which gives the decoder
        // dark modules on a light ground.
        Canvas(shown).apply { drawColor(Color.WHITE); drawBitmap(qr, 0f, 0f, null) }
        // getPixels, with the stride equal to the width, copies the bitmap row by row into a flat
        // ARGB array, the layout RGBLuminanceSource reads. For a 200 by 200 bitmap that is 40,000
        // ints.
        val pixels = IntArray(shown.width * shown.height).also { shown.getPixels(it, 0, shown.width, 0, 0, shown.width, shown.height) }
        val source = RGBLuminanceSource(shown.width, shown.height, pixels)
        // HybridBinarizer thresholds the luminance into black and white before QRCodeReader
        // decodes it. A code that can't be read throws and fails the test.
        assertEquals(text, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }

    @Test
    fun retrofitProviderReachesTheBackend() {
        val retrofit = (ARouter.getInstance().build("/default/service/retrofit").navigation() as RetrofitProvider).create()
        // The call runs inside runBlocking, so the test has the response before it compares.
        val settings = runBlocking { retrofit.create(ApiInterface::class.java).getValvozoAppSettings(app.packageName, "android", "1", "test") }
        // The expected value is read from the server's own settings JSON, so the test holds for
        // whatever tabMenu the server is set to.
        assertEquals(server.settings()["tabMenu"].asString, settings.result!!.tabMenu)
    }

    @Test
    fun mockProviderHandsPageStartsAndErrorsToTheAnalyticsSdk() {
        val main = startMain()
        // Starting the main screen alone must log onResume with that activity. SimpleEntry
        // equality compares both key and value.
        assertTrue(MobclickAgent.received.contains(SimpleEntry("onResume", main)))
        val error = IllegalStateException("request failed")
        ARouter.getInstance().navigation(MockerProvider::class.java).reportError(main, error)
        assertTrue(MobclickAgent.received.contains(SimpleEntry("reportError", error)))
    }

    @Test
    fun unionBusinessProviderAsksForTaobaoAuthorizationWhenNotSignedIn() {
        startMain()
        val before = ShadowDialog.getLatestDialog()
        // The authorize dialog is told apart from other dialogs by its decline button, tvDecline.
        runBlocking { ARouter.getInstance().navigation(UnionBusinessProvider::class.java).handlePlatform(Platform.TB) }
        waitFor("authorize dialog") { ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }?.findViewById<View>(R.id.tvDecline) }
    }

    /** No class serves the Sand pay page (its SDK is not here): the payment ends unpaid. */
    @Test
    fun sandPayWithoutItsPayPageAnswersUnpaid() {
        startMain()
        var result: PayResult? = null
        // The pay call runs on an IO coroutine so the test thread stays free to poll result, which
        // that coroutine writes.
        CoroutineScope(Dispatchers.IO).launch { result = ARouter.getInstance().navigation(SandPayProvider::class.java).pay("{}", null) }
        // The wait covers the time until the coroutine has set result. A missing pay page has to
        // end the call rather than leave it hanging.
        assertEquals(1, waitFor("pay result") { result }.code)
    }
}
