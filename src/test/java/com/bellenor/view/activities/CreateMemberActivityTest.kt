/*
 * Exercises CreateMemberActivity on a group where the signed-up user is admin, as built by
 * GroupsOnStandIn.newAdminGroup. The first test fills the form views directly, waits for Save to
 * enable, and reads the server's member list to find the new member beside the existing one. The
 * second test changes the group's address settings on the server with a raw PUT and refreshes the
 * repository so the activity sees them. It then checks that both address rows stay hidden. Each
 * test signs up and starts the app before it runs and stops it after.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Adding a member as the members list opens it: name and e-mail typed, Save adds the member on the server. An address only
 * the club's admins may set stays off the form, though the group has an address format.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CreateMemberActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun saveAddsTheMemberToTheGroup() {
        val group = GroupsOnStandIn.newAdminGroup()
        val intent = CreateMemberActivity.createIntent(RuntimeEnvironment.getApplication(), group.id, null, false)
        val activity = Robolectric.buildActivity(CreateMemberActivity::class.java, intent).setup().get()
        val save = activity.requireViewById<View>(R.id.efab_button)
        // The wait also ends if the activity finishes early, so a failed load is not waited on.
        GroupsOnStandIn.idleUntil { activity.groupFacade.group != null || activity.isFinishing }  // once the group has loaded
        activity.requireViewById<EditText>(R.id.first_name_editor).setText("Ola")
        activity.requireViewById<EditText>(R.id.last_name_editor).setText("Nordmann")
        activity.requireViewById<EditText>(R.id.email_editor).setText("ola@example.org")
        GroupsOnStandIn.idleUntil { save.isEnabled }
        // The assert makes a wait that ran out fail here, rather than at the click.
        assertTrue(save.isEnabled)

        save.performClick()
        GroupsOnStandIn.idleUntil { activity.isFinishing }

        // The latest toast goes into the message, so a failure shows any error the screen
        // reported.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val members = GroupsOnStandIn.serverGroup(group.id)["members"].asJsonArray.map { it.asJsonObject }
        // Two members: the admin who made the group and the one just saved.
        assertEquals(2, members.size)
        // The new member is found by first name, so server order does not matter. A missing or
        // duplicated match fails single.
        val ola = members.single { it["firstName"]?.asString == "Ola" }
        assertEquals("Nordmann", ola["lastName"].asString)
        assertEquals("ola@example.org", ola["email"].asString)
    }

    @Test
    fun addressOnlyClubAdminsSetIsLeftOffTheForm() {
        val group = GroupsOnStandIn.newAdminGroup()
        // The body sets a three-part address format and marks the member address field as settable
        // by club admins only.
        val change = """{"addressFormat":["STREET","ZIP","CITY"],"defaultFields":{"field_member_address":{"permission":"CLUB_ADMIN_ONLY"}}}"""
        runBlocking(Dispatchers.IO) {
            // The PUT goes straight to the server and bypasses the repository. refreshGroup is
            // what lets the local copy pick up the change before the activity opens.
            HttpClient.call(ServiceCore.controller.httpPut("Test", "core/v1/group/${group.id}").body(JsonParser.parseString(change)).build())
            SdkKoin.get<GroupRepository>().refreshGroup(group.id)
        }
        val intent = CreateMemberActivity.createIntent(RuntimeEnvironment.getApplication(), group.id, null, false)
        // visible() attaches the window, which isShown depends on. Without it, the hidden checks
        // below could pass for any layout.
        val activity = Robolectric.buildActivity(CreateMemberActivity::class.java, intent).setup().visible().get()
        val expanded = activity.requireViewById<ViewGroup>(R.id.address_expanded)
        waitFor { expanded.childCount == 3 }  // the group's address format has reached the form

        // Waiting first for the three editors (STREET, ZIP, CITY) means the hidden state is
        // checked after the format was applied, not before the group loaded.
        assertFalse("the collapsed address row is shown", activity.requireViewById<View>(R.id.address_collapsed).isShown)
        assertFalse("the address editors are shown", expanded.isShown)
    }
}
