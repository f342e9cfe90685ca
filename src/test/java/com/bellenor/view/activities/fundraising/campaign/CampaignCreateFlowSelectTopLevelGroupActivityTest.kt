/*
 * Covers the start of campaign creation in three tests. The create menu passes the picked template
 * to CampaignCreateFlowSelectTopLevelGroupActivity. An adult picking a group reaches step 1. A
 * user with no date of birth is sent, through a dialog, to SendTipMessageActivity. Setup opens the
 * database, initializes WorkManager once, signs up, starts ConfigManager, creates a campaign and
 * syncs fundraising availability. Teardown stops ConfigManager and resets the session profile
 * before stopping SdkOnStandIn. pickerWithGroup builds the group and the picker for the last two
 * tests, which differ only in the date of birth.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import androidx.work.Configuration
import androidx.work.WorkManager
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.data.network.api.ProfileApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.config.ConfigManager
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.repository.FundraisingAvailabilityRepository
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.view.activities.SendTipMessageActivity
import com.bellenor.view.activities.flows.CreateCampaignFlow
import com.bellenor.view.activities.forAMinute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Starting a campaign: the fundraising tab's add button opens the create menu, which lists the server's campaign types and
 * passes the one picked on to the group picker; an adult picking their main group goes on to step 1 for it; a user of
 * unknown age may not create one and is offered to tip the contact person.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CampaignCreateFlowSelectTopLevelGroupActivityTest {

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        // WorkManager can be initialized only once per process, and test classes can share a
        // process, so the check skips a second initialize.
        if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        // As SpondroidSdk.start and the session sync: the stored fundraising availability applies to Me.
        ConfigManager.start()
        // The campaign is created before the availability sync runs, so the sync sees one campaign
        // on the server.
        CampaignOnStandIn.create()
        SdkKoin.get<FundraisingAvailabilityRepository>().sync()
    }

    @After
    fun stop() {
        ConfigManager.stop()
        SessionManager.myProfile = MyProfile.EMPTY
        SdkOnStandIn.stop()
        CoreDatabase.close()
    }

    /** Signs the user in as the session holds them, with [dateOfBirth], and opens the picker on their new group (no fundraising right); returns the picker and the group's row. */
    private fun pickerWithGroup(dateOfBirth: String?): Triple<CampaignCreateFlowSelectTopLevelGroupActivity, ListView, Int> {
        val group = runBlocking(Dispatchers.IO) {
            // The profile takes its id from ProfileApi, so it matches the server's user.
            // dateOfBirth is passed through unchanged, and null leaves the age unknown.
            SessionManager.myProfile = MyProfile(Profile(SdkKoin.get<ProfileApi>().getMyProfile().id, "Ada", "Berg"), MyProfile.Advanced(dateOfBirth = dateOfBirth))
            val groups = SdkKoin.get<GroupRepository>()
            val group = groups.createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Rowers", activity = "rowing"))
            // An admin without the fundraising right (the stand-in's creator role has it): only their age decides.
            val admin = groups.observeRoles(group.id).first().first { it.name == "Admin" }
            // The Admin role is given every GroupPermission except MANAGE_FUNDRAISERS. The groups
            // are then refreshed so the picker reads the changed role.
            groups.changeGroupRole(group.id, admin.roleId, null, GroupPermission.entries.toSet() - GroupPermission.MANAGE_FUNDRAISERS)
            groups.refreshGroups()
            group
        }
        val intent = CampaignCreateFlowSelectTopLevelGroupActivity.createIntent(RuntimeEnvironment.getApplication(), null, "NO")
        val activity = Robolectric.buildActivity(CampaignCreateFlowSelectTopLevelGroupActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<ListView>(android.R.id.list)
        var row = -1
        // Polls until the picker lists a UiGroupSummaryItem for the new group. row stays -1 if it
        // never appears, which makes the callers' clicks fail.
        for (i in forAMinute()) {
            row = (0 until list.count).firstOrNull { (list.getItemAtPosition(it) as? UiGroupSummaryItem)?.groupId == group.id } ?: -1
            if (row >= 0) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // A ListView creates child views only on layout. A fixed 480 by 2000 layout gives
        // performItemClick a real row view, where getChildAt would otherwise return null.
        list.measure(0, 0); list.layout(0, 0, 480, 2000)
        return Triple(activity, list, row)
    }

    @Test
    fun createMenuPassesThePickedTypeToTheGroupPicker() {
        // The country code NOR selects which campaign types the menu lists.
        runBlocking(Dispatchers.IO) {  // a user in Norway, whose campaign types the menu lists
            SessionManager.myProfile = MyProfile(Profile(SdkKoin.get<ProfileApi>().getMyProfile().id, "Ada", "Berg"), MyProfile.Advanced(countryCode = "NOR"))
        }
        val menu = Robolectric.buildActivity(CampaignCreateMenusActivity::class.java, CampaignCreateMenusActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val templates = menu.requireViewById<RecyclerView>(R.id.templates)
        var row: View? = null
        for (i in forAMinute()) {
            // Layout runs every round, because the RecyclerView creates children only on layout
            // and the server's templates can arrive between rounds.
            templates.measure(0, 0); templates.layout(0, 0, 480, 2000)
            // A row matches when any TextView inside it reads exactly "Chocolate sale".
            row = (0 until templates.childCount).map { templates.getChildAt(it) }.firstOrNull { it.findViewWithText("Chocolate sale") != null }
            if (row != null) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        row!!.performClick()
        ShadowLooper.idleMainLooper()

        val next = shadowOf(menu).nextStartedActivity
        assertEquals(CampaignCreateFlowSelectTopLevelGroupActivity::class.java.name, next.component?.className)
        // getCampaignTemplate reads the template back out of the started intent. Its id must be
        // the one behind the tapped row.
        assertEquals("chocolate", CreateCampaignFlow.getCampaignTemplate(next)!!.id)
    }

    /**
     * Depth-first search, starting with the view itself, for the first TextView whose text equals
     * the given string exactly. It returns null when none does.
     */
    private fun View.findViewWithText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewWithText(text) }
        else -> null
    }

    @Test
    fun pickingTheGroupOpensStepOneForIt() {
        val (activity, list, row) = pickerWithGroup("1990-05-01")

        // row minus firstVisiblePosition turns an adapter position into a child index, because
        // ListView children only cover visible rows. With the list laid out from the top,
        // firstVisiblePosition is 0, so position 3 is child 3.
        list.performItemClick(list.getChildAt(row - list.firstVisiblePosition), row, list.getItemIdAtPosition(row))

        ShadowLooper.idleMainLooper()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CampaignCreateFlowStep1Activity::class.java.name, next.component?.className)
        // The step-1 intent must carry the picked row's group id.
        assertEquals((list.getItemAtPosition(row) as UiGroupSummaryItem).groupId, CreateCampaignFlow.getGroupGid(next))
    }

    @Test
    fun userOfUnknownAgeIsSentToTipTheContactPerson() {
        val (activity, list, row) = pickerWithGroup(null)

        list.performItemClick(list.getChildAt(row - list.firstVisiblePosition), row, list.getItemIdAtPosition(row))
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below can
        // still take it.
        for (i in forAMinute()) {
            if (shadowOf(activity).peekNextStartedActivity() != null) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SendTipMessageActivity::class.java.name, next.component?.className)
        // The tip screen is aimed at the picked group through EXTRA_GROUP_GID.
        assertEquals((list.getItemAtPosition(row) as UiGroupSummaryItem).groupId, next.getStringExtra(SendTipMessageActivity.EXTRA_GROUP_GID))
    }
}
