/*
 * Walks the create-group flow in a ComposeHostActivity, started the way the Groups tab's add
 * button starts it, then checks the group as the server stored it. ScreenDriver drives Compose
 * nodes by test tag and by text. The flow ends by starting home with an onboarding_result and the
 * new group_gid. That id is the only link from the UI back to the server record read through
 * GroupsOnStandIn.serverGroup. hostController is kept so stop() can tear the host down even when
 * the test fails partway, before the signed-in session is stopped.
 */
package com.bellenor.view.activities

import android.app.Application
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.model.OnboardingResult
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.view.activities.flows.CreateGroupFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication

/** Groups tab > add > Group, its name, an activity and an age group (children), then Create group: the server holds the group with me as its admin, and home opens on it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CreateGroupFlowTest {
    /**
     * Test tags carry the full resource-id prefix, so each tag is this prefix plus the id name,
     * for example id + "name_editor".
     */
    private val id = "com.bellenor.bellenor:id/"

    private var hostController: ActivityController<ComposeHostActivity>? = null

    @After
    fun stop() {
        // hostController is null when the test failed before the host was built. Otherwise the
        // host is paused, stopped and destroyed, in lifecycle order.
        hostController?.pause()?.stop()?.destroy()
        ScreenDriver.stopSignedIn()
    }

    @Test
    fun createsTheGroupWithMeAsAdmin() {
        ScreenDriver.signUpInStartedApp()
        val app: Application = RuntimeEnvironment.getApplication()
        val intent = CreateGroupFlow.getCreateGroupFlowStartIntent(app, CreateGroupFlow.Entrance.GROUPS_ADD_BUTTON)
        val host = Robolectric.buildActivity(ComposeHostActivity::class.java, intent).setup().also { hostController = it }.get()
        val screen = ScreenDriver(host)
        screen.click(screen.tagged(id + "org_item_group"))
        screen.type(screen.tagged(id + "name_editor"), "Rowers")
        screen.click(screen.tagged(id + "efab_next"))
        // The activity choice is found by its label, the emoji followed by the localized football
        // name. The !! turns a missing label into a failure here.
        screen.click(screen.awaitText("⚽ " + app.getString(R.string.group_activity_football))!!)
        screen.click(screen.tagged(id + "age_children"))
        screen.click(screen.awaitText(app.getString(R.string.general_action_create_group))!!)
        screen.until { shadowOf(host).peekNextStartedActivity() != null }  // once the server has made the group

        val home = shadowOf(host).nextStartedActivity
        assertEquals(OnboardingResult.GROUP_CREATED.name, home.getStringExtra("onboarding_result"))  // home opens the new group
        val groupId = home.getStringExtra("group_gid")!!
        val group = GroupsOnStandIn.serverGroup(groupId)
        assertEquals("Rowers", group["name"].asString)
        assertEquals("football", group["activity"].asString)
        // The server stores the age group as the GroupType's protocol integer, so CHILDREN is
        // compared through toProtocolInt.
        assertEquals(GroupType.CHILDREN.toProtocolInt(), group["type"].asInt)
        val members = group["members"].asJsonArray
        assertEquals(1, members.size())
        val me = members[0].asJsonObject
        assertEquals(Me.profileId, me["profile"].asJsonObject["id"].asString)
        // Admin rights are checked by matching my first role id against the id of the group's
        // first role, so this depends on the order the server returns roles in.
        assertEquals(group["roles"].asJsonArray[0].asJsonObject["id"], me["roles"].asJsonArray[0])
        // Creating the group also finishes the host flow.
        assertTrue(host.isFinishing)
    }
}
