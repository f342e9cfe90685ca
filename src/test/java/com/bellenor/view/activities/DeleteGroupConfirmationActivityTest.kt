/*
 * Runs DeleteGroupConfirmationActivity with a bare Application, the SDK being started and signed
 * up through SdkOnStandIn instead of by the app's own start-up. Setup initialises Runtime, opens
 * the core database and makes sure WorkManager exists before starting the SDK. stop() undoes the
 * SDK and database steps. The test creates a group through GroupRepository and turns on four
 * switches, checking that Delete is still off. It then turns on the fifth, confirms in the dialog,
 * and expects fetching the group through GroupApi to fail.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.work.Configuration
import androidx.work.WorkManager
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.repository.GroupRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Deleting a main group as group settings opens it: all five switches on, then confirm; the group is gone on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteGroupConfirmationActivityTest {

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        // The bare Application configured above does not run the app's start-up, so Runtime and
        // the database are set up here.
        Runtime.initialize(RuntimeEnvironment.getApplication())
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        // The group store's cleanup is queued on WorkManager, which the app's start-up initialises.
        if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        // runBlocking returns its last expression, so Unit gives this function the Unit return
        // type that a JUnit method needs.
        Unit
    }

    @After
    fun stop() {
        // The SDK stops before the database closes, the reverse of setup.
        SdkOnStandIn.stop()
        CoreDatabase.close()
    }

    @Test
    fun confirmedDeleteRemovesTheGroup() {
        val group = runBlocking(Dispatchers.IO) {
            SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Rowers", activity = "rowing"))
        }
        val intent = DeleteGroupConfirmationActivity.createIntent(RuntimeEnvironment.getApplication(), group.id, null, "Rowers")
        val activity = Robolectric.buildActivity(DeleteGroupConfirmationActivity::class.java, intent).setup().get()
        val delete = activity.requireViewById<View>(R.id.button_delete)
        // With four of the five switches on, Delete must stay disabled until payments is on too.
        for (id in listOf(R.id.switch_delete_all_members, R.id.switch_delete_all_events, R.id.switch_delete_all_posts, R.id.switch_delete_all_polls)) {
            activity.requireViewById<CompoundButton>(id).isChecked = true
        }
        assertFalse(delete.isEnabled)
        activity.requireViewById<CompoundButton>(R.id.switch_delete_all_payments).isChecked = true
        assertTrue(delete.isEnabled)

        delete.performClick()
        // Idling lets the click show its confirmation dialog before the dialog is looked up.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }

        // runCatching turns the fetch's error into a Result, and a failure means the server no
        // longer returns the group.
        val stillThere = runBlocking(Dispatchers.IO) { runCatching { SdkKoin.get<GroupApi>().getGroup(group.id) } }
        assertTrue("group still on the server", stillThere.isFailure)
        // The latest toast goes into the message, so a failure shows any error the screen
        // reported.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
