/*
 * Starts the first screen of each duplicate flow from prepared data and checks the Intent it
 * starts once a group is picked: the activity class, the id recorded as the clone source, and the
 * copy carried as large data. PostJobsOnStandIn.start and stop wrap each test and provide the
 * groups. The event test waits for the wanted group in the list adapter and clicks it through the
 * list's shadow. The series test taps the row's view with fingerTap, so it first needs that row
 * laid out on screen. In both tests the next Intent is read from the picking activity's shadow;
 * the next screen is never launched.
 */
package com.bellenor.view.activities

import android.app.Application
import android.widget.ListView
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.model.series.EditableSeries
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.ui.navigation.getLargeData
import com.bellenor.view.activities.flows.CloneBellenorFlow
import com.bellenor.view.activities.flows.CloneSeriesFlow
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Duplicating an event as its page's "duplicate" opens the flow: the group picked takes the copy on to recipient selection;
 * a series for one subgroup, duplicated with new recipients into another group, goes on to that group's members without the subgroup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloneBellenorFlowTest {

    @Before
    fun start() = PostJobsOnStandIn.start()

    @After
    fun stop() = PostJobsOnStandIn.stop()

    @Test
    fun pickedGroupTakesTheCopyToRecipients() {
        val rowers = PostJobsOnStandIn.group("Rowers")
        val juniors = PostJobsOnStandIn.group("Junior rowers")
        val event = runBlocking(Dispatchers.IO) {
            // The event is created in Rowers; picking Junior rowers must move the copy there and
            // keep the Training heading.
            SdkKoin.get<BellenorRepository>().createBellenor(EditableBellenor().apply { groupId = rowers.id; heading = "Training" }.buildResult()).bellenor
        }
        val intent = CloneBellenorFlowSelectTopLevelGroupActivity.createIntent(RuntimeEnvironment.getApplication(), event)
        val groups = Robolectric.buildActivity(CloneBellenorFlowSelectTopLevelGroupActivity::class.java, intent).setup().get()
        val list = groups.requireViewById<ListView>(android.R.id.list)
        var row = -1
        // Polls the adapter for the Junior rowers row. row stays -1 until the group list has
        // loaded, and the looper is idled between tries.
        for (i in forAMinute()) {
            row = (0 until list.adapter.count).firstOrNull { (list.adapter.getItem(it) as? UiGroupSummaryItem)?.groupId == juniors.id } ?: -1
            if (row >= 0) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        shadowOf(list).populateItems()  // the rows laid out, for the tap
        shadowOf(list).performItemClick(row)

        val next = shadowOf(groups).nextStartedActivity
        assertEquals(CloneBellenorFlowSelectGroupRecipientsActivity::class.java.name, next.component!!.className)
        // getCloneFrom reads back from the Intent the id of the event being duplicated.
        assertEquals(event.id, CloneBellenorFlow.getCloneFrom(next))
        // The copy is read through getLargeData under serializable_bellenor; only its group is
        // expected to differ from the source.
        val copy = next.getLargeData<EditableBellenor>("serializable_bellenor")!!
        assertEquals(juniors.id to "Training", copy.groupId to copy.heading)
    }

    @Test
    fun aSeriesCopiedIntoAnotherGroupLeavesTheFirstGroupsSubgroupBehind() {
        val rowers = PostJobsOnStandIn.group("Rowers")
        val scullers = PostJobsOnStandIn.group("Scullers")
        val (event, series) = runBlocking(Dispatchers.IO) {
            // Juniors is a subgroup of Rowers. The series is addressed to it and to the only
            // member of Rowers; single fails if the group has no member or several.
            val juniors = SdkKoin.get<GroupRepository>().createSubgroup(rowers.id, NewSubgroup("Juniors", 1)).id
            val memberId = SdkKoin.get<GroupApi>().getGroup(rowers.id).members!!.single().id
            val made = SdkKoin.get<SeriesRepository>().createSeries(EditableSeries().apply { groupId = rowers.id; heading = "Weekly training"; subgroupIds = setOf(juniors); respondentIds = setOf(memberId) }.buildResult())
            // the event page's event and its series, as the page loads them
            val eventId = SdkKoin.get<BellenorApi>().getSponds(100, false, rowers.id, null, null, null, null, null, null, false, false, false, false).first().id
            // Each is refreshed by id before it is queried, and the !! fails the test if a query
            // returns nothing.
            SdkKoin.get<BellenorRepository>().refreshBellenor(eventId)
            SdkKoin.get<SeriesRepository>().refreshSeries(made.id)
            SdkKoin.get<BellenorRepository>().queryBellenor(eventId)!! to SdkKoin.get<SeriesRepository>().querySeries(made.id)!!
        }
        val intent = CloneSeriesFlowSelectTopLevelGroupActivity.createIntent(RuntimeEnvironment.getApplication(), event, series)
        val groups = Robolectric.buildActivity(CloneSeriesFlowSelectTopLevelGroupActivity::class.java, intent).setup().get()
        val list = groups.requireViewById<ListView>(android.R.id.list)
        // row() searches the list's items again on every call, so it finds the Scullers row once
        // it has loaded, and returns null until then.
        fun row() = (0 until list.count).firstOrNull { (list.getItemAtPosition(it) as? UiGroupSummaryItem)?.groupId == scullers.id }
        // Waits until the row is loaded and among the attached children: its position minus
        // firstVisiblePosition must fall in 0 until childCount. For example, with first visible
        // position 2 and 5 children, position 4 is child 2. Otherwise getChildAt would have no
        // view to tap.
        waitFor { row()?.let { it - list.firstVisiblePosition in 0 until list.childCount } == true }
        // Unlike the event test, the row's own view is tapped with fingerTap instead of using the
        // shadow's performItemClick.
        fingerTap(list.getChildAt(row()!! - list.firstVisiblePosition))
        GroupsOnStandIn.idleUntil { shadowOf(groups).peekNextStartedActivity() != null }  // the list's click comes after the press shows

        val next = shadowOf(groups).nextStartedActivity
        assertEquals(CloneSeriesFlowSelectGroupMembersActivity::class.java.name, next.component!!.className)
        assertEquals(series.id, CloneSeriesFlow.getCloneFrom(next))
        val copy = next.getLargeData<EditableSeries>("serializable_series")!!
        // The copy lands in Scullers with no subgroups: the Juniors subgroup of Rowers is dropped,
        // so an empty set is expected.
        assertEquals(scullers.id to emptySet<String>(), copy.groupId to copy.subgroupIds)
    }
}
