/*
 * UI tests for the groups tab of the home screen and a group's page, on an app signed up fresh per
 * test. Most of these screens draw with Compose, so two helpers at the end search the Compose
 * semantics trees under a view: one for a clickable node carrying a text, one for all nodes
 * showing a text. Each test builds its groups and events through the SDK or the server API first.
 * It then waits with GroupsOnStandIn.idleUntil until the wanted node or state shows up, and acts
 * on it through semantics actions, taps or view clicks.
 */
package com.bellenor.view.activities

import com.bellenor.compose.ScreenDriver
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.bellenor.bellenor.R
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.bellenor.CreateBellenorUseCase
import com.bellenor.text.Html
import com.bellenor.sdk.ui.model.UiBellenorListEntry
import com.bellenor.view.fragments.GroupBellenorPagingFragment
import com.bellenor.view.fragments.GroupsFragment
import com.google.gson.JsonParser
import java.util.Calendar
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.koin.core.component.get
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The groups tab of the home screen lists my groups; tapping one opens the group's page, titled with its name. The page's events
 * list the coming ones under Upcoming and the past ones under Past.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrowseGroupsTest {

    /**
     * Each test starts with a signed-up user in a running app; stop() ends the app after it.
     */
    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun tappingAGroupInTheGroupsTabOpensIt() {
        val group = GroupsOnStandIn.newAdminGroup("Rowers")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        // Switches MainActivity to the groups tab directly, without tapping the tab bar.
        main.onGroupsClick(null)
        // The card is kept in a var so the idleUntil lambda can store its last search result.
        var card: SemanticsNode? = null
        GroupsOnStandIn.idleUntil {
            card = clickable(main.window.decorView, "Rowers")
            card != null
        }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is GroupsFragment)
        assertNotNull("no card for the group", card)

        // Runs the card's own OnClick semantics action, the same handler a tap would reach.
        card!!.config[SemanticsActions.OnClick].action!!.invoke()
        var opened: Intent? = null
        GroupsOnStandIn.idleUntil { shadowOf(main).nextStartedActivity?.also { opened = it } != null }
        assertEquals(GroupDetailsActivity::class.java.name, opened!!.component!!.className)
        // The page learns which group to show from the "group_gid" extra.
        assertEquals(group.id, opened!!.getStringExtra("group_gid"))

        val details = Robolectric.buildActivity(GroupDetailsActivity::class.java, opened).setup().get()
        // The title is set once the group has loaded, so the test waits for the name.
        GroupsOnStandIn.idleUntil { details.title == "Rowers" }
        assertFalse(details.isFinishing)
        assertEquals("Rowers", details.title.toString())
    }

    @Test
    fun aGroupThisVersionCannotShowSaysSoOnItsCard() {
        val group = GroupsOnStandIn.newAdminGroup("Rowers")
        runBlocking(Dispatchers.IO) {
            // Marks the group as out of date on the server. refreshGroup then pulls that flag into
            // the local repository, where the groups tab reads its cards from.
            HttpClient.call(ServiceCore.controller.httpPut("Test", "core/v1/group/${group.id}").body(JsonParser.parseString("""{"clientOutOfDate":true}""")).build())
            SdkKoin.get<GroupRepository>().refreshGroup(group.id)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        main.onGroupsClick(null)
        // The label is stored as HTML, so it is turned into plain text to compare with the text of
        // the card's node.
        val note = Html.fromHtml(main.getString(R.string.unsupported_group_cell_label), android.text.Html.FROM_HTML_MODE_COMPACT).toString()
        var card: SemanticsNode? = null
        GroupsOnStandIn.idleUntil {
            card = clickable(main.window.decorView, note)
            card != null
        }
        assertNotNull("no update note on the group's card", card)
    }

    @Test
    fun theGroupPagesEventsFilterListsUpcomingOrPastEvents() {
        val group = GroupsOnStandIn.newAdminGroup("Rowers")
        runBlocking(Dispatchers.IO) {
            val me = SdkKoin.get<GroupApi>().getGroup(group.id).members!!.single().id
            // One event starts three days back and one two days ahead, so each of the Past and
            // Upcoming filters should list exactly one.
            for ((heading, start) in listOf("Regatta" to Clock.System.now() - 3.days, "Training" to Clock.System.now() + 2.days)) {
                CreateBellenorUseCase(EditableBellenor().apply {
                    // Each event lasts two hours from its start.
                    this.heading = heading; groupId = group.id; startTime = start; endTime = start + 2.hours
                    recipients = EditedBellenor.Recipients(memberIds = setOf(me))
                }.buildResult())()
            }
        }
        val page = Robolectric.buildActivity(GroupDetailsActivity::class.java,
            GroupDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), group.id, null)).setup().get()
        // Reads the events straight from the paging adapter's loaded snapshot, dropping entries
        // that are not Items, such as headers. It gives an empty list while the fragment has no
        // adapter.
        fun items() = page.supportFragmentManager.fragments.filterIsInstance<GroupBellenorPagingFragment>().single().pagingAdapter?.snapshot()?.items.orEmpty()
            .filterIsInstance<UiBellenorListEntry.Item>()
        fun events() = items().map { it.overview.heading }
        GroupsOnStandIn.idleUntil { events().isNotEmpty() }
        // The page's default filter shows upcoming events only.
        assertEquals(listOf("Training"), events())
        // The week's header ends on its last day, the Saturday (weeks of the default locale, en-US).
        val start = items().single().overview.startTime.toEpochMilliseconds()
        // Moves the event's date to the Saturday of its week, using the week of the default
        // locale. A Tuesday the 14th in a Sunday-first week gives 18. At a month end it can give a
        // small day of the next month.
        val saturday = Calendar.getInstance(Me.timeZone).apply { timeInMillis = start; set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY) }.get(Calendar.DAY_OF_MONTH)
        val week = page.window.decorView.findViewById<TextView>(R.id.filter_title)!!
        waitFor { week.text.isNotEmpty() }
        // Only the part after the en dash, the end of the range, is searched. The word boundaries
        // keep a Saturday of 1 from matching inside 18.
        assertTrue(week.text.toString(), Regex("\\b$saturday\\b").containsMatchIn(week.text.toString().substringAfter('–')))

        // The filter opens as a dialog. Choosing Past and confirming should reload the list with
        // the past event only.
        page.window.decorView.findViewById<View>(R.id.filter_spinner)!!.performClick()
        val filter = ShadowDialog.getLatestDialog()
        filter.findViewById<View>(R.id.past)!!.performClick()
        filter.findViewById<View>(R.id.button_positive)!!.performClick()
        GroupsOnStandIn.idleUntil { events() == listOf("Regatta") }
        assertEquals(listOf("Regatta"), events())
    }

    /**
     * The test runs on a fixed phone-sized screen and density, so the headings and card get real
     * bounds that can be compared.
     */
    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun myFavouriteGroupStandsUnderAFavouritesHeadingAboveMyOtherGroups() {
        val favourite = GroupsOnStandIn.newAdminGroup("Rowers")
        GroupsOnStandIn.newAdminGroup("Sailors")
        // As the star on the group's page saves it.
        runBlocking(Dispatchers.IO) { SdkKoin.get<GroupRepository>().addFavorite(favourite.id) }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        var tab: SemanticsNode? = null
        GroupsOnStandIn.idleUntil {
            tab = clickable(main.findViewById(R.id.main_tabs_bar), main.getString(R.string.general_title_groups))
            tab != null
        }
        // The tab is reached through the tab bar with a tap, unlike the other tests, which call
        // onGroupsClick.
        fingerTap(tab!!)
        // A missing node gives NaN. Any comparison with NaN is false, so the ordering checks below
        // fail instead of passing by accident.
        fun top(node: SemanticsNode?) = node?.boundsInWindow?.top ?: Float.NaN
        var favourites: SemanticsNode? = null
        var others: SemanticsNode? = null
        var card: SemanticsNode? = null
        GroupsOnStandIn.idleUntil {
            // Returns false until the groups fragment is in the container and has a view.
            val screen = (main.supportFragmentManager.findFragmentById(R.id.container) as? GroupsFragment)?.view ?: return@idleUntil false
            favourites = texts(screen, main.getString(R.string.general_favourites)).firstOrNull()
            // Below the screen's own title, which reads "Groups" too.
            others = texts(screen, main.getString(R.string.general_title_groups)).lastOrNull { top(it) > top(favourites) }
            card = clickable(screen, "Rowers")
            favourites != null && others != null && card != null
        }
        assertNotNull("no Favourites heading", favourites)
        assertNotNull("no Groups heading below it", others)
        // Both headings must have been laid out with some height, not just exist in the tree.
        assertTrue(favourites!!.boundsInWindow.height > 0 && others!!.boundsInWindow.height > 0)
        // The favourite's card stands between the two headings.
        assertTrue(top(favourites) < top(card) && top(card) < top(others))
    }

    /** The clickable Compose node under [view] whose merged texts hold [text], after Compose has measured what changed. */
    private fun clickable(view: View, text: String): SemanticsNode? {
        // A Compose root is measured and laid out first, so the semantics tree reflects the latest
        // changes. The search then stops at that root and does not walk its child views.
        if (view is ViewRootForTest) {
            view.measureAndLayoutForTest()
            // Searches the merged tree, so a card's child texts count as the card's own. Returns
            // the first node that has a click action and a text entry exactly equal to the text.
            return view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            }
        }
        // Searches child views depth first and returns the first match from any Compose root
        // below.
        if (view is ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The Compose nodes under [view] that show [text], after Compose has measured what changed. */
    private fun texts(view: View, text: String): List<SemanticsNode> {
        if (view is ViewRootForTest) {
            view.measureAndLayoutForTest()
            return view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).filter { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            }
        }
        // Gathers the matches from every Compose root below the view, in child order.
        if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it), text) }
        return emptyList()
    }
}
