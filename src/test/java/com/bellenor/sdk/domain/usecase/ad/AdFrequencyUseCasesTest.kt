package com.bellenor.sdk.domain.usecase.ad

import android.app.Application
import com.bellenor.sdk.SdkOnStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How often an ad unit was shown: each display is recorded per unit, counted from a time, and old records are deleted per unit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdFrequencyUseCasesTest {

    @Before
    fun start() = SdkOnStandIn.start()

    @After
    fun stop() = SdkOnStandIn.stop()

    @Test
    fun displaysAreCountedAndDeletedPerUnit() = runBlocking {
        val start = System.currentTimeMillis() - 1
        RecordAdDisplayedUseCase("home")()
        RecordAdDisplayedUseCase("feed")()
        assertEquals(1, QueryAdDisplayTimeUseCase("home", start)())
        assertEquals(0, QueryAdDisplayTimeUseCase("home", System.currentTimeMillis() + 1)())

        DeleteAdFrequencyRecordUseCase("home", System.currentTimeMillis() + 1)()
        assertEquals(0, QueryAdDisplayTimeUseCase("home", start)())
        assertEquals(1, QueryAdDisplayTimeUseCase("feed", start)())
    }
}
