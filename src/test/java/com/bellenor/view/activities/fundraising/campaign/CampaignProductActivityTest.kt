/*
 * Checks CampaignProductActivity on its own, with no SDK and no signed-in user. One test launches
 * it with an in-memory product and checks the title, the description and that price and pager are
 * hidden. The other launches it without a product and expects it to finish during setup.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.fundraising.CampaignProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CampaignProductActivityTest {

    private fun launch(intent: Intent): CampaignProductActivity {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(CampaignProductActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheProductWithoutPriceOrPictures() {
        val product = CampaignProduct(id = "p1", name = "Cookie box", description = "Twelve cookies", price = 2500)
        // The product has a price of 2500, yet with true as the third argument the price layout is
        // expected to be GONE.
        val activity = launch(CampaignProductActivity.createIntent(RuntimeEnvironment.getApplication(), product, true))

        assertEquals("Cookie box", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Twelve cookies", activity.findViewById<TextView>(R.id.description).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.price_layout).visibility)
        // No images and no preview: the pager and its dots are hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.viewpager).visibility)
    }

    @Test
    fun closesWithoutAProduct() {
        // A bare Intent carries no product extra, so the activity is expected to be finishing
        // right after setup.
        val activity = launch(Intent(RuntimeEnvironment.getApplication(), CampaignProductActivity::class.java))

        assertTrue(activity.isFinishing)
    }
}
