/*
 * Signs up against SdkOnStandIn, asks CurrencyViewModel for NOK, and idles the main looper until
 * the observer has received a value.
 */
package com.bellenor.sdk.ui.viewmodel.currency

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.view.activities.forAMinute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A price's currency: the view model passes the currency the server knows to its observer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyViewModelTest {

    @Before
    fun start() = SdkOnStandIn.start()

    @After
    fun stop() = SdkOnStandIn.stop()

    @Test
    fun observerGetsTheServersCurrency() {
        runBlocking(Dispatchers.IO) { SdkOnStandIn.signUp() }
        val shown = mutableListOf<String>()
        // Each delivered value is appended by its fullFormat. A second delivery within the same
        // idle pass would make the list longer and fail the one-element assertion.
        CurrencyViewModel().observeCurrency("NOK", Observer { shown += it.fullFormat })
        // Each pass idles, checks, then sleeps 20 ms, for as long as forAMinute yields.
        for (i in forAMinute()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shown.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(listOf("{} NOK"), shown)
    }
}
