package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bellenor.backend.PaymentStandInSeed
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.sdk.domain.sync.CompatSyncTaskFactory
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Paying a club's membership fee for two family members: a step per member, then the order review, whose Pay starts the
 * payment on the server with the family discount (none on the member whose products cost most) and opens the pay dialog
 * for the price the review showed. A club payment of products the members must have is paid from its page: its Go to
 * payment opens the pay dialog, and once paid there the page shows it paid.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ClubPaymentPickProductsActivityTest {

    @Before
    fun start() {
        SdkConfig().savedServer(Server("standin", PaymentStandInSeed.startServer(), "core", "frc", "storage", "images"))
        RuntimeEnvironment.getApplication()
        runBlocking { SdkOnStandIn.signUpInApp() }
    }

    @After
    fun stop() {
        if (SessionManager.sessionState.value == SessionState.LOGGED_IN) runBlocking { SessionManager.logout(false).await() }
        SessionManager.stop()?.let { runBlocking { it.await() } }
        SpondroidSdk.stop()
        PaymentStandInSeed.stopServer()
    }

    /** Opens the step and waits until it shows the loaded club payment (its title) and the button to go on. */
    private fun <A : Activity> open(type: Class<A>, intent: Intent, readyView: Int): A {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        for (i in forAMinute()) {
            ShadowLooper.idleMainLooper()
            if (activity.title.toString() == "Membership 2027" && activity.findViewById<View>(readyView)?.isShown == true) break
            Thread.sleep(50)
        }
        return activity
    }

    private fun nextAfterClick(activity: Activity, button: Int): Intent {
        activity.requireViewById<View>(button).performClick()
        for (i in forAMinute()) {
            ShadowLooper.idleMainLooper()
            shadowOf(activity).nextStartedActivityForResult?.let { return it.intent }
            Thread.sleep(50)
        }
        throw AssertionError("nothing started")
    }

    @Test
    fun theReviewedOrderIsInitiatedWithTheFamilyDiscount() {
        val club = runBlocking(Dispatchers.IO) {
            SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.CLUB, "Rowing club", activity = "rowing")).id
        }
        // A club payment the club sent to two members of my family (made outside the app; the club-level "products" are the
        // stand-in's price list for the order).
        val postId = PaymentStandInSeed.put("posts", """{"type": "CLUB_PAYMENT", "groupId": "$club", "timestamp": "2026-12-01T10:00:00.000Z",
            "clubPayment": {"id": "cp1", "title": "Membership 2027", "currency": "NOK", "status": "ACTIVE", "familyDiscountRate": 25,
            "products": [{"id": "fee1", "price": 60000}, {"id": "fee2", "price": 80000}], "respondents": [
              {"memberId": "m1", "memberName": "Ola", "products": [{"id": "fee1", "name": "Junior", "mandatory": true, "price": 60000}]},
              {"memberId": "m2", "memberName": "Kari", "products": [{"id": "fee2", "name": "Senior", "mandatory": true, "price": 80000}]}]}}""")

        val first = open(ClubPaymentPickProductsActivity::class.java,
            ClubPaymentPickProductsActivity.createIntent(RuntimeEnvironment.getApplication(), postId, false), R.id.button_next)
        assertTrue(first.requireViewById<TextView>(R.id.respondent_name).text.toString() in setOf("Ola", "Kari"))
        val second = open(ClubPaymentPickProductsActivity::class.java, nextAfterClick(first, R.id.button_next), R.id.button_next)
        val reviewIntent = nextAfterClick(second, R.id.button_next)
        assertEquals(ClubPaymentReviewOrderActivity::class.java.name, reviewIntent.component!!.className)
        val review = open(ClubPaymentReviewOrderActivity::class.java, reviewIntent, R.id.button_pay)
        // No discount on the largest member's sum (800 kr), 25 % off the other's (600 kr): 1,400 - 150.
        fun shown(view: Int) = review.requireViewById<TextView>(view).text.toString().replace('\u00a0', ' ')
        assertEquals("- 150 kr", shown(R.id.discount_amount))
        assertEquals("1,250 kr", shown(R.id.sum_amount))
        assertTrue(shown(R.id.button_pay), shown(R.id.button_pay).endsWith("(1,250 kr)"))
        val pay = nextAfterClick(review, R.id.button_pay)

        assertEquals(PaymentDialogActivity::class.java.name, pay.component!!.className)
        assertEquals(125000L, pay.getLongExtra("total", 0))
        val payment = PaymentStandInSeed.get("payments", pay.getStringExtra("payment_gid")!!)!!
        assertTrue(payment, payment.contains("\"status\":\"INITIATED\"") && payment.contains("\"familyDiscount\":15000")
            && payment.contains("\"priceToPay\":125000"))
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun theClubPaymentsPageGoesToPayment() {
        val club = runBlocking(Dispatchers.IO) {
            SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.CLUB, "Rowing club", activity = "rowing")).id
        }
        // A club payment (without fee settings) the club sent to a member of my family, who has one product to pay for.
        val postId = PaymentStandInSeed.put("posts", """{"type": "CLUB_PAYMENT", "groupId": "$club", "timestamp": "2026-12-01T10:00:00.000Z",
            "clubPayment": {"id": "cp1", "title": "Membership 2027", "currency": "NOK", "status": "ACTIVE", "products": [{"id": "fee1", "price": 60000}],
            "respondents": [{"memberId": "m1", "memberName": "Ola", "products": [{"id": "fee1", "name": "Junior", "mandatory": true, "price": 60000}]}]}}""")
        ScreenDriver.emojiWithoutFonts()
        // My card as the backend keeps it once Stripe's card entry has saved it, fetched as the sync task would.
        PaymentStandInSeed.put("paymentAccounts:" + Me.profileId, """{"provider": "STRIPE", "brand": "Visa", "last4": "4242", "expMonth": 12, "expYear": 2030}""")
        runBlocking(Dispatchers.IO) { SdkKoin.get<CompatSyncTaskFactory>().createSyncPaymentAccountsTask()() }
        val page = Robolectric.buildActivity(PostPageActivity::class.java, PostPageActivity.createIntent(RuntimeEnvironment.getApplication(), postId)).setup().get()
        fun pay() = page.findViewById<View>(R.id.without_optional)?.findViewById<TextView>(R.id.button_pay)
        waitFor { pay()?.isEnabled == true }

        assertTrue(pay()?.text.toString(), pay()!!.isShown && pay()!!.isEnabled)
        pay()!!.performClick()
        waitFor { shadowOf(page).peekNextStartedActivityForResult() != null }
        val request = shadowOf(page).nextStartedActivityForResult!!
        assertEquals(PaymentDialogActivity::class.java.name, request.intent.component?.className)
        // Paid with my saved card in the pay dialog, the page, back in front, shows the payment as paid.
        val dialog = Robolectric.buildActivity(PaymentDialogActivity::class.java, request.intent).setup().get()
        val payWithCard = ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_pay)!!
        waitFor { payWithCard.isShown }
        payWithCard.performClick()
        waitFor { dialog.isFinishing }
        shadowOf(page).receiveResult(request.intent, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        val paid = page.requireViewById<View>(R.id.club_payment_summary).requireViewById<View>(R.id.paid)
        waitFor { paid.isShown }
        assertTrue("the page shows Paid", paid.isShown)
    }
}
