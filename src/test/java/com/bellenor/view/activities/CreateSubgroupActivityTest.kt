package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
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
import org.robolectric.annotation.experimental.LazyApplication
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
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun doneCreatesTheSubgroupWithMeAsAdmin() {
        val group = GroupsOnStandIn.newAdminGroup()
        val app: Application = RuntimeEnvironment.getApplication()
        val intent = CreateSubgroupActivity.createIntent(app, group.id, "rowing", app.getColor(R.color.subgroup_color1))
        val activity = Robolectric.buildActivity(CreateSubgroupActivity::class.java, intent).setup().get()
        GroupsOnStandIn.idleUntil { activity.getListAdapter()?.isEmpty == false }  // the group and its memberships load
        assertFalse(activity.isFinishing)
        val done = activity.requireViewById<View>(R.id.efab_button)
        activity.requireViewById<EditText>(R.id.name_editor).setText("  Juniors ")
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
        assertEquals(subgroup["id"].asString, shadowOf(activity).resultIntent.getStringExtra(CreateSubgroupActivity.EXTRA_RESULT_SUBGROUP_GID))
        assertEquals(1, subgroup["members"].asJsonArray.size())
    }
}
