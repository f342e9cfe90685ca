/*
 * Walks the approval of a join request into a subgroup from end to end. The test builds a group
 * with two subgroups and has another person ask to join through the group's signup code, with
 * "Berg" as the request's last name. It then hands ApproveMemberRequestToSubgroupsActivity a
 * MembershipRequest carrying the server's request id. After ticking Juniors and pressing Next, it
 * checks on the server that no request is left and that the new member is in Juniors alone.
 * Finally it waits for a shown "Nora Berg" row on GroupMembersActivity.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.widget.ListView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.model.entities.MembershipRequest
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.view.widgets.CheckView
import com.google.gson.JsonObject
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * Approving someone who asked to join by the group's code, as the members list opens it for a group with subgroups:
 * the subgroup ticked by a tap on its row, Next approves the request on the server and the new member joins that subgroup, and shows on the members list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ApproveMemberRequestToSubgroupsActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun nextApprovesTheRequestIntoThePickedSubgroup() {
        val group = GroupsOnStandIn.newAdminGroup()
        // The repository calls run on Dispatchers.IO while runBlocking holds the test until they
        // return; Juniors is kept for its id.
        val juniors = runBlocking(Dispatchers.IO) { SdkKoin.get<GroupRepository>().createSubgroup(group.id, NewSubgroup("Juniors", 0xff00ff00.toInt())) }
        runBlocking(Dispatchers.IO) { SdkKoin.get<GroupRepository>().createSubgroup(group.id, NewSubgroup("Seniors", 0xff0000ff.toInt())) }
        val joiner = GroupsOnStandIn.OtherPerson("Nora", "Lie")
        // The request goes through the signup code the server gave the group, read back from the
        // group's stored JSON.
        val code = GroupsOnStandIn.serverGroup(group.id)["signupCode"].asString
        val asked = joiner.call("POST", "core/v1/groupSignupCode/$code/requestMembership", JsonObject().apply { add("profile", JsonObject().apply { addProperty("lastName", "Berg") }) }).asJsonObject
        runBlocking(Dispatchers.IO) { SdkKoin.get<GroupRepository>().refreshGroup(group.id) }  // as the members list does on opening
        // Only gid and groupGid tie this object to the server's request; the names on it are "Nora
        // Lie", not the "Berg" sent with the request.
        val request = MembershipRequest().apply {
            gid = asked["id"].asString
            groupGid = group.id
            profile = MembershipRequest.Profile().apply { firstName = "Nora"; lastName = "Lie" }
        }

        val intent = ApproveMemberRequestToSubgroupsActivity.createIntent(RuntimeEnvironment.getApplication(), request)
        val activity = Robolectric.buildActivity(ApproveMemberRequestToSubgroupsActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<ListView>(android.R.id.list)
        // Waits for both items and both row views, so the row to be tapped has been laid out.
        GroupsOnStandIn.idleUntil { list.count == 2 && list.childCount == 2 }
        // Finds Juniors by name, since the test does not fix the order of the two subgroups in the
        // adapter.
        val row = (0 until list.count).single { (list.getItemAtPosition(it) as Subgroup).name == "Juniors" }
        // getChildAt counts from the first visible row, so the adapter position is shifted by
        // firstVisiblePosition; when that is 0, the two indexes match.
        fingerTap(list.getChildAt(row - list.firstVisiblePosition))
        // The tick must show before Next is pressed, so the approval goes out with Juniors picked.
        GroupsOnStandIn.idleUntil { list.getChildAt(row - list.firstVisiblePosition).requireViewById<CheckView>(R.id.icon_check).isChecked() }
        activity.requireViewById<View>(R.id.efab_button).performClick()
        GroupsOnStandIn.idleUntil { activity.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val server = GroupsOnStandIn.serverGroup(group.id)
        assertEquals(0, server["membershipRequests"].asJsonArray.size())
        val nora = server["members"].asJsonArray.map { it.asJsonObject }.single { it["firstName"]?.asString == "Nora" }
        // single() also asserts that the member is in one subgroup only.
        assertEquals(juniors.id, nora["subGroups"].asJsonArray.single().asString)
        assertEquals("Berg", nora["lastName"].asString)  // the name on the request, not the account's
        // The list stands over MainActivity, whose start has the legacy screens' data hear the SDK's changes (EventCenter).
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val members = Robolectric.buildActivity(GroupMembersActivity::class.java,
            GroupMembersActivity.createIntent(RuntimeEnvironment.getApplication(), group.id, null)).setup().visible().get()
        val rows = ArrayList<View>()
        // Each round clears the list and searches the whole window again, because rows may be
        // rebuilt as data arrives; a match must be shown, not just present.
        GroupsOnStandIn.idleUntil { rows.clear(); members.window.decorView.findViewsWithText(rows, "Nora Berg", View.FIND_VIEWS_WITH_TEXT); rows.any { it.isShown } }
        assertTrue("the new member is listed", rows.any { it.isShown })
    }
}
