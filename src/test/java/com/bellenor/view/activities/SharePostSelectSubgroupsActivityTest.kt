/*
 * Tests that sharing a post to one more subgroup keeps the subgroups it already had.
 * PostJobsOnStandIn starts and stops the backend. The test makes a group with two subgroups and a
 * post shared to Juniors only, then opens the picker with Juniors preselected. It taps Seniors,
 * saves, and fetches the post from the server to compare its subgroup ids.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.ListView
import com.bellenor.bellenor.R
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.PostRepository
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Sharing a post already in one subgroup to another, as the post page opens it: the server keeps both subgroups. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharePostSelectSubgroupsActivityTest {

    @Before
    fun start() = PostJobsOnStandIn.start()

    @After
    fun stop() = PostJobsOnStandIn.stop()

    @Test
    fun shareAddsTheNewSubgroupToTheSharedOnes() {
        val group = PostJobsOnStandIn.group("Rowers")
        val (juniors, seniors) = runBlocking(Dispatchers.IO) {
            val groups = SdkKoin.get<GroupRepository>()
            groups.createSubgroup(group.id, NewSubgroup("Juniors", 1)) to groups.createSubgroup(group.id, NewSubgroup("Seniors", 2))
        }
        val post = PostJobsOnStandIn.plainPost(group.id, "Trip", setOf(juniors.id))
        val intent = SharePostSelectSubgroupsActivity.createIntent(RuntimeEnvironment.getApplication(), post.id, PostType.PLAIN, group.id, arrayListOf(juniors.id))
        val activity = Robolectric.buildActivity(SharePostSelectSubgroupsActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<ListView>(android.R.id.list)
        // Waits until both subgroups are listed before looking for the Seniors row.
        waitFor(100) { list.adapter.count == 2 }
        // The row is picked by subgroup id rather than position; items that are not Subgroup are
        // skipped by the safe cast.
        val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? Subgroup)?.id == seniors.id }
        // Lays out the rows so that performItemClick has a view to click.
        shadowOf(list).populateItems()  // the rows laid out, for the tap
        shadowOf(list).performItemClick(row)
        // Runs the queued work from the tap, so the selection is applied before save is pressed.
        ShadowLooper.idleMainLooper()
        activity.requireViewById<View>(R.id.efab_button).performClick()
        waitFor(100) { activity.isFinishing }

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val onServer = runBlocking(Dispatchers.IO) { SdkKoin.get<PostRepository>().fetchPost(post.id)!! }
        // Compared as sets, so the order is ignored, but both ids must be present and no others.
        assertEquals(setOf(juniors.id, seniors.id), onServer.subgroups.map { it.id }.toSet())
    }
}
