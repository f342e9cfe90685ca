package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.data.network.HttpSentinel
import com.bellenor.sdk.domain.model.Server
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The upgrade prompts send the user to the store; the maintenance dialog shows while the server answers 503 and closes when it is back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeAndServerOfflineTest {
    /**
     * A getter, so every use reads the current application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Runtime.initialize(app)
        SdkOnStandIn.start()
        // Without a resolve entry, Robolectric's package manager resolves nothing for the market
        // intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(market(),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" } })
    }

    @After
    fun stop() = SdkOnStandIn.stop()

    /**
     * Built from the app's own package name. The tests compare the started intents' data with this
     * URI.
     */
    private fun market() = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName))

    @Test
    fun upgradeRequiredPromptOpensTheStoreOnce() {
        AppUpgradeActivity.launch(app)
        // The prompt is started through the application context, so its intent is taken from the
        // application's shadow.
        val intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(AppUpgradeActivity::class.java, intent).setup()
        AppUpgradeActivity.launch(app)
        // While the first prompt is up, a second launch starts nothing.
        assertNull("a second prompt", shadowOf(app).nextStartedActivity)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.error_upgrade_required), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Pressing the positive button finishes the prompt.
        assertTrue(controller.get().isFinishing)
        assertEquals(market().data, shadowOf(controller.get()).nextStartedActivity.data)
        // Moves the activity through the rest of its lifecycle.
        controller.pause().stop().destroy()
    }

    @Test
    fun updateAppPromptNamesTheGroupAndOpensTheStore() {
        // As the group screens call it, from an activity.
        val group = Robolectric.buildActivity(Activity::class.java).setup().get()
        // "Rowers" must appear in the message, formatted through
        // update_app_alert_group_description.
        UpdateAppActivity.launchFromGroup(group, "Rowers")
        val activity = Robolectric.buildActivity(UpdateAppActivity::class.java, shadowOf(group).nextStartedActivity).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.update_app_alert_group_description, "Rowers"), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(market().data, shadowOf(activity).nextStartedActivity.data)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun maintenanceDialogStaysWhileOfflineAndClosesWhenOnline() {
        // Opened after the server came back, the dialog's host closes at once.
        val early = Robolectric.buildActivity(ServerOfflineDialogActivity::class.java).setup()
        // Finishing right after setup means it closes while being created.
        assertTrue(early.get().isFinishing)
        early.pause().stop().destroy()

        val standIn = ServerConfig.activeServer
        // Port 0 gives a free local port, and every path answers 503 with no body.
        val down = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
            start()
        }
        try {
            SdkConfig().savedServer(Server("down", "http://127.0.0.1:${down.address.port}/"))
            // The request to the 503 server is what sets HttpSentinel's offline state, which the
            // next line checks.
            clock()
            assertTrue(HttpSentinel.isServerOffline())
            val controller = Robolectric.buildActivity(ServerOfflineDialogActivity::class.java).setup()
            assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
            // With one dialog active, launch starts no second activity.
            assertTrue(ServerOfflineDialogActivity.isActive)
            ServerOfflineDialogActivity.launch(app)
            assertNull("a second dialog", shadowOf(app).nextStartedActivity)

            SdkConfig().savedServer(standIn)
            clock()
            // Here 40 tries × 50 ms is 2 s, under the one-minute floor, so the wait lasts up to a
            // minute.
            waitFor(40) { controller.get().isFinishing }
            assertTrue(controller.get().isFinishing)
            controller.pause().stop().destroy()
            // Once the activity is destroyed, the active flag is down again.
            assertFalse(ServerOfflineDialogActivity.isActive)
        } finally {
            down.stop(0)
        }
    }

    /**
     * GETs core/v1/clock on the IO dispatcher. runCatching keeps any exception from the call out
     * of the test, which only looks at HttpSentinel and the dialog afterwards.
     */
    private fun clock() = runBlocking(Dispatchers.IO) {
        runCatching { HttpClient.call(ServiceCore.controller.httpGet("Test", "core/v1/clock").build()) }
    }
}
