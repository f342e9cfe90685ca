/*
 * Adds a custom member field through group settings hosted in ComposeHostActivity, then deletes
 * it, checking the server's fieldDefs array after each step. The test opens the GroupSettings
 * route for a new admin group, goes to member fields and its add button, fills the name, picks
 * admin visibility and presses Done. It waits for the server to hold the field and checks it, then
 * deletes the field from the list and waits until both the server array and the on-screen text are
 * gone. hostController is kept so stop() can tear the host down before signing out.
 */
package com.bellenor.view.activities

import android.app.Application
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.compose.nav.BellenorRoute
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

/** A custom member field added from group settings > member fields: the server holds it with its name and visibility, and the list shows it until it is deleted. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ManageMemberFieldsScreenTest {
    /**
     * Prefix of the node tags the screen uses, so id + "fab_button" matches the node tagged with
     * the full resource-style name.
     */
    private val id = "com.bellenor.bellenor:id/"

    private var hostController: ActivityController<ComposeHostActivity>? = null

    @After
    fun stop() {
        hostController?.pause()?.stop()?.destroy()  // no screen of this test (and no spinner's frames) outlives it
        ScreenDriver.stopSignedIn()
    }

    @Test
    fun newFieldIsSavedOnTheGroup() {
        ScreenDriver.signUpInStartedApp()
        val group = GroupsOnStandIn.newAdminGroup("Rowers")
        val app: Application = RuntimeEnvironment.getApplication()
        val intent = ComposeHostActivity.createIntent(app, BellenorRoute.GroupSettings(group.id))
        val host = Robolectric.buildActivity(ComposeHostActivity::class.java, intent).setup().also { hostController = it }.get()
        val screen = ScreenDriver(host)
        screen.click(screen.tagged(id + "member_fields"))
        screen.click(screen.tagged(id + "fab_button"))

        screen.type(screen.tagged(id + "field_name"), "Shirt size")
        screen.click(screen.tagged(id + "visibility_admins"))
        screen.click(screen.text(app.getString(R.string.general_done))!!)
        // The save reaches the server asynchronously, so the test polls until fieldDefs is
        // non-empty; reading at once could see zero fields.
        screen.until { GroupsOnStandIn.serverGroup(group.id)["fieldDefs"].asJsonArray.size() > 0 }

        val fields = GroupsOnStandIn.serverGroup(group.id)["fieldDefs"].asJsonArray
        assertEquals(1, fields.size())
        val field = fields[0].asJsonObject
        assertEquals("Shirt size", field["name"].asString)
        // Uppercased before comparing, so the visibility passes whatever letter case the server
        // stores it in.
        assertEquals("ADMINS", field["visibility"].asString.uppercase())
        assertNotNull("back on the list, showing it", screen.awaitText("Shirt size"))

        screen.click(screen.text("Shirt size")!!)
        screen.click(screen.tagged(id + "button_delete"))
        screen.click(screen.awaitText(app.getString(R.string.group_member_field_remove_confirmation_action))!!)
        // Both conditions are awaited together, as the server may drop the field before the list
        // stops showing it, or the other way round.
        screen.until { GroupsOnStandIn.serverGroup(group.id)["fieldDefs"].asJsonArray.size() == 0 && screen.text("Shirt size") == null }
        assertEquals(0, GroupsOnStandIn.serverGroup(group.id)["fieldDefs"].asJsonArray.size())
        assertNull(screen.text("Shirt size"))
    }
}
