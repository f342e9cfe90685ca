/*
 * Sets up an invitation by acting as another person through GroupsOnStandIn.OtherPerson, who
 * creates a group over the core REST paths and adds a member with my e-mail. The invite is then
 * refreshed, read from GroupRepository and put into ConfirmGroupInviteActivity's intent. Each test
 * clicks Next and lets GroupsOnStandIn.idleUntil run the app until the screen finishes. The
 * outcome is checked in the activity's result and in the group or profile as the server holds
 * them. invitedMember finds my entry among the group's members by e-mail.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import com.bellenor.compose.ScreenDriver
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.profile.UpdateMyBirthdayUseCase
import com.bellenor.bellenor.R
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Answering an invitation (someone added me to their group by my e-mail) as the groups tab opens it: Join is refused
 * while my birth date is unknown; with it known, Join makes me the invited member on the server and returns the group.
 * Joining an English cricket group as an adult then asks whether to share my information with its sports body.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConfirmGroupInviteActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
    }

    @After
    fun stop() = ScreenDriver.stopSignedIn()

    @Test
    fun joinNeedsMyBirthDateThenMakesMeTheInvitedMember() {
        val coach = GroupsOnStandIn.OtherPerson("Kim", "Holm")
        // The new group's id is read from the creation response and used in every later path.
        val group = coach.call("POST", "core/v1/group", JsonObject().apply { addProperty("name", "Choir"); addProperty("activity", "choir") }).asJsonObject["id"].asString
        coach.call("POST", "core/v1/group/$group/members", JsonObject().apply {
            addProperty("firstName", "Ada"); addProperty("lastName", "Berg"); addProperty("email", Me.email)
        })
        val repository = SdkKoin.get<GroupRepository>()
        // refreshGroupInvites runs first, so the invite just made is in the repository when
        // queryGroupInvite looks it up.
        val invite = runBlocking(Dispatchers.IO) { repository.refreshGroupInvites(); repository.queryGroupInvite(group) }
        assertNotNull(invite)
        val intent = ConfirmGroupInviteActivity.createIntent(RuntimeEnvironment.getApplication(), invite!!)

        val refused = Robolectric.buildActivity(ConfirmGroupInviteActivity::class.java, intent).setup().get()
        refused.requireViewById<View>(R.id.button_next).performClick()
        // The condition is never true, so this call only gives the app time to react before the
        // checks below.
        GroupsOnStandIn.idleUntil(1) { false }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(refused.isFinishing)
        // No "profile" on my member entry shows that the refused Join linked nothing on the
        // server.
        assertFalse(invitedMember(coach, group).has("profile"))

        // The birth date is stored through its use case. A new activity is then built from the
        // same intent for the second try.
        runBlocking(Dispatchers.IO) { UpdateMyBirthdayUseCase("1990-05-17")() }
        val activity = Robolectric.buildActivity(ConfirmGroupInviteActivity::class.java, intent).setup().get()
        activity.requireViewById<View>(R.id.button_next).performClick()
        GroupsOnStandIn.idleUntil { activity.isFinishing }

        // The latest toast goes into the message, so a failed join shows what the screen said.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(group, shadowOf(activity).resultIntent.getStringExtra("group_gid"))
        // Joining links my profile id to the entry the coach made for my e-mail.
        assertEquals(Me.profileId, invitedMember(coach, group)["profile"].asJsonObject["id"].asString)
    }

    @Test
    fun joiningACricketGroupInEnglandAsksToShareMyInformationAndSavesTheAnswer() {
        val coach = GroupsOnStandIn.OtherPerson("Kim", "Holm")
        val group = coach.call("POST", "core/v1/group", JsonObject().apply {
            // The cricket activity with country code GBR sets up the sharing case, and the birth
            // date set below makes me an adult.
            addProperty("name", "Cricketers"); addProperty("activity", "cricket"); addProperty("countryCode", "GBR")
        }).asJsonObject["id"].asString
        coach.call("POST", "core/v1/group/$group/members", JsonObject().apply {
            addProperty("firstName", "Ada"); addProperty("lastName", "Berg"); addProperty("email", Me.email)
        })
        // The birth date is set before the invite is read here, so the first Join is not refused.
        runBlocking(Dispatchers.IO) { UpdateMyBirthdayUseCase("1990-05-17")() }
        val repository = SdkKoin.get<GroupRepository>()
        val invite = runBlocking(Dispatchers.IO) { repository.refreshGroupInvites(); repository.queryGroupInvite(group) }!!
        val activity = Robolectric.buildActivity(ConfirmGroupInviteActivity::class.java,
            ConfirmGroupInviteActivity.createIntent(RuntimeEnvironment.getApplication(), invite)).setup().get()
        activity.requireViewById<View>(R.id.button_next).performClick()
        GroupsOnStandIn.idleUntil { activity.isFinishing }

        // After finishing, the activity has also started ComposeHostActivity, which hosts the
        // sharing question.
        val consent = shadowOf(activity).nextStartedActivity
        assertEquals(ComposeHostActivity::class.java.name, consent.component!!.className)
        val host = Robolectric.buildActivity(ComposeHostActivity::class.java, consent).setup()
        // The host is taken through pause, stop and destroy in finally, so its lifecycle ends even
        // when the click or the wait fails.
        try {
            val screen = ScreenDriver(host.get())
            screen.click(screen.tagged("com.bellenor.bellenor:id/btn_share"))
            GroupsOnStandIn.idleUntil { host.get().isFinishing }
            assertTrue(host.get().isFinishing)
        } finally {
            host.pause().stop().destroy()
        }
        // The saved answer is read from the raw profile JSON under optionalSettings.
        val mine = runBlocking(Dispatchers.IO) { HttpClient.call(ServiceCore.controller.httpGet("Test", "core/v1/profile").build()).json().asJsonObject }
        assertTrue(mine["optionalSettings"].asJsonObject["ecbCommunicationConsentGiven"].asBoolean)
    }

    private fun invitedMember(coach: GroupsOnStandIn.OtherPerson, group: String): JsonObject =
        coach.call("GET", "core/v1/group/$group", null).asJsonObject["members"].asJsonArray.map { it.asJsonObject }.single { it["email"]?.asString == Me.email }
}
