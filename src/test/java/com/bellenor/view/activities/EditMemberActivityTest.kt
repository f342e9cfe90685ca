package com.bellenor.view.activities

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.EditedGuardian
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.group.AddGuardianUseCase
import com.bellenor.view.widgets.CircularColorView
import com.bellenor.view.widgets.GuardiansView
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Giving a member a role and a subgroup as the members list opens it: the row's option icon offers Edit, the roles sheet lists the
 * group's roles, and the role picked there is the member's on the server and on the editor's roles row; the subgroup picked in
 * its sheet is the member's too, Save closes the editor, and the member's row in the list then shows the subgroup's colour.
 * The editor opened from a member's profile lists each of the member's guardians on a row of its own, and the one removed
 * there is no longer the member's on the server once saved.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditMemberActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun roleAndSubgroupPickedInTheSheetsAreTheMembers() {
        val group = GroupsOnStandIn.newAdminGroup()
        val kari = GroupsOnStandIn.addMember(group.id, "Kari", "Lund", "kari@example.org")
        // The subgroup is created through the SDK's repository off the main thread. Its colour is
        // the one the list row's dot must show at the end.
        val juniors = runBlocking(Dispatchers.IO) { SdkKoin.get<GroupRepository>().createSubgroup(group.id, NewSubgroup("Juniors", 0xff00ff00.toInt())) }
        val role = GroupsOnStandIn.serverGroup(group.id)["roles"].asJsonArray[0].asJsonObject
        // The list stands over MainActivity, whose start has the legacy screens' data hear the SDK's changes (EventCenter).
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // visible() attaches the window, so isShown and the view sizes checked below are real.
        val members = Robolectric.buildActivity(GroupMembersActivity::class.java,
            GroupMembersActivity.createIntent(RuntimeEnvironment.getApplication(), group.id, null)).setup().visible().get()
        // Searches the window for the shown "Kari Lund" text and climbs to its contact_item_view
        // row. The list can rebind rows, so the row is looked up again at every use instead of
        // kept. The results list is cleared on each poll because findViewsWithText appends to it.
        fun kariRow(): View {
            val rows = ArrayList<View>()
            GroupsOnStandIn.idleUntil { rows.clear(); members.window.decorView.findViewsWithText(rows, "Kari Lund", View.FIND_VIEWS_WITH_TEXT); rows.any { it.isShown } }
            var row = rows.first { it.isShown }
            // Assumes the text sits inside a contact_item_view; each step moves one parent up.
            while (row.id != R.id.contact_item_view) row = row.parent as View
            return row
        }
        val row = kariRow()

        row.findViewById<View>(R.id.icon_option)!!.performClick()
        val menu = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals("Edit", menu.adapter.getItem(0).toString())
        // Clicking menu item 0 ("Edit") makes the list start the editor. Its intent is then taken
        // from the shadow and built here.
        menu.performItemClick(menu.adapter.getView(0, null, menu), 0, 0)
        val edit = Robolectric.buildActivity(EditMemberActivity::class.java, shadowOf(members).nextStartedActivity).setup().visible().get()
        val roles = edit.requireViewById<View>(R.id.roles_root)
        GroupsOnStandIn.idleUntil { roles.isShown }
        roles.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.roles)!!
        // The roles sheet fills asynchronously, so the test waits for a first child before reading
        // row 0.
        GroupsOnStandIn.idleUntil { list.childCount > 0 }
        val roleRow = list.getChildAt(0)
        // A row with zero height could still accept performClick, so its laid-out size is checked
        // to show the sheet really displays it.
        assertTrue("the role's row has room on screen", roleRow.isShown && roleRow.height > 0)
        roleRow.performClick()
        sheet.findViewById<View>(R.id.button_positive)!!.performClick()
        // After the sheet is confirmed, the roles row shows the picked role's name.
        assertEquals(role["name"].asString, edit.requireViewById<TextView>(R.id.roles_text).text.toString())
        edit.requireViewById<View>(R.id.subgroups_root).performClick()
        val subgroupSheet = ShadowDialog.getLatestDialog()
        val names = ArrayList<View>()
        GroupsOnStandIn.idleUntil { names.clear(); subgroupSheet.window!!.decorView.findViewsWithText(names, "Juniors", View.FIND_VIEWS_WITH_TEXT); names.any { it.isShown } }
        var subgroupRow = names.first { it.isShown }
        // The matched view is the label, so the test climbs to the nearest clickable ancestor,
        // which is the row that toggles the subgroup.
        while (!subgroupRow.isClickable) subgroupRow = subgroupRow.parent as View
        subgroupRow.performClick()
        subgroupSheet.findViewById<View>(R.id.button_positive)!!.performClick()
        edit.requireViewById<View>(R.id.efab_button).performClick()
        GroupsOnStandIn.idleUntil { edit.isFinishing }

        assertTrue("the editor closes on Save", edit.isFinishing)
        val member = GroupsOnStandIn.serverGroup(group.id)["members"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == kari }
        // The role and subgroup arrays must each hold exactly the picked item, so a leftover or
        // duplicate fails single().
        assertEquals(role["id"].asString, member["roles"].asJsonArray.single().asString)
        assertEquals(juniors.id, member["subGroups"].asJsonArray.single().asString)
        // The list updates on its own after the save, so the test waits until Kari's row shows its
        // colour strip.
        GroupsOnStandIn.idleUntil { kariRow().requireViewById<View>(R.id.colors).isShown }
        val dot = kariRow().requireViewById<ViewGroup>(R.id.colors).getChildAt(0) as CircularColorView
        assertTrue("the row shows the subgroup's mark: ${dot.width}x${dot.height}", dot.isShown && dot.width > 0 && dot.height > 0)
        // The row's first dot carries the subgroup's colour exactly as it was created.
        assertEquals(juniors.color, dot.color)
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")  // a phone's window: in Robolectric's smaller default one, Save floats over the second row
    fun guardianRemovedInTheEditorIsNoLongerTheMembers() {
        val group = GroupsOnStandIn.newAdminGroup()
        val emma = GroupsOnStandIn.addMember(group.id, "Emma", "Berg")
        runBlocking(Dispatchers.IO) {
            // Each use case is invoked as a function, adding one guardian on the server before any
            // screen opens.
            AddGuardianUseCase(group.id, emma, EditedGuardian(null, "Kari", "Berg", null, "kari@example.org"))()
            AddGuardianUseCase(group.id, emma, EditedGuardian(null, "Ola", "Berg", null, "ola@example.org"))()
        }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val profile = Robolectric.buildActivity(ComposeHostActivity::class.java, ComposeHostActivity.createIntent(
            RuntimeEnvironment.getApplication(), BellenorRoute.ViewMembershipProfile(emma, true))).setup().get()
        ScreenDriver(profile).run { click(awaitText("Edit")) }
        var opened: Intent? = null
        // nextStartedActivity takes the intent off the shadow's queue, so it is kept in opened
        // during the same poll that sees it.
        waitFor { shadowOf(profile).nextStartedActivity?.also { opened = it } != null }
        val edit = Robolectric.buildActivity(EditMemberActivity::class.java, opened).setup().get()
        val guardians = edit.requireViewById<GuardiansView>(R.id.guardians)
        // The guardians view builds one row per guardian, so it must reach exactly two rows.
        waitFor { guardians.childCount == 2 }
        // The name on the first row is the guardian expected to survive the removal.
        val kept = guardians.getChildAt(0).requireViewById<TextView>(R.id.name).text.toString()

        fingerTap(guardians.getChildAt(1).requireViewById(R.id.icon_remove))
        fingerTap(edit.requireViewById(R.id.efab_button))
        waitFor { edit.isFinishing }

        assertTrue("the editor closes on Save", edit.isFinishing)
        val member = GroupsOnStandIn.serverGroup(group.id)["members"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == emma }
        // Compares the full list of "first last" names on the server, so it also fails if the
        // removed guardian remains or a guardian is duplicated.
        assertEquals(listOf(kept), member["guardians"].asJsonArray.map { it.asJsonObject.let { g -> g["firstName"].asString + " " + g["lastName"].asString } })
    }
}
