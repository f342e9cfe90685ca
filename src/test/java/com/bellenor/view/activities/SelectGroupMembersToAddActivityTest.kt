/*
 * Builds an admin group with a Juniors subgroup through GroupsOnStandIn. Kari Nord is added as a
 * member and answers the group invitation from her own side. An event a day ahead is created for
 * the subgroup only. The member picker is opened for that subgroup, Kari's row is tapped and the
 * efab button pressed. The SelectGroupSpondsActivity it starts is built from the captured intent,
 * must list the event, and must finish once confirmed. The last check asks Kari's side for her
 * upcoming events.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.bellenor.CreateBellenorUseCase
import com.google.gson.JsonObject
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A subgroup's "Choose from the main group's members", as its members list opens it: a member ticked and added, the
 * subgroup's events they miss are offered to add them to, and Confirm invites them: each is among their upcoming events.
 */
@RunWith(RobolectricTestRunner::class)
class SelectGroupMembersToAddActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun addedMemberIsInvitedToTheSubgroupsEvents() {
        val app = RuntimeEnvironment.getApplication()
        val group = GroupsOnStandIn.newAdminGroup()
        // 0xff00ff00 exceeds Int.MAX_VALUE, so the literal is a Long, and toInt() gives the Int
        // the argument needs.
        val juniors = runBlocking(Dispatchers.IO) { SdkKoin.get<GroupRepository>().createSubgroup(group.id, NewSubgroup("Juniors", 0xff00ff00.toInt())) }
        val person = GroupsOnStandIn.OtherPerson("Kari", "Nord")
        GroupsOnStandIn.addMember(group.id, "Kari", "Nord", person.email)
        // Kari's own account sends an empty JSON object to the group's invitation path, so she
        // joins the main group before the picker opens.
        person.call("PUT", "core/v1/groups/group-invitations/${group.id}", JsonObject())
        val event = runBlocking(Dispatchers.IO) {
            CreateBellenorUseCase(EditableBellenor().apply {
                heading = "Junior cup"
                startTime += 1.days  // upcoming all through the test
                endTime += 1.days
                groupId = group.id
                // Only the subgroup is addressed, so Kari, a member of the main group, is not yet
                // among the event's recipients.
                recipients = EditedBellenor.Recipients(subgroupIds = setOf(juniors.id))
            }.buildResult())().bellenor
        }

        val add = Robolectric.buildActivity(SelectGroupMembersToAddActivity::class.java, SelectGroupMembersToAddActivity.createIntent(app, group.id, juniors.id)).setup().get()
        // find looks for the ListView by type under the decor view, and the !! fails the test if
        // there is none.
        val members = find(add.window.decorView, ListView::class.java)!!
        // Rows are matched by the text "Kari Nord" anywhere inside them, so the list's order does
        // not matter.
        waitFor(100) { rows(members).any { "Kari Nord" in texts(it) } }
        fingerTap(rows(members).first { "Kari Nord" in texts(it) })
        GroupsOnStandIn.idleUntil { add.requireViewById<View>(R.id.efab_button).isEnabled }  // the list clicks its row once the clock moves on
        fingerTap(add.requireViewById(R.id.efab_button))
        var next: Intent? = null
        // The started intent is read again on each wait round, since the start may happen after
        // the tap returns.
        waitFor { next = shadowOf(add).nextStartedActivity; next != null }
        assertEquals(SelectGroupSpondsActivity::class.java.name, next!!.component!!.className)
        val events = Robolectric.buildActivity(SelectGroupSpondsActivity::class.java, next).setup().get()
        waitFor(100) { "Junior cup" in texts(events.window.decorView) }
        fingerTap(events.requireViewById(R.id.efab_button))
        waitFor { events.isFinishing }

        assertTrue(events.isFinishing)
        // The event's id must be among those person.upcoming() returns, which shows that Confirm
        // invited her to it.
        assertTrue(event.id in person.upcoming())
    }

    /**
     * Only the attached children are returned, which for a ListView are the rows currently on
     * screen.
     */
    private fun rows(list: ListView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Texts are gathered depth first in view order; views that are neither TextViews nor groups
     * add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
