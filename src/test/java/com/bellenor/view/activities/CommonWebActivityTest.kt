/*
 * Drives a fullscreen advert whose only button carries a "deeplink_in_app:" effect, clicks that
 * button and follows the intent it starts into CommonWebActivity. The web screen is then checked
 * through Robolectric's WebView shadow. Each test begins signed up in a started app, and stopApp
 * ends it. The request helper builds a minimal main-frame GET so the screen's WebViewClient can be
 * asked about a link.
 */
package com.bellenor.view.activities

import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.model.pojo.InternalPromotion
import com.bellenor.model.pojo.ServerControlledButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Date

/** A partner page from an advert's "deeplink_in_app" button opens in the app's web screen: it loads the address, takes the page's title and keeps its links. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CommonWebActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun advertButtonOpensThePartnerPageInTheApp() {
        val page = "https://partner.example/offer?id=7"
        // endTime is set one day (86_400_000 ms) after the current time, so the advert is not yet
        // over when shown.
        val advert = InternalPromotion.Advert().apply {
            id = "ad1"
            type = InternalPromotion.Advert.Type.FULLSCREEN
            endTime = Date(System.currentTimeMillis() + 86_400_000)
            title = "Partner deal"
            // The effect is the prefix followed by the page address. The test expects the bare
            // address to reach the web view, so the prefix is stripped on the way.
            buttons = arrayListOf(ServerControlledButton().apply { text = "Read more"; effect = "deeplink_in_app:$page"; isPrimary = true })
        }
        val ad = Robolectric.buildActivity(FullscreenAdvertActivity::class.java, FullscreenAdvertActivity.createIntent(RuntimeEnvironment.getApplication(), advert)).setup().get()
        (ad.requireViewById<ViewGroup>(R.id.buttons).getChildAt(0) as Button).performClick()

        // nextStartedActivity takes the intent the button click started. That intent is replayed
        // into a new CommonWebActivity, so the screen is built exactly as the advert launched it.
        val intent = shadowOf(ad).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        val view = web.requireViewById<WebView>(R.id.web_view)
        assertEquals(page, shadowOf(view).lastLoadedUrl)
        // Robolectric's WebView fetches nothing, so the chrome client's title callback is invoked
        // by hand. The activity title must follow it.
        shadowOf(view).webChromeClient!!.onReceivedTitle(view, "Offer of the week")
        assertEquals("Offer of the week", web.title.toString())
        // A false from shouldOverrideUrlLoading leaves the WebView to follow the link itself, and
        // the next assertion checks that no activity was started for it.
        assertFalse(shadowOf(view).webViewClient!!.shouldOverrideUrlLoading(view, request("https://partner.example/terms")))
        assertNull(shadowOf(web).nextStartedActivity)
    }

    /**
     * Only getUrl carries test data. The other members fix it as a main-frame, non-redirect,
     * user-gestured GET with no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
