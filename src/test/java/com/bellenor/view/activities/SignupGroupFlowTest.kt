package com.bellenor.view.activities

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.view.helper.SignupGroupFlowLauncher
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * Joining someone else's group by its code, as the groups tab's "enter code" opens it: the code, "request membership", the
 * name as I enter it, Next; the group on the server holds my request with that name, and the flow ends with the group's name.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignupGroupFlowTest {
    /**
     * Joined with an id name to form the full test tag a node carries; for example, id +
     * "code_editor" gives "com.bellenor.bellenor:id/code_editor".
     */
    private val id = "com.bellenor.bellenor:id/"

    /**
     * Kept so teardown can end the host's lifecycle. It stays null when a test fails before
     * building the host, and the safe calls then skip it.
     */
    private var hostController: ActivityController<ComposeHostActivity>? = null

    @After
    fun stop() {
        // The host is destroyed first, and only then is the app signed out.
        hostController?.pause()?.stop()?.destroy()
        ScreenDriver.stopSignedIn()
    }

    @Test
    fun requestWithTheEnteredNameReachesTheGroup() {
        val email = ScreenDriver.signUpInStartedApp()
        val owner = GroupsOnStandIn.OtherPerson("Kari", "Holm")
        val group = owner.call("POST", "core/v1/group", JsonParser.parseString("""{"name":"Rowers","type":1,"activity":"rowing"}""")).asJsonObject
        val intent = SignupGroupFlowLauncher.createEnterCodeIntent(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(ComposeHostActivity::class.java, intent).setup().also { hostController = it }.get()
        val screen = ScreenDriver(host)
        // Within the tagged code editor, single() picks the one child that offers a SetText
        // action, and fails unless exactly one does; the code is typed into that child.
        screen.type(screen.tagged(id + "code_editor").children.single { SemanticsActions.SetText in it.config }, group["signupCode"].asString)
        screen.click(screen.tagged(id + "button_request_membership"))
        screen.click(screen.tagged(id + "name_row"))
        screen.type(screen.tagged(id + "first_name_editor"), "Adele")
        screen.type(screen.tagged(id + "last_name_editor"), "Strand")
        screen.click(screen.tagged(id + "efab_button"))  // done with the name
        // The same tagged button is tapped again, now on the next step.
        screen.click(screen.tagged(id + "efab_button"))  // next: no member of that name, so the request goes
        // Keeps running main-thread work until the host finishes.
        GroupsOnStandIn.idleUntil { host.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), host.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        assertEquals("Rowers", shadowOf(host).resultIntent.getStringExtra("group_name"))
        // single() requires exactly one membership request on the server's copy of the group.
        val profile = GroupsOnStandIn.serverGroup(group["id"].asString)["membershipRequests"].asJsonArray.single().asJsonObject["profile"].asJsonObject
        assertEquals("Adele Strand", profile["firstName"].asString + " " + profile["lastName"].asString)
        assertEquals(email, profile["email"].asString)
    }

    @Test
    fun customFieldValueReachesTheGroup() {
        ScreenDriver.signUpInStartedApp()
        val owner = GroupsOnStandIn.OtherPerson("Kari", "Holm")
        val group = owner.call("POST", "core/v1/group", JsonParser.parseString("""{"name":"Rowers","type":1,"activity":"rowing"}""")).asJsonObject
        // The owner defines a text field that members can fill in. Its id forms both the tag of
        // its row on the form and its key under the request's fieldValues.
        val field = owner.call("POST", "core/v1/group/${group["id"].asString}/fieldDefs",
            JsonParser.parseString("""{"name":"Shirt size","type":"TEXT","permission":"ADMINS_AND_ALL_MEMBERS"}""")).asJsonObject
        val intent = SignupGroupFlowLauncher.createEnterCodeIntent(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(ComposeHostActivity::class.java, intent).setup().also { hostController = it }.get()
        val screen = ScreenDriver(host)
        screen.type(screen.tagged(id + "code_editor").children.single { SemanticsActions.SetText in it.config }, group["signupCode"].asString)
        screen.click(screen.tagged(id + "button_request_membership"))
        // The field's row carries a tag ending in its server id, so the test can find this exact
        // field on the form.
        screen.click(screen.tagged(id + "custom_member_field_" + field["id"].asString))  // the group's field on the form
        screen.type(screen.tagged(id + "custom_member_field_editor"), "XL")
        screen.click(screen.tagged(id + "efab_button"))  // done with the field
        screen.click(screen.tagged(id + "efab_button"))  // next: the request goes
        GroupsOnStandIn.idleUntil { host.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), host.isFinishing)
        val request = GroupsOnStandIn.serverGroup(group["id"].asString)["membershipRequests"].asJsonArray.single().asJsonObject
        assertEquals("XL", request["fieldValues"].asJsonObject[field["id"].asString].asString)
    }

    @Test
    fun coreFieldKeptForAdminsIsLeftOffTheForm() {
        ScreenDriver.signUpInStartedApp()
        val owner = GroupsOnStandIn.OtherPerson("Kari", "Holm")
        val group = owner.call("POST", "core/v1/group", JsonParser.parseString("""{"name":"Rowers","type":1,"activity":"rowing"}""")).asJsonObject
        // Restricts the core date-of-birth field to club and group admins, so a joining member's
        // form should not show it.
        owner.call("PUT", "core/v1/group/${group["id"].asString}/fieldDefs/permissions/field_member_dob", JsonParser.parseString("""{"permission":"CLUB_AND_GROUP_ADMIN"}"""))
        val intent = SignupGroupFlowLauncher.createEnterCodeIntent(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(ComposeHostActivity::class.java, intent).setup().also { hostController = it }.get()
        val screen = ScreenDriver(host)
        screen.type(screen.tagged(id + "code_editor").children.single { SemanticsActions.SetText in it.config }, group["signupCode"].asString)
        screen.click(screen.tagged(id + "button_request_membership"))

        screen.tagged(id + "gender_row")  // members may set their gender: the form asks for it
        // Searches the form for the localized date-of-birth label and expects nothing, which shows
        // that the restricted field's row is absent.
        assertNull("only admins set the date of birth", screen.text(host.getString(R.string.general_date_of_birth)))
    }
}
