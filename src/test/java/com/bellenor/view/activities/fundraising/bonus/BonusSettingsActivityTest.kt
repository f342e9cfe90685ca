/*
 * Opens BonusSettingsActivity for a signed-in user, taps the cashback promotions row, and checks
 * both the switch and the profile's cashbackPromoDisabled flag on the server. Unlike the other
 * bonus tests, setup opens no database: it only initializes the runtime and signs up with
 * SdkOnStandIn.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.view.activities.forAMinute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Bonus settings as the bonus tab opens them: tapping the cashback row turns the promotions off on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BonusSettingsActivityTest {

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
     * The result is null when the profile JSON has no cashbackPromoDisabled field, so only an
     * explicit true counts as disabled.
     */
    private fun cashbackPromoDisabled(): Boolean? = runBlocking(Dispatchers.IO) {
        HttpClient.call(ServiceCore.controller.httpGet("Test", "core/v1/profile").build()).json().asJsonObject["cashbackPromoDisabled"]?.asBoolean
    }

    @Test
    fun tappingCashbackRowDisablesCashbackPromotions() {
        val app: Application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(BonusSettingsActivity::class.java, Intent(app, BonusSettingsActivity::class.java)).setup().get()
        val switch = activity.requireViewById<CompoundButton>(R.id.switch_cashback_promotions)
        // A checked switch before the tap means promotions start out on.
        assertTrue(switch.isChecked)

        // The click goes to the row, not to the switch. The assert below shows that the row's
        // click also unchecks the switch.
        activity.requireViewById<View>(R.id.cashback_promotions).performClick()
        // Every round makes a profile GET as well as the 50 ms sleep. The loop stops on the first
        // true.
        for (i in forAMinute()) {
            if (cashbackPromoDisabled() == true) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        assertFalse(switch.isChecked)
        assertEquals(true, cashbackPromoDisabled())
    }
}
