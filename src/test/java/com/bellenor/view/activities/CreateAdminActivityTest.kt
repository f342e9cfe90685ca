/*
 * Creates a group with GroupsOnStandIn.newAdminGroup and opens CreateAdminActivity for it with
 * null as the last argument. The test fills the three text fields, waits for Save to be enabled,
 * picks the first role in the roles sheet dialog and saves. It then searches the group the server
 * holds for the new person and that person's role. Sign-up runs before each test and stopApp after
 * it.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Adding an admin as the members list opens it: the admin role picked in the roles sheet, name and e-mail typed, Save adds a non-member admin. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CreateAdminActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun saveAddsTheAdminWithThePickedRole() {
        val group = GroupsOnStandIn.newAdminGroup()
        val intent = CreateAdminActivity.createIntent(RuntimeEnvironment.getApplication(), group.id, null)
        val activity = Robolectric.buildActivity(CreateAdminActivity::class.java, intent).setup().get()
        activity.requireViewById<EditText>(R.id.first_name_editor).setText("Per")
        activity.requireViewById<EditText>(R.id.last_name_editor).setText("Dahl")
        activity.requireViewById<EditText>(R.id.email_editor).setText("per@example.org")
        val save = activity.requireViewById<View>(R.id.efab_button)
        GroupsOnStandIn.idleUntil { save.isEnabled }  // once the group has loaded

        activity.requireViewById<View>(R.id.roles_root).performClick()
        // Idling the main looper lets the roles sheet show, so getLatestDialog returns it.
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog()
        val roles = sheet.findViewById<RecyclerView>(R.id.roles)!!
        // The RecyclerView is measured and laid out by hand at 1000 by 2000 pixels so it creates
        // its row views. Without a layout, getChildAt(0) would have nothing to return.
        roles.measure(0, 0)
        roles.layout(0, 0, 1000, 2000)
        roles.getChildAt(0).performClick()
        // The positive button confirms the pick, and the idle after it lets the choice reach the
        // form before Save is clicked.
        sheet.findViewById<View>(R.id.button_positive)!!.performClick()
        ShadowLooper.idleMainLooper()
        save.performClick()
        GroupsOnStandIn.idleUntil { activity.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val server = GroupsOnStandIn.serverGroup(group.id)
        val per = server["members"].asJsonArray.map { it.asJsonObject }.single { it["firstName"]?.asString == "Per" }
        assertEquals("per@example.org", per["email"].asString)
        // Per's only role must be the id of the first role in the group's list, which is the row
        // tapped in the sheet.
        assertEquals(server["roles"].asJsonArray[0].asJsonObject["id"], per["roles"].asJsonArray.single())
    }
}
