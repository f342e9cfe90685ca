/*
 * Runs MergeAccountsActivity under a plain Application. The runtime, core database and
 * SdkOnStandIn are set up by hand before each test and stopped after it. The test signs up twice
 * and keeps the first account's profile id and email as the profile to merge. It opens the
 * activity for that profile, clicks merge and picks the dialog's first option. It then checks for
 * RESULT_OK carrying the merged id, and that fetching the other profile now fails.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.SdkOnStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Merging a duplicate account as MainActivity opens it for a link to the other profile: confirmed, the other profile is gone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MergeAccountsActivityTest {

    @Before
    fun start() {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        SdkOnStandIn.start()
    }

    @After
    fun stop() {
        SdkOnStandIn.stop()
        CoreDatabase.close()
    }

    /**
     * runCatching turns a failed fetch into a failed Result instead of a throw; the final check on
     * the removed profile relies on that.
     */
    private fun profile(path: String) = runBlocking(Dispatchers.IO) {
        runCatching { HttpClient.call(ServiceCore.controller.httpGet("Test", path).build()).json().asJsonObject }
    }

    @Test
    fun confirmedMergeRemovesTheOtherProfile() {
        val otherEmail = runBlocking(Dispatchers.IO) { SdkOnStandIn.signUp() }
        // Read right after the first sign-up, so this is the first account's profile id.
        val other = profile("core/v1/profile").getOrThrow()["id"].asString
        runBlocking(Dispatchers.IO) { SdkOnStandIn.signUp() }

        val intent = MergeAccountsActivity.createIntent(RuntimeEnvironment.getApplication(), other, "code-1", "Ada Berg", otherEmail, null, null)
        val activity = Robolectric.buildActivity(MergeAccountsActivity::class.java, intent).setup().get()
        assertTrue(activity.requireViewById<TextView>(R.id.account_1_email).text.contains(otherEmail))
        activity.requireViewById<View>(R.id.button_merge).performClick()
        // Idling runs the click's posted work so the confirmation dialog exists before it is
        // looked up.
        ShadowLooper.idleMainLooper()
        // The first child of the dialog's options group is taken as the confirming choice.
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.options)!!.getChildAt(0).performClick()
        // The result code and result intent are checked only after the activity has finished.
        waitFor(100) { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(other, shadowOf(activity).resultIntent.getStringExtra("merge_profile_gid"))
        assertTrue("merged profile still on the server", profile("core/v1/profile/$other").isFailure)
    }
}
