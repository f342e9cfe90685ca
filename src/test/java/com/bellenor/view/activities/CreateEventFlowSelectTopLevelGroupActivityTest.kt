/*
 * Drives the first two screens of event creation under Robolectric. A group is made through
 * GroupRepository, the top-level group list is built, and the row holding that group is tapped.
 * The started intent is then followed into the event-type screen, where the one-date option must
 * start the recipients screen. The group id has to travel through both intents under the group_gid
 * extra. Each test needs the app signed up and started in start(), and stop() shuts it down
 * afterwards.
 */
package com.bellenor.view.activities

import android.view.View
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import kotlinx.coroutines.Dispatchers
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

/** Creating an event starts with my group: picking it, then "one date", leads to the recipients of that group for an event. */
@RunWith(RobolectricTestRunner::class)
class CreateEventFlowSelectTopLevelGroupActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun pickedGroupLeadsToItsRecipientsForAnEvent() {
        // The group is created on the IO dispatcher and blocked on, so it exists before the list
        // screen is built and starts loading.
        val group = runBlocking(Dispatchers.IO) {
            SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Rowers", activity = "rowing"))
        }
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CreateEventFlowSelectTopLevelGroupActivity::class.java,
            CreateEventFlowSelectTopLevelGroupActivity.createIntent(app)).setup().get()
        val list = activity.listView!!
        // The list fills asynchronously. Rows are matched by groupId, not by position, and items
        // that are not UiGroupSummaryItem drop out through the safe cast.
        waitFor(100) { (0 until list.adapter.count).any { (list.getItemAtPosition(it) as? UiGroupSummaryItem)?.groupId == group.id } }
        // single fails when the group shows up in no row or in more than one.
        val row = (0 until list.adapter.count).single { (list.getItemAtPosition(it) as? UiGroupSummaryItem)?.groupId == group.id }
        // The shadow list has to lay out its rows before performItemClick can tap one.
        shadowOf(list).populateItems()
        shadowOf(list).performItemClick(row)

        val typeIntent = shadowOf(activity).nextStartedActivity
        assertEquals(CreateEventFlowSelectBellenorTypeActivity::class.java.name, typeIntent.component!!.className)
        assertEquals(group.id, typeIntent.getStringExtra("group_gid"))
        // The next screen is built from the intent the list started, so it gets exactly the extras
        // the list put there.
        val typeScreen = Robolectric.buildActivity(CreateEventFlowSelectBellenorTypeActivity::class.java, typeIntent).setup().get()
        typeScreen.requireViewById<View>(R.id.bellenor_type_one_date).performClick()

        val recipients = shadowOf(typeScreen).nextStartedActivity
        assertEquals(CreateEventFlowSelectGroupRecipientsActivity::class.java.name, recipients.component!!.className)
        assertEquals(group.id, recipients.getStringExtra("group_gid"))
    }
}
