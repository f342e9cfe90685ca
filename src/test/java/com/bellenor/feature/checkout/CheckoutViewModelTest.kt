/*
 * Checks CheckoutViewModel for an event fee request when the join call reports no further payment.
 * The test replaces joinEventFeeWithPaymentSheet with a lambda that records its two ids and
 * returns null. It then completes the Stripe payment and drains the main looper, so the view
 * model's posted work runs before the assertions.
 */
package com.bellenor.feature.checkout

import android.app.Application
import org.robolectric.annotation.Config
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An event fee is confirmed by the join itself; a join that returns no further payment still completes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutViewModelTest {

    @Test
    fun eventFeeJoinWithoutRequiredPaymentCompletes() {
        // The first two values, e1 and p1, are the ids the join must receive.
        val request = CheckoutRequest.EventFee(
            "e1", "p1", "Kim", "NO", "pi_1", "ek_1", "cus_1", "pk_1", "NOK", 15000,
            "g1", null, null, "event_page",
        )
        val joined = mutableListOf<Pair<String, String>>()
        val viewModel = CheckoutViewModel(request)
        // Returning null here stands for a join that needs no further payment.
        viewModel.joinEventFeeWithPaymentSheet = { bellenorId, behalfId -> joined += bellenorId to behalfId; null }

        viewModel.onStripePaymentCompleted()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("e1" to "p1"), joined)
        // With no payment required, the state ends at Completed after the looper pass.
        assertEquals(CheckoutState.Completed, viewModel.state.value)
    }
}
