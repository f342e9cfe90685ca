/*
 * Tests WeatherViewModel.shouldDisplayWeatherInfo on events built by event(), where the end day,
 * cancellation and latitude vary one at a time.
 */
package com.bellenor.vm

import android.app.Application
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.location.PlaceLocation
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The event's weather shows for an invited, not cancelled event with a place that ends within a week. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherViewModelTest {

    /**
     * Builds an event that starts now and ends endsInDays later. For example, 3 days adds 3 ×
     * 86,400,000 = 259,200,000 ms. The longitude is always 10.7, and only the latitude can be
     * null.
     */
    private fun event(endsInDays: Int, cancelled: Boolean = false, latitude: Double? = 59.9): Bellenor {
        val now = System.currentTimeMillis()
        return Bellenor("s1", BellenorType.EVENT, null, null, null, "Training",
            startTime = Instant.fromEpochMilliseconds(now),
            endTime = Instant.fromEpochMilliseconds(now + endsInDays * 86_400_000L),
            isCancelled = cancelled,
            location = PlaceLocation(latitude = latitude, longitude = 10.7))
    }

    @Test
    fun weatherShowsOnlyForLocatedActiveEventsWithinAWeek() {
        val model = WeatherViewModel()
        // An event ending in 3 days, active and with a place, shows the weather.
        assertEquals(true, model.shouldDisplayWeatherInfo(event(3)))
        // Ending in 8 days is past the week, so no weather is shown.
        assertEquals(false, model.shouldDisplayWeatherInfo(event(8)))
        // The same 3-day event shows nothing once it is cancelled.
        assertEquals(false, model.shouldDisplayWeatherInfo(event(3, cancelled = true)))
        // Without a latitude the event has no usable place, so no weather is shown.
        assertEquals(false, model.shouldDisplayWeatherInfo(event(3, latitude = null)))
    }
}
