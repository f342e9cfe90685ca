/*
 * Covers LocationSearchViewModel's history of saved places and TimeZoneSearchViewModel's list from
 * the server. Both are read after idling the main looper until a result appears.
 */
package com.bellenor.sdk.ui.viewmodel.location

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.usecase.location.SavePlaceUseCase
import com.bellenor.view.activities.forAMinute
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The location and time-zone pickers: saved places that match the typed text, and the server's time zones for a keyword. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationViewModelsTest {

    @Before
    fun start() = SdkOnStandIn.start()

    @After
    fun stop() = SdkOnStandIn.stop()

    /**
     * Each pass advances the main looper clock by 100 ms and runs whatever comes due, so delayed
     * work on the looper also runs; it then sleeps 20 ms.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in forAMinute()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun savedPlacesMatchingTheTextShowMostRecentFirst() {
        runBlocking {
            // The 5 ms sleeps put the three saves apart in time, so the order is strict: p3, then
            // p2, then p1.
            SavePlaceUseCase(PlaceLocation("p1", "Ullevaal Stadion", "Sognsveien 75, Oslo"))()
            Thread.sleep(5)
            SavePlaceUseCase(PlaceLocation("p2", "Brann Stadion", "Bergen"))()
            Thread.sleep(5)
            SavePlaceUseCase(PlaceLocation("p3", "Bislett", "OSLO"))()
        }
        val model = LocationSearchViewModel()
        // "oslo" matches p1's address and p3's "OSLO" regardless of case, but not p2's "Bergen".
        // That gives p3 then p1.
        model.search("session", "oslo")
        idleUntil { model.history.value.isNotEmpty() }
        assertEquals(listOf("p3", "p1"), model.history.value.map { it.placeId })
    }

    @Test
    fun keywordShowsTheServersMatchingTimeZones() {
        runBlocking(Dispatchers.IO) { SdkOnStandIn.signUp() }
        val model = TimeZoneSearchViewModel()
        var shown = emptyList<String>()
        // The collector keeps only the zone ids of the latest list it receives.
        model.viewModelScope.launch { model.displayedTimeZones.collect { zones -> shown = zones.map { it.id } } }
        model.onKeywordChange("oslo")
        idleUntil { shown.isNotEmpty() }
        assertEquals(listOf("Europe/Oslo"), shown)
    }
}
