/*
 * Drives AddMemberGuardianActivity for a member of a group the signed-up account administers. With
 * both names empty and the address cut short at "kari@", Save stays disabled. With both names and
 * a full address it turns on. After the click, the test reads the group back from the server and
 * checks the member's one guardian field by field.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Adding a guardian to a member as the member's profile opens it: Save stays off until a name is typed, then adds the guardian on the server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AddMemberGuardianActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun saveAddsTheGuardianToTheMember() {
        val group = GroupsOnStandIn.newAdminGroup()
        val member = GroupsOnStandIn.addMember(group.id, "Emma", "Berg")
        // The screen is opened for the member id returned by addMember, within the same group.
        val intent = AddMemberGuardianActivity.createIntent(RuntimeEnvironment.getApplication(), group.id, member)
        val activity = Robolectric.buildActivity(AddMemberGuardianActivity::class.java, intent).setup().get()
        val save = activity.requireViewById<View>(R.id.efab_button)
        activity.requireViewById<EditText>(R.id.email_editor).setText("kari@")
        ShadowLooper.idleMainLooper()
        assertFalse(save.isEnabled)
        activity.requireViewById<EditText>(R.id.first_name_editor).setText("Kari")
        activity.requireViewById<EditText>(R.id.last_name_editor).setText("Berg")
        activity.requireViewById<EditText>(R.id.email_editor).setText("kari@example.org")
        ShadowLooper.idleMainLooper()
        assertTrue(save.isEnabled)

        save.performClick()
        // Saving goes through the server, so the test idles until the screen finishes instead of
        // checking right after the click.
        GroupsOnStandIn.idleUntil { activity.isFinishing }

        // The latest toast text goes into the failure message, so an error shown instead of
        // finishing appears in the report.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val emma = GroupsOnStandIn.serverGroup(group.id)["members"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == member }
        // single() also asserts that exactly one guardian was added.
        val guardian = emma["guardians"].asJsonArray.single().asJsonObject
        assertEquals("Kari", guardian["firstName"].asString)
        assertEquals("Berg", guardian["lastName"].asString)
        assertEquals("kari@example.org", guardian["email"].asString)
    }
}
