/*
 * Runs GetSystemCalendarsUseCase with only a SystemCalendarGateway in SdkKoin. The first test uses
 * MockSystemCalendarGateway as is; the second uses a delegating copy that denies calendar access.
 * Both check the ids and names the use case lists.
 */
package com.bellenor.sdk.domain.usecase.calendar

import android.app.Application
import com.bellenor.sdk.di.SdkContext
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.platform.MockSystemCalendarGateway
import com.bellenor.sdk.platform.SystemCalendarGateway
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetSystemCalendarsUseCaseTest {

    /**
     * Called first in each test to start Koin with the given gateway. tearDown stops Koin after
     * every test.
     */
    private fun start(gateway: SystemCalendarGateway) {
        SdkKoin.start(listOf(module { single<SystemCalendarGateway> { gateway } }))
    }

    @After
    fun tearDown() {
        SdkContext.stopKoin()
    }

    @Test
    fun listsTheGatewayCalendars() = runBlocking {
        start(MockSystemCalendarGateway())
        val calendars = GetSystemCalendarsUseCase()()
        // Ids 1 to 3, named AAA, BBB and CCC, are expected from MockSystemCalendarGateway in that
        // order.
        assertEquals(listOf(1L to "AAA", 2L to "BBB", 3L to "CCC"), calendars.map { it.id to it.name })
    }

    @Test
    fun withoutCalendarAccessTheListIsEmpty() = runBlocking {
        // Class delegation keeps every other gateway member from the mock and overrides only
        // hasCalendarAccess.
        start(object : SystemCalendarGateway by MockSystemCalendarGateway() {
            override fun hasCalendarAccess() = false
        })
        // With access denied, the list has to be empty even though the mock still has calendars.
        assertTrue(GetSystemCalendarsUseCase()().isEmpty())
    }
}
