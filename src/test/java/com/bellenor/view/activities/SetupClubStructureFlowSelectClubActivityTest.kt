package com.bellenor.view.activities

import android.widget.ListView
import com.bellenor.backend.PaymentStandInSeed
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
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
import org.robolectric.annotation.experimental.LazyApplication

/** Setting up a club's structure: the picker lists only the clubs I manage, and picking one opens its details and subgroups. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SetupClubStructureFlowSelectClubActivityTest {

    @Before
    fun start() {
        // The server is saved before the application is first fetched; with lazy loading,
        // getApplication on the next line is what creates it.
        SdkConfig().savedServer(Server("standin", PaymentStandInSeed.startServer(), "core", "frc", "storage", "images"))
        RuntimeEnvironment.getApplication()
        runBlocking { SdkOnStandIn.signUpInApp() }
    }

    @After
    fun stop() {
        // Logs out only in the LOGGED_IN state, and waits on the returned deferred so logout
        // completes before the session is stopped.
        if (SessionManager.sessionState.value == SessionState.LOGGED_IN) runBlocking { SessionManager.logout(false).await() }
        // stop() may return null; when it returns a deferred, that is awaited before the SDK and
        // server are shut down.
        SessionManager.stop()?.let { runBlocking { it.await() } }
        SpondroidSdk.stop()
        PaymentStandInSeed.stopServer()
    }

    @Test
    fun onlyMyClubsAreListedAndPickingOneOpensItsSubgroups() {
        val club = runBlocking(Dispatchers.IO) {
            val groups = SdkKoin.get<GroupRepository>()
            // A plain group the user also owns, which the picker must leave out.
            groups.createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Book circle", activity = "other"))
            val club = groups.createGroup(NewGroup(GroupType.ADULTS, OrganizationType.CLUB, "Rowing club", activity = "rowing"))
            // The stand-in's creator role lists no app permissions; the owner gives it the settings right, as the roles screen does.
            val admin = groups.observeRoles(club.id).first().first { it.type == GroupRoleType.SUPER_ADMIN }
            groups.changeGroupRole(club.id, admin.roleId, null, setOf(GroupPermission.MANAGE_SETTINGS))
            groups.refreshGroups()
            club
        }
        val intent = SetupClubStructureFlowSelectClubActivity.createIntent(RuntimeEnvironment.getApplication(), "Club structure")
        val activity = Robolectric.buildActivity(SetupClubStructureFlowSelectClubActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<ListView>(android.R.id.list)
        // Polls the activity's own loaded flag, so the rows are counted only after the groups have
        // arrived.
        waitFor(100) { activity.isGroupsLoaded }

        // Keeps only UiGroupSummaryItem rows, so other adapter items are not compared as groups;
        // the club's id must be the only one.
        val rows = (0 until list.adapter.count).map { list.adapter.getItem(it) }.filterIsInstance<UiGroupSummaryItem>()
        assertEquals(listOf(club.id), rows.map { it.groupId })
        // single() fails if more than one group row is present, so the tap hits the club's row.
        val position = (0 until list.adapter.count).single { list.adapter.getItem(it) is UiGroupSummaryItem }
        shadowOf(list).populateItems()  // the rows laid out, for the tap
        shadowOf(list).performItemClick(position)

        // The subgroups screen opens on top of the club's details (Robolectric hands the last started first).
        assertEquals(ComposeHostActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(GroupDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The picker finishes itself after starting both screens.
        assertTrue(activity.isFinishing)
    }
}
