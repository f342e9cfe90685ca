package com.bellenor.view.activities

import android.view.View
import android.widget.EditText
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.model.dao.DaoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/** Editing an admin as the admins list opens it: the new e-mail is saved on the server and the admin keeps the role. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditAdminActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun saveChangesTheAdminsEmail() {
        val group = GroupsOnStandIn.newAdminGroup()
        // Uses the id of the group's first role on the server, so the member is created holding
        // exactly that role.
        val role = GroupsOnStandIn.serverGroup(group.id)["roles"].asJsonArray[0].asJsonObject["id"].asString
        val admin = GroupsOnStandIn.addMember(group.id, "Per", "Dahl", "per@example.org", setOf(role))
        // The membership comes from the local group store; the !! fails the test at this point if
        // the group is not stored locally.
        val membership = DaoManager.groupDao.get(group.id, -1)!!.getMembership(admin)
        val intent = EditAdminActivity.createIntent(RuntimeEnvironment.getApplication(), membership, false, true)
        val activity = Robolectric.buildActivity(EditAdminActivity::class.java, intent).setup().get()
        val save = activity.requireViewById<View>(R.id.efab_button)
        val email = activity.requireViewById<EditText>(R.id.email_editor)
        GroupsOnStandIn.idleUntil { save.isEnabled }  // once the group has loaded
        assertEquals("per@example.org", email.text.toString())

        email.setText("per.dahl@example.org")
        // The condition never holds, so this call only idles, letting the edited text be handled
        // before Save is tapped.
        GroupsOnStandIn.idleUntil(1) { false }
        save.performClick()
        GroupsOnStandIn.idleUntil { activity.isFinishing }

        // The latest toast goes into the failure message, so a save the screen refused shows its
        // reason.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        // single() also fails if the server lists the admin twice or not at all.
        val per = GroupsOnStandIn.serverGroup(group.id)["members"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == admin }
        assertEquals("per.dahl@example.org", per["email"].asString)
        // single() requires the admin to hold exactly one role after saving: the original role,
        // neither dropped nor duplicated.
        assertEquals(role, per["roles"].asJsonArray.single().asString)
    }
}
