package com.bellenor.sdk.ui.viewmodel.payout

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.SdkOnStandIn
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

/** The payout-account country picker: a refresh loads the server's countries, which show sorted by name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayoutCountriesViewModelTest {

    @Before
    fun start() = SdkOnStandIn.start()

    @After
    fun stop() = SdkOnStandIn.stop()

    @Test
    fun refreshedCountriesShowByName() {
        runBlocking(Dispatchers.IO) { SdkOnStandIn.signUp() }
        val model = PayoutCountriesViewModel()
        var shown = emptyList<String>()
        model.viewModelScope.launch { model.countries.collect { list -> shown = list.map { it.countryName } } }
        model.refreshCountries()
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shown.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(listOf("Denmark", "Norway", "Sweden", "United Kingdom"), shown)
    }
}
