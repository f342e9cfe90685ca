/*
 * Tests subgroup creation in two ways. One is the CreateSubgroupActivity screen, checked against
 * the subgroups the server stored. The other is the Compose route in ComposeHostActivity, checked
 * through the intent it starts next. The second test pauses the Choreographer so the color sheet's
 * frames advance only when ScreenDriver settles the clock. stop() unpauses it for later tests, and
 * the test destroys its own controller before that. colorCells collects the color cells in a view
 * tree so the cell for a given color can be tapped.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import androidx.core.content.IntentCompat
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.view.widgets.SelectSubgroupColorView
import com.bellenor.view.widgets.SelectableColorView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Creating a subgroup as group details opens it, in a group of admins only: Done creates it on the server and returns it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CreateSubgroupActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
    }

    @After
    fun stop() {
        // This runs even when a test fails, so a paused Choreographer does not carry into the next
        // test.
        ShadowChoreographer.setPaused(false)
        ScreenDriver.stopApp()
    }

    @Test
    fun doneCreatesTheSubgroupWithMeAsAdmin() {
        val group = GroupsOnStandIn.newAdminGroup()
        val app: Application = RuntimeEnvironment.getApplication()
        // The screen opens on the group with the first subgroup color preselected.
        val intent = CreateSubgroupActivity.createIntent(app, group.id, "rowing", app.getColor(R.color.subgroup_color1))
        val activity = Robolectric.buildActivity(CreateSubgroupActivity::class.java, intent).setup().get()
        // A non-empty list adapter means the memberships arrived. The check right after catches a
        // screen that closed instead of loading.
        GroupsOnStandIn.idleUntil { activity.getListAdapter()?.isEmpty == false }  // the group and its memberships load
        assertFalse(activity.isFinishing)
        val done = activity.requireViewById<View>(R.id.efab_button)
        // The padded name checks trimming: the server's copy below must read exactly "Juniors".
        activity.requireViewById<EditText>(R.id.name_editor).setText("  Juniors ")
        // Idling runs the work the text change posted, so Done's enabled state is up to date.
        ShadowLooper.idleMainLooper()
        assertTrue(done.isEnabled)

        done.performClick()
        GroupsOnStandIn.idleUntil { activity.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val subgroups = GroupsOnStandIn.serverGroup(group.id)["subGroups"].asJsonArray
        assertEquals(1, subgroups.size())
        val subgroup = subgroups[0].asJsonObject
        assertEquals("Juniors", subgroup["name"].asString)
        // The result extra must carry the id the server gave the new subgroup.
        assertEquals(subgroup["id"].asString, shadowOf(activity).resultIntent.getStringExtra(CreateSubgroupActivity.EXTRA_RESULT_SUBGROUP_GID))
        assertEquals(1, subgroup["members"].asJsonArray.size())
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun theColorPickedOnTheNewSubgroupScreenStaysWhenTheScreenIsDrawnAgain() {
        // The color sheet's frames are left to the clock (settle moves it); Robolectric would run them at once without moving it.
        ShadowChoreographer.setPaused(true)
        val group = GroupsOnStandIn.newAdminGroup()
        val app: Application = RuntimeEnvironment.getApplication()
        // colors[0] is preselected and colors[1] is picked, so a lost pick would show up as
        // colors[0] at the end.
        val colors = app.resources.getIntArray(R.array.subgroup_colors)
        val intent = ComposeHostActivity.createIntent(app, BellenorRoute.CreateSubgroup(group.id, colors[0]))
        val controller = Robolectric.buildActivity(ComposeHostActivity::class.java, intent).setup()
        val host = controller.get()
        val screen = ScreenDriver(host)
        screen.type(screen.tagged("com.bellenor.bellenor:id/name_editor"), "Juniors")
        screen.click(screen.tagged("com.bellenor.bellenor:id/button_color"))
        var cell: SelectableColorView? = null
        screen.until {
            // The sheet lives in its own window, so every root view registered with
            // WindowManagerGlobal is searched, and the last sheet found is used.
            val windows = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }
            val sheet = windows.mapNotNull { find(it, SelectSubgroupColorView::class.java) }.lastOrNull()
            cell = sheet?.let { colorCells(it) }?.firstOrNull { it.color == colors[1] }
            // The cell's position in its window is read, so it counts as ready only once its
            // bottom edge lies within the root view's height.
            val at = IntArray(2).also { cell?.getLocationInWindow(it) }
            cell != null && cell!!.isShown && at[1] + cell!!.height <= cell!!.rootView.height  // the sheet has slid up
        }
        fingerTap(cell!!)
        screen.settle()
        // A member joins meanwhile: the screen is drawn again for the group's new members, with Next to pick them.
        GroupsOnStandIn.addMember(group.id, "Ola", "Nord")
        screen.click(screen.awaitText(app.getString(R.string.general_next)))

        // Next starts the following step for a result, and that intent carries the NewSubgroup
        // under "subgroup".
        val next = shadowOf(host).nextStartedActivityForResult.intent
        // colors[1] here shows the pick survived the redraw that the new member caused.
        assertEquals(colors[1], IntentCompat.getParcelableExtra(next, "subgroup", NewSubgroup::class.java)!!.color)
        controller.pause().stop().destroy()  // its frames would run on in the next tests once the clock is let go
    }

    /**
     * Walks the tree depth-first and returns color cells in child order. A SelectableColorView is
     * returned as it is and is not searched inside, even if it is a ViewGroup.
     */
    private fun colorCells(view: View): List<SelectableColorView> = when (view) {
        is SelectableColorView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { colorCells(view.getChildAt(it)) }
        else -> emptyList()
    }
}
