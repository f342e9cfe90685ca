/*
 * Checks that push settings changed on the Compose notifications screen reach the server. The test
 * signs up in a started app, creates an admin group and opens ComposeHostActivity. ScreenDriver
 * clicks nodes found by test tag or by string resource. After each click the test polls the
 * profile's preferences straight from the server with preferences(), so assertions read what the
 * server holds rather than UI state. The steps run in order: turn the global switch off, then
 * customise the group, mute it, and return it to global settings. hostController keeps the host so
 * stop can tear it down.
 */
package com.bellenor.view.activities

import android.app.Application
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication

/** Push settings from Me > Notifications: a global switch turned off, then one group customised, muted and set back to the global settings, as the server then holds them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushNotificationsScreenTest {
    /**
     * Tags are the resource-style ids used as test tags; id + "notifications" gives
     * "com.bellenor.bellenor:id/notifications".
     */
    private val id = "com.bellenor.bellenor:id/"

    /**
     * Stays null if the test fails before the host is built; stop then skips the teardown.
     */
    private var hostController: ActivityController<ComposeHostActivity>? = null

    @After
    fun stop() {
        hostController?.pause()?.stop()?.destroy()  // no screen of this test (and no spinner's frames) outlives it
        ScreenDriver.stopSignedIn()
    }

    @Test
    fun globalSwitchAndMutedGroupReachTheServer() {
        ScreenDriver.signUpInStartedApp()
        val group = GroupsOnStandIn.newAdminGroup("Rowers")
        val app: Application = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(ComposeHostActivity::class.java, ComposeHostActivity.createIntent(app, null)).setup().also { hostController = it }.get()
        val screen = ScreenDriver(host)
        screen.click(screen.tagged(id + "notifications"))

        // The label's parent is the whole row, and switchIn looks for the "switch" tag in it.
        screen.click(switchIn(screen.awaitText(app.getString(R.string.push_notifications_accepts))!!.parent!!))
        // acceptPushDisabled may be absent; the null result is not true, so polling goes on until
        // the server has the key.
        screen.untilServer { it["globalPushPreferences"].asJsonObject["acceptPushDisabled"]?.asBoolean == true }
        assertEquals(true, preferences()["globalPushPreferences"].asJsonObject["acceptPushDisabled"]?.asBoolean)

        screen.click(screen.awaitText(app.getString(R.string.general_per_group))!!)
        screen.click(screen.awaitText("Rowers")!!)
        screen.click(screen.awaitText("Rowers")!!)  // the main group's row of its overview
        // Choosing the group's own settings makes the server hold an entry under the group id.
        screen.click(screen.tagged(id + "group_radio_layout"))
        screen.untilServer { it["groupPushPreferences"]?.asJsonObject?.get(group.id) != null }
        assertNotNull(preferences()["groupPushPreferences"]?.asJsonObject?.get(group.id))
        screen.click(switchIn(screen.tagged(id + "main_switch")))
        // A chain through a missing key throws, and untilServer's runCatching counts that as not
        // yet held.
        screen.untilServer { it["groupPushPreferences"].asJsonObject[group.id].asJsonObject["pushesDisabled"].asBoolean }
        // The per-event rows are waited out as well, since the server can hold the mute before the
        // screen redraws.
        screen.until { screen.text(app.getString(R.string.push_notifications_invitations)) == null }

        assertEquals(true, preferences()["groupPushPreferences"].asJsonObject[group.id].asJsonObject["pushesDisabled"].asBoolean)
        // Changing the group leaves the global switch as it was set earlier.
        assertEquals(true, preferences()["globalPushPreferences"].asJsonObject["acceptPushDisabled"].asBoolean)
        assertNull("muted: no per-event switches", screen.text(app.getString(R.string.push_notifications_invitations)))
        screen.click(screen.tagged(id + "global_radio_layout"))  // back to the global settings: the group's own are gone
        // Waits for both the server entry to go and the custom switches to leave the screen.
        screen.untilServer { it["groupPushPreferences"].asJsonObject[group.id] == null && screen.text(app.getString(R.string.push_notifications_custom_enable_all)) == null }
        assertNull(preferences()["groupPushPreferences"].asJsonObject[group.id])
        assertNull("no custom switches left", screen.text(app.getString(R.string.push_notifications_custom_enable_all)))
    }

    /** Settles until the push preferences the server holds pass [held] (within a minute). */
    private fun ScreenDriver.untilServer(held: (JsonObject) -> Boolean) = until { runCatching { held(preferences()) }.getOrDefault(false) }

    /** The switch of a preference row. */
    private fun switchIn(row: SemanticsNode): SemanticsNode =
        (listOf(row) + row.children + row.children.flatMap { it.children }).first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "switch" }

    /**
     * Reads the profile over raw HTTP instead of through the app's repositories, so the result is
     * the server's copy.
     */
    private fun preferences(): JsonObject = runBlocking(Dispatchers.IO) {
        HttpClient.call(ServiceCore.controller.httpGet("Test", "core/v1/profile").build()).json().asJsonObject["preferences"].asJsonObject
    }
}
