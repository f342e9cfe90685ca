/*
 * Shows WeatherForecastDialog for a sample forecast while Celsius is saved, and taps the
 * temperature unit row. In the pop-up list that opens, it picks Fahrenheit and then dismisses the
 * dialog. The saved preference must then be Fahrenheit, and the callback must have received the
 * pair (true, false).
 */
package com.bellenor.view.dialogs

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.Runtime
import com.bellenor.bellenor.R
import com.bellenor.model.TemperatureUnit
import com.bellenor.model.persist.WeatherForecastPreference
import com.bellenor.sdk.domain.model.Weather
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The weather dialog's unit rows open a list pop-up; picking a unit saves it and reports the change on dismiss. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherForecastDialogTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Runtime.initialize(context)
        context.setTheme(R.style.Bellenor_Theme)
        // The preference is reset to Celsius before each test, so picking Fahrenheit is always a
        // change from the saved unit.
        WeatherForecastPreference.temperatureUnit = TemperatureUnit.CELSIUS
    }

    @Test
    fun pickingFahrenheitSavesItAndReportsTheChange() {
        var reported: Pair<Boolean, Boolean>? = null
        val dialog = WeatherForecastDialog(context, Weather(null, 10.0, 50.0, 2.0, 4.5, 7.2, true, "clearsky_day", 1.0)) { t, w ->
            reported = t to w
        }
        dialog.show()
        dialog.findViewById<View>(R.id.temperature_unit)!!.performClick()

        // The pop-up is found through the application's shadow as the latest popup window shown.
        val list = shadowOf(context).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(0, 0)
        // The list is laid out by hand so its view holders are bound; without this, the lookup
        // below returns null.
        list.layout(0, 0, 500, 1000)
        // The test relies on the rows following TemperatureUnit's declaration order, so the
        // Fahrenheit row sits at that value's ordinal.
        list.findViewHolderForAdapterPosition(TemperatureUnit.FAHRENHEIT.ordinal)!!.itemView.performClick()
        // The change is reported on dismiss, so the dialog is dismissed and the looper idled
        // before asserting.
        dialog.dismiss()
        ShadowLooper.idleMainLooper()

        assertEquals(TemperatureUnit.FAHRENHEIT, WeatherForecastPreference.temperatureUnit)
        // The first value is true and the second false, since only the temperature unit was
        // changed.
        assertEquals(true to false, reported)
    }
}
