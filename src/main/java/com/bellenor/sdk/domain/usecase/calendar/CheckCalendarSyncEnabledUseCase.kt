/*
 * Answers whether calendar sync is enabled: true for any stored settings except the none-calendar
 * choice.
 */
package com.bellenor.sdk.domain.usecase.calendar

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.domain.repository.CalendarRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to check if calendar sync is enabled.
 */
internal class CheckCalendarSyncEnabledUseCase : ActionUseCase<Boolean>() {

    /**
     * Resolved lazily from the SDK Koin container, so a repository binding must exist before
     * execute first runs.
     */
    private val calendarRepository: CalendarRepository by SdkKoin.inject()

    override suspend fun execute(): Boolean {
        return !calendarRepository.getSettings().isNoneCalendar()
    }
}
