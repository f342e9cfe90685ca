/*
 * Robolectric tests that drive the subscription list and detail screens against a local payment
 * server that PaymentStandInSeed starts and seeds. start saves that server's address and signs up
 * a fresh user, and stop tears the session, SDK and server down again. Each test seeds
 * subscriptions into the current profile's collection, builds an activity, and polls with settle
 * until the UI reaches the state it asserts on. Seeding goes through coll(), which reads
 * Me.profileId, so it belongs inside a test body, after start has signed a user up.
 */
package com.bellenor.feature.subscription.ui

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.backend.PaymentStandInSeed
import com.bellenor.bellenor.R
import com.bellenor.feature.subscription.model.entity.SubscriptionEntity
import com.bellenor.feature.subscription.repository.SubscriptionRepositoryImpl
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.view.activities.forAMinute
import com.bellenor.view.activities.subscription.SubscriptionDetailActivity
import java.time.Instant
import java.time.temporal.ChronoUnit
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** My membership-fee subscriptions: the active one is listed, opens its detail, and cancelling it there cancels it on the server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubscriptionListActivityTest {

    @Before
    fun start() {
        // The server is saved before the application is first touched (LazyApplication defers
        // creating it until getApplication), so anything that reads the saved server while the app
        // starts sees the local server's URL.
        SdkConfig().savedServer(Server("standin", PaymentStandInSeed.startServer(), "core", "frc", "storage", "images"))
        RuntimeEnvironment.getApplication()
        // Each run signs up a new user with a random e-mail, so every test reads and writes its
        // own profile's subscription collection.
        runBlocking { SdkOnStandIn.signUpInApp() }
    }

    @After
    fun stop() {
        // Logging out is awaited, and only done when a session exists. The server is stopped last,
        // after the session and SDK that may still call it.
        if (SessionManager.sessionState.value == SessionState.LOGGED_IN) runBlocking { SessionManager.logout(false).await() }
        SessionManager.stop()?.let { runBlocking { it.await() } }
        SpondroidSdk.stop()
        PaymentStandInSeed.stopServer()
    }

    /**
     * Polls for as many rounds as forAMinute yields, idling the main looper each round so posted
     * UI work runs, with a 50 ms sleep between rounds. When time runs out it returns quietly and
     * lets the assertions that follow report the failure.
     */
    private fun settle(until: () -> Boolean) {
        for (i in forAMinute()) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(50)
        }
    }

    /**
     * Stores an active subscription with two scheduled instalments of 50000 each. due(1) is now
     * plus 31 days and due(3) is now plus 93 days, so both lie in the future. Returns the id that
     * put gives back, which the tests compare with the gid the app uses.
     */
    private fun seed(type: String, title: String): String {
        val due = { months: Long -> Instant.now().plus(months * 31, ChronoUnit.DAYS).toString() }
        return PaymentStandInSeed.put(coll(), """{"title": "$title", "currency": "NOK", "type": "$type", "status": "ACTIVE",
            "groupName": "Swim club", "memberName": "Ada Berg", "noticePeriod": 1, "canUnsubscribe": true,
            "instalments": [{"id": "i1", "status": "SCHEDULED", "dueDate": "${due(1)}", "total": 50000},
                            {"id": "i2", "status": "SCHEDULED", "dueDate": "${due(3)}", "total": 50000}]}""")
    }

    /**
     * Keyed by the signed-in profile, so it only names the right collection after start has signed
     * a user up.
     */
    private fun coll() = "subscriptions:" + Me.profileId

    /**
     * Stores the server's subscriptions as the list's own fetch does on an earlier visit. A fetch that lands while a
     * fresh list's Room paging source still starts its invalidation tracking goes unseen by that list (a library race
     * that a busy machine hits), so the list would show too few rows.
     */
    private fun fetchedEarlier() = runBlocking { SubscriptionRepositoryImpl().loadAllSubscriptions().getOrThrow() }

    @Test
    fun anActiveSubscriptionIsListedAndOpensItsDetail() {
        val id = seed("INSTALMENT", "Membership fee 2027")
        fetchedEarlier()
        val list = Robolectric.buildActivity(SubscriptionListActivity::class.java, SubscriptionListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        // A lambda, not a value: the first page's fragment and its RecyclerView may not exist yet,
        // so each call looks them up again.
        val rows = { list.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        // Waits until a row is actually laid out, because the click below needs a child view and
        // not just adapter data.
        settle { (rows()?.childCount ?: 0) > 0 }

        // Only the one seeded subscription is expected.
        assertEquals(1, rows()!!.adapter!!.itemCount)
        rows()!!.getChildAt(0).performClick()
        // Robolectric records the started intent instead of launching it, so the detail is checked
        // through its intent.
        val detail = shadowOf(list).nextStartedActivity
        assertEquals(SubscriptionDetailActivity::class.java.name, detail.component!!.className)
        // The seeded id must reach the detail as the "subscription_gid" extra.
        assertEquals(id, detail.getStringExtra("subscription_gid"))
    }

    @Test
    fun aSubscriptionOfATypeTheAppDoesNotKnowIsListedWithTheOthers() {
        val listed = listOf(seed("INSTALMENT", "Membership fee 2027"), seed("COURSE", "Chess course"))
        fetchedEarlier()
        val list = Robolectric.buildActivity(SubscriptionListActivity::class.java, SubscriptionListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val rows = { list.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        // Reads the paging snapshot instead of child views, so rows that are off screen still
        // count.
        val gids = { (rows()?.adapter as? PagingDataAdapter<*, *>)?.snapshot()?.items.orEmpty().map { (it as SubscriptionEntity).gid } }
        // containsAll ignores order and extra rows, so the list may sort the two subscriptions
        // either way.
        settle { gids().containsAll(listed) }

        // The message prints the gids actually listed if the check fails.
        assertTrue(gids().toString(), gids().containsAll(listed))
    }

    @Test
    fun aCourseCancelledFromItsDetailIsCancelledOnTheServer() {
        // The detail is opened straight from the id, so no earlier list fetch is needed here.
        val id = seed("COURSE", "Swimming course")
        // As the router's ViewSubscriptionHandler opens it.
        val detail = Robolectric.buildActivity(SubscriptionDetailActivity::class.java,
            SubscriptionDetailActivity.createIntent(RuntimeEnvironment.getApplication(), id)).setup().get()
        // Waits for both the loaded title and a visible cancel button, since clicking before the
        // detail has loaded would find no button.
        settle { detail.title.toString() == "Swimming course" && detail.findViewById<View>(R.id.payment_detail_cancel_subscription)?.isShown == true }
        assertEquals("Swimming course", detail.title.toString())

        val cancel = detail.requireViewById<View>(R.id.payment_detail_cancel_subscription)
        assertTrue(cancel.isEnabled)
        cancel.performClick()
        // Runs the posted click work so the cancel dialog exists before getLatestDialog is asked
        // for it.
        ShadowLooper.idleMainLooper()
        // The cancel dialog's first option confirms.
        ShadowDialog.getLatestDialog().requireViewById<ViewGroup>(R.id.options).getChildAt(0).performClick()
        // The detail finishes once cancelling is done, and only then is the server state read.
        settle { detail.isFinishing }

        // Checks the raw stored JSON, so it depends on the server writing the flag without spaces
        // around the colon.
        assertTrue(PaymentStandInSeed.get(coll(), id)!!.contains("\"isCancelled\":true"))
        assertTrue(detail.isFinishing)
    }
}
