/*
 * Creates a closed campaign under a random group id with CampaignOnStandIn and opens
 * CampaignCompletedListActivity for that group. The test waits until CampaignDao holds the
 * campaign, fires the refresh listener, and taps the first row. It then builds
 * CampaignPageActivity from the intent that tap started and checks the page's campaign id,
 * subtitle and status text. idleUntil is the shared polling loop behind every wait.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.data.database.dao.CampaignDao
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.view.activities.forAMinute
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/** A group's completed campaigns: the ended campaign is listed from the server, and tapping it opens its page, which shows it as ended. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CampaignCompletedListActivityTest {

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        Unit
    }

    @After
    fun stop() = SdkOnStandIn.stop()

    /**
     * Returns as soon as done() is true. When the rounds run out it returns silently, leaving the
     * failure to the asserts or the !! that follow.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in forAMinute()) {
            if (done()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun endedCampaignIsListedAndOpensItsPage() {
        // A fresh random id means the DAO's past-campaign query for this group can only match the
        // campaign created here.
        val group = UUID.randomUUID().toString()
        val campaign = CampaignOnStandIn.create(mapOf("groupId" to group, "groupName" to "Rowers", "status" to "CLOSED"))
        val app: Application = RuntimeEnvironment.getApplication()
        val list = Robolectric.buildActivity(CampaignCompletedListActivity::class.java, CampaignCompletedListActivity.createIntent(app, group)).setup().get()
        val recycler = list.requireViewById<RecyclerView>(R.id.list)
        // Pulled down to refresh once the remote mediator has stored the campaign: under Robolectric the first page stays empty.
        idleUntil { runBlocking(Dispatchers.IO) { SdkKoin.get<CampaignDao>().getPastCampaignIds(group) }.isNotEmpty() }
        val swipe = list.requireViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil { recycler.findViewHolderForAdapterPosition(0) != null }

        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity hands over the intent the tap recorded, since Robolectric does not
        // start the next activity itself.
        val next = shadowOf(list).nextStartedActivity
        assertEquals(CampaignPageActivity::class.java.name, next.component?.className)

        val page = Robolectric.buildActivity(CampaignPageActivity::class.java, next).setup().get()
        // The page loads its campaign after setup, so the checks wait until campaign is set.
        idleUntil { page.campaign != null }
        assertEquals(campaign.id, page.campaign?.id)
        assertEquals("Rowers", page.requireViewById<TextView>(R.id.subtitle).text.toString())
        assertEquals(app.getString(R.string.fc_ended), page.requireViewById<TextView>(R.id.campaign_status).text.toString())
    }
}
