/*
 * Tests SelectCountryViewModel's search once the country list has loaded. The test waits for
 * countries, then checks three searches: by calling code, by part of a name, and with empty input.
 */
package com.bellenor.vm

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The country picker's search: "+47" and "47" find by calling code, other input by a part of the name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "en")
class SelectCountryViewModelTest {

    @Test
    fun searchesByCallingCodeOrName() {
        val model = SelectCountryViewModel()
        // Starts a collector on countries, so the model has a subscriber while its list loads.
        model.viewModelScope.launch { model.countries.collect {} }
        // Polls for up to 60 seconds, sleeping 20 ms and idling the main looper each round until
        // countries is non-empty.
        val until = System.currentTimeMillis() + 60_000
        while (model.countries.value.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        model.search("+47")
        // "+47" finds Norway, and the next check makes sure every result has calling code 47.
        assertTrue(model.filteredCountries.value.any { it.alphaCode == "NO" })
        assertTrue(model.filteredCountries.value.all { it.callingCode == "47" })
        // "orwa" is part of a name and matches Norway alone.
        model.search("orwa")
        assertEquals(listOf("NO"), model.filteredCountries.value.map { it.alphaCode })
        model.search("")
        // An empty search yields an empty list, not every country.
        assertTrue(model.filteredCountries.value.isEmpty())
    }
}
