package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bellenor.backend.PaymentStandInSeed
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.data.repository.PaymentReceiptRepositoryImpl
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import com.bellenor.sdk.domain.model.payout.PersonalPayoutAccountRequest
import com.bellenor.sdk.domain.model.post.EditablePaymentPost
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.PaymentReceiptRepository
import com.bellenor.sdk.domain.repository.PayoutRepository
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.session.Me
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
import org.robolectric.shadows.ShadowDialog

/**
 * Paying a payment request I am asked to pay, from its post page: its pay button opens the payment with my saved card, paying
 * with it charges the request's price with the fee, and the payment shows once in my payment history, with its receipt.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentDialogActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun requestPaidWithMySavedCardShowsInMyHistory() {
        val post = runBlocking(Dispatchers.IO) {
            val group = SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.CLUB, "Rowers", activity = "rowing")).id
            val me = SdkKoin.get<GroupApi>().getGroup(group).members!!.single().id
            val account = SdkKoin.get<PayoutRepository>().createPayoutAccount(
                PersonalPayoutAccountRequest("Rowers", PayoutSchedule.WEEKLY, "NO", mapOf("bank_iban" to "NO9386011117947")))!!.id
            // My card as the backend keeps it once Stripe's card entry has saved it (Stripe is not here).
            PaymentStandInSeed.put("paymentAccounts:" + Me.profileId, """{"provider": "STRIPE", "brand": "Visa", "last4": "4242", "expMonth": 12, "expYear": 2030}""")
            // The sync task that fetches my saved cards runs on WorkManager, which never runs it under Robolectric (it takes
            // the test for a secondary process); its work is done here in its place.
            SdkKoin.get<CompatSyncTaskFactory>().createSyncPaymentAccountsTask()()
            SdkKoin.get<PostRepository>().createPaymentPost(EditablePaymentPost().apply {
                groupId = group; membershipIds = setOf(me); accountId = account; title = "Season fee"; isMandatory = true
                basePrice = 34500; total = 35737
            }.buildResult())
        }
        val page = Robolectric.buildActivity(PostPageActivity::class.java, PostPageActivity.createIntent(RuntimeEnvironment.getApplication(), post.id)).setup().get()
        var pay: View? = null
        waitFor { pay = page.window.decorView.findViewById(R.id.button_pay); pay?.isShown == true }
        pay!!.performClick()
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor {
            request = shadowOf(page).nextStartedActivityForResult?.takeIf { it.intent.component!!.className == PaymentDialogActivity::class.java.name }
            request != null
        }
        val payment = Robolectric.buildActivity(PaymentDialogActivity::class.java, request!!.intent).setup().get()
        val payWithCard = ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_pay)!!
        waitFor { payWithCard.visibility == View.VISIBLE }
        assertTrue("the pay button has room to be tapped", payWithCard.width > 0 && payWithCard.height > 0)
        assertEquals(payment.getString(R.string.payment_pay_with_x, "Visa **4242"), payWithCard.text.toString())
        payWithCard.performClick()
        waitFor { payment.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
        // The history's own fetch of my payments, as on an earlier visit. A fetch that lands while a fresh list's Room paging
        // source still starts its invalidation tracking goes unseen by that list (a library race that a busy machine hits),
        // so the list would stay empty.
        runBlocking(Dispatchers.IO) {
            (SdkKoin.get<PaymentReceiptRepository>() as PaymentReceiptRepositoryImpl).PerformedSyncAdapter().fetchAndSaveReceipts(40, null)
        }
        val history = Robolectric.buildActivity(ComposeHostActivity::class.java,
            ComposeHostActivity.createIntent(RuntimeEnvironment.getApplication(), BellenorRoute.PaymentHistory)).setup().get()
        val screen = ScreenDriver(history)
        screen.until { screen.withText("Season fee").isNotEmpty() }
        screen.settle()  // and shows it only once
        val receipts = screen.withText("Season fee")
        assertEquals(1, receipts.size)
        assertTrue(receipts.single().config[SemanticsProperties.Text].any { it.text == "357.37 kr" })
        screen.click(receipts.single())
        screen.until { screen.tagged("com.bellenor.bellenor:id/paid_total").config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "357.37 kr" } }
        assertTrue(screen.tagged("com.bellenor.bellenor:id/paid_total").config[SemanticsProperties.Text].any { it.text == "357.37 kr" })
    }
}
