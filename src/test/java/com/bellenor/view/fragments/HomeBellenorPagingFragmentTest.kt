package com.bellenor.view.fragments

import androidx.fragment.app.Fragment
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.group.EditedGuardian
import com.bellenor.sdk.domain.usecase.group.AddGuardianUseCase
import com.bellenor.sdk.domain.usecase.bellenor.UpdateBellenorUseCase
import com.bellenor.sdk.ui.model.UiBellenorListEntry
import com.bellenor.view.activities.GroupsOnStandIn
import com.bellenor.view.activities.HomeUnansweredSpondsActivity
import com.bellenor.view.activities.MainActivity
import com.bellenor.view.activities.newEventInNewGroup
import com.bellenor.view.activities.waitFor
import com.google.gson.JsonParser
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Home (job 22): my upcoming events (not one that ended), none with match info or subgroups, are listed on the home's events tab and on the unanswered screen,
 * and so is one that another member made for my ward (a child I am the guardian of) alone.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeBellenorPagingFragmentTest {

    @After
    fun stop() {
        ScreenDriver.stopApp()
        ScreenDriver.renewWorkManager()  // the next tests' apps make their own, as without the sync flow
    }

    @Test
    fun myUpcomingEventsAreListedOnHomeAndAsUnanswered() {
        ScreenDriver.startApp()
        ScreenDriver.withSyncFlow()  // the upcoming events come through it
        val email = ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
        runBlocking(Dispatchers.IO) {
            newEventInNewGroup("Practice")
            newEventInNewGroup("Regatta")
            // one that ended last month is not upcoming
            val past = newEventInNewGroup("Last regatta")
            UpdateBellenorUseCase(past.id, EditableBellenor(past).apply { startTime -= 30.days; endTime -= 30.days }.buildResult())()
        }
        val group = GroupsOnStandIn.newAdminGroup()
        val liv = GroupsOnStandIn.addMember(group.id, "Liv", "Berg")
        runBlocking(Dispatchers.IO) { AddGuardianUseCase(group.id, liv, EditedGuardian(null, "Ada", "Berg", null, email))() }
        val start = Instant.now().plus(2, ChronoUnit.DAYS)
        GroupsOnStandIn.OtherPerson("Kari", "Coach").call("POST", "core/v1/sponds", JsonParser.parseString(
            """{"heading":"Cup","startTimestamp":"$start","endTimestamp":"${start.plus(2, ChronoUnit.HOURS)}","recipients":{"group":{"id":"${group.id}"},"groupMembers":["$liv"]}}"""))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentById(R.id.container)!!
        val upcoming = listOf("Cup", "Practice", "Regatta")
        val events = { listed(home.childFragmentManager.fragments.filterIsInstance<HomeBellenorPagingFragment>().single()) }
        // Waits for the names, not a count: the upcoming events stored before the home opens can be three of an earlier sync
        // (with "Last regatta", still upcoming then) until the home's own refresh replaces them.
        waitFor { events().sorted() == upcoming }
        assertEquals(upcoming, events().sorted())

        val unanswered = Robolectric.buildActivity(HomeUnansweredSpondsActivity::class.java).setup().get()
        val fragment = unanswered.supportFragmentManager.findFragmentById(R.id.container)!!
        waitFor { listed(fragment).sorted() == upcoming }
        assertEquals(upcoming, listed(fragment).sorted())
    }

    /** The headings of the events a paging list holds. */
    private fun listed(list: Fragment): List<String> =
        (list as BellenorPagingFragment).pagingAdapter?.snapshot()?.items.orEmpty()
            .filterIsInstance<UiBellenorListEntry.Item>().map { it.overview.heading }
}
