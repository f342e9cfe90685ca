/*
 * Opens the OwnedClubs route in ComposeHostActivity and reads the Compose screen through
 * ScreenDriver. The first test uses raw PUTs to give the admin group a club and the user a club
 * membership card there. It refreshes the group in the repository, then expects the club name and
 * the member label on screen. The second test signs up with no clubs and checks that the progress
 * indicator leaves the semantics tree. open() pauses the choreographer before building the host,
 * and stop() destroys the host and unpauses it.
 */
package com.bellenor.view.activities

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.bellenor.compose.ScreenDriver
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer

/** The clubs I hold a membership card in, as the Me settings open them: each club is listed with what I am there. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OwnedClubsScreenTest {
    /**
     * Kept so stop() can pause, stop and destroy the host built by open(); null when a test never
     * opened it.
     */
    private var host: ActivityController<ComposeHostActivity>? = null

    @After
    fun stop() {
        host?.pause()?.stop()?.destroy()
        // Undoes the pause set in open(), so later tests do not start with frames held back.
        ShadowChoreographer.setPaused(false)
        ScreenDriver.stopSignedIn()
    }

    @Test
    fun listsTheClubOfMyMembershipCard() {
        ScreenDriver.signUpInStartedApp()
        val group = GroupsOnStandIn.newAdminGroup("Rowers")
        // The group was just made by this user, so the first listed member is taken to be me.
        val me = GroupsOnStandIn.serverGroup(group.id)["members"].asJsonArray[0].asJsonObject["id"].asString
        runBlocking(Dispatchers.IO) {
            // The club's office gives the group to its club and me a membership card there.
            HttpClient.call(ServiceCore.controller.httpPut("Test", "core/v1/group/${group.id}")
                .body(JsonParser.parseString("""{"clubId":"C1","clubName":"Oslo Rowing Club"}""")).build())
            HttpClient.call(ServiceCore.controller.httpPut("Test", "core/v1/group/${group.id}/members/$me")
                .body(JsonParser.parseString("""{"hasClubMembershipCard":true}""")).build())
            // The refresh brings the club and card changes into the app's copy of the group before
            // the screen opens.
            SdkKoin.get<GroupRepository>().refreshGroup(group.id)
        }
        val screen = open()
        assertNotNull(screen.awaitText("Oslo Rowing Club"))
        assertNotNull(screen.awaitText(RuntimeEnvironment.getApplication().getString(com.bellenor.bellenor.R.string.general_member)))
    }

    @Test
    fun aUserWithNoClubsSeesTheSpinnerGo() {
        ScreenDriver.signUpInStartedApp()
        val screen = open()
        val activity = host!!.get()
        assertNotNull(screen.awaitText(activity.getString(com.bellenor.bellenor.R.string.setting_club_memberships)))
        // The Compose root is the first child of the first AbstractComposeView under the decor
        // view; its semantics owner exposes every node for the spinner check.
        val root = find(activity.window.decorView, AbstractComposeView::class.java)!!.getChildAt(0) as RootForTest
        fun spinning() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .any { SemanticsProperties.ProgressBarRangeInfo in it.config }
        // Passes only if until sees the indicator gone before it gives up.
        assertTrue("the spinner stays up for a user with no clubs", screen.until { !spinning() })
    }

    private fun open(): ScreenDriver {
        // The screen spins until the list, sampled every 100 ms, comes; Robolectric runs a spinner's frames at once without
        // moving its clock, so frames are left to the clock here (settle moves it).
        ShadowChoreographer.setPaused(true)
        val intent = ComposeHostActivity.createIntent(RuntimeEnvironment.getApplication(), BellenorRoute.OwnedClubs)
        return ScreenDriver(Robolectric.buildActivity(ComposeHostActivity::class.java, intent).setup().also { host = it }.get())
    }
}
