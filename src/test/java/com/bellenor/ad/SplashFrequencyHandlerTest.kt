package com.bellenor.ad

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The splash ad's once-a-day rule compares a display time with today's date. */
class SplashFrequencyHandlerTest {

    @Test
    fun nowIsToday() {
        assertTrue(SplashFrequencyHandler.isToday(System.currentTimeMillis()))
    }

    @Test
    fun twoDaysAgoIsNotToday() {
        assertFalse(SplashFrequencyHandler.isToday(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L))
    }
}
