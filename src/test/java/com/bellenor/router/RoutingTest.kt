/*
 * Robolectric tests of Routing, which matches five fields (action, type, scheme, host, path)
 * against pattern arrays and holds a handler factory. match returns a Route built from the
 * patterns that matched, or null. An empty array accepts any value and leaves "" in the Route. The
 * first two tests call the handlers directly with a promotion_params extra; the last checks the
 * "*" and "?" wildcards.
 */
package com.bellenor.router

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.bellenor.Runtime
import com.bellenor.router.handler.CopyHandler
import com.bellenor.router.handler.EmailHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Promotion routes match by action and type: "copy" puts the promotion text on the clipboard, "email" opens the mail app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoutingTest {

    @Test
    fun copyRouteCopiesThePromotionText() {
        val context: Application = RuntimeEnvironment.getApplication()
        Runtime.initialize(context)
        // as RoutingMap lists it
        val routing = Routing(arrayOf("copy"), arrayOf("promotion"), arrayOf(), arrayOf(), arrayOf()) { CopyHandler() }
        val route = routing.match("copy", "promotion", "", "", "")!!
        assertEquals(Route("copy", "promotion", "", "", ""), route)

        // Without the promotion_params extra there is nothing to copy, so handle reports false.
        assertFalse(routing.handler.handle(context, route, Intent(), null))
        assertTrue(routing.handler.handle(context, route, Intent().putExtra("promotion_params", "CODE42"), null))
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The extra's text ends up as the clipboard's first item.
        assertEquals("CODE42", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun emailRouteOpensTheMailAppForTheAddress() {
        val context: Application = RuntimeEnvironment.getApplication()
        val routing = Routing(arrayOf("email"), arrayOf("promotion"), arrayOf(), arrayOf(), arrayOf()) { EmailHandler() }
        val route = routing.match("email", "promotion", "", "", "")!!
        assertTrue(routing.handler.handle(context, route, Intent().putExtra("promotion_params", "club@example.org"), null))
        // Robolectric records the started activity, so the mail intent can be inspected without a
        // mail app.
        val mail = shadowOf(context).nextStartedActivity
        // SENDTO with a bare "mailto:" URI, and the address carried in EXTRA_EMAIL, not in the
        // URI.
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        assertEquals(listOf("club@example.org"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun wildcardsMatchAndTheRouteHoldsThePatterns() {
        // Action and type arrays are empty, so "view" passes, while scheme, host and path must
        // match their patterns.
        val routing = Routing(arrayOf(), arrayOf(), arrayOf("https"), arrayOf("*.example"), arrayOf("/landing/?/*")) { CopyHandler() }
        assertEquals(Route("", "", "https", "*.example", "/landing/?/*"),
            routing.match("view", "", "https", "www.example", "/landing/a/create-payment"))
        // After /landing there is only one segment, too few for both "?" and "*", so there is no
        // match.
        assertNull(routing.match("view", "", "https", "www.example", "/landing/create-payment"))
        // The scheme differs (http against https), so the route is rejected even though host and
        // path fit.
        assertNull(routing.match("view", "", "http", "www.example", "/landing/a/b"))
    }
}
