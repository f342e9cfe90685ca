/*
 * Drives the group settings screen through Compose semantics with ScreenDriver, hosted in
 * ComposeHostActivity for a GroupSettings route. Each test uses a group made by
 * GroupsOnStandIn.newAdminGroup, whose admin role grants every permission. start() signs up, and
 * every activity a test builds is recorded in opened. stop() can then pause, stop and destroy all
 * of them before signing out. Nodes are found by tags made of the app's id prefix and an id's
 * entry name.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.compose.nav.BellenorRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Group settings as the group's page opens them: the group link (turned on, then shared with the group's code and name),
 * a role's permissions, and deleting the group, which closes the settings and the group's page.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GroupSettingsScreenTest {
    /**
     * Tags are looked up as this prefix plus the entry name, e.g. "group_link".
     */
    private val id = "com.bellenor.bellenor:id/"
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Holds every controller a test builds, in build order. stop() tears each one down, and the
     * delete test reads the last one as the settings screen.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
    }

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }  // no screen of this test (and no spinner's frames) outlives it
        ScreenDriver.stopSignedIn()
    }

    private fun settings(groupId: String): ScreenDriver {
        val intent = ComposeHostActivity.createIntent(app, BellenorRoute.GroupSettings(groupId))
        // The controller joins opened before get() returns the activity, so stop() destroys it
        // even when the test fails later.
        return ScreenDriver(Robolectric.buildActivity(ComposeHostActivity::class.java, intent).setup().also { opened += it }.get())
    }

    @Test
    fun linkIsTurnedOnAndSharedWithTheGroupsCodeAndName() {
        val group = GroupsOnStandIn.newAdminGroup("Rowers")
        val screen = settings(group.id)
        screen.click(screen.tagged(id + "group_link"))

        val code = screen.tagged(id + "group_code").config.getOrElseNullable(SemanticsProperties.Text) { null }  // shown once the link is on
        // The shown code must equal the last path segment of the server's signupUrl. For example,
        // a url ending in "/abc" must show the code "abc".
        val link = GroupsOnStandIn.serverGroup(group.id)["signupUrl"].asString
        assertEquals(link.substringAfterLast('/'), code?.joinToString { it.text })
        assertNotNull("the group's name under the title", screen.text("Rowers"))
        // The result is unused: the lookup is the check that a disable action is on screen once
        // the link is on.
        screen.tagged(id + "disable_group_link_action")
    }

    @Test
    fun rolePermissionsNameWhatItMayCreate() {
        val group = GroupsOnStandIn.newAdminGroup("Rowers")
        val screen = settings(group.id)
        screen.click(screen.tagged(id + "roles"))
        // The !! turns a missing Admin row into a test failure here, rather than a click on
        // nothing.
        screen.click(screen.awaitText("Admin")!!)
        // The list of what the role gives goes on below the window.
        var list = screen.awaitText(app.getString(R.string.group_permissions_grants_title))
        // Walks up from the title's node to the nearest ancestor that offers ScrollBy. If no
        // ancestor does, list ends as null and the !! below fails.
        while (list != null && !list.config.contains(SemanticsActions.ScrollBy)) list = list.parent
        // Scrolls 5000 px down in one step so lines below the window get composed. settle() then
        // runs frames before the permissions text is looked up.
        list!!.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f)
        screen.settle()

        assertNotNull(screen.awaitText("Create posts, polls, events, payments"))
    }

    @Test
    fun deletingTheGroupClosesItsSettingsAndItsPage() {
        val group = GroupsOnStandIn.newAdminGroup("Rowers")
        // The group's page is built before the settings, so opened.last() is the settings screen
        // in the checks below.
        val page = Robolectric.buildActivity(GroupDetailsActivity::class.java, GroupDetailsActivity.createIntent(app, group.id, null))
            .setup().also { opened += it }.get()
        val screen = settings(group.id)
        screen.click(screen.tagged(id + "delete_group"))
        // Turns on all five delete-all switches before pressing delete. The names are the tag
        // suffixes of those switches.
        for (s in listOf("members", "events", "posts", "polls", "payments")) screen.click(screen.tagged(id + "switch_delete_all_$s"))
        screen.click(screen.tagged(id + "button_delete"))
        screen.click(screen.tagged("android:id/button2"))  // the dialog's confirm button
        // Deletion ends after the click returns, so this waits until both the settings and the
        // group's page are finishing.
        screen.until { opened.last().get().isFinishing && page.isFinishing }

        assertTrue("settings still open", opened.last().get().isFinishing)
        assertTrue("the group's page still open", page.isFinishing)
        // A failing server lookup for the group's id is taken as the group being deleted on the
        // server.
        assertTrue(runCatching { GroupsOnStandIn.serverGroup(group.id) }.isFailure)
    }
}
