/*
 * Exposes the calendar repository's settings stream unchanged, so collectors receive whatever
 * CalendarSettings values the repository emits.
 */
package com.bellenor.sdk.domain.usecase.calendar

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.domain.repository.CalendarRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Use case to observe calendar sync settings.
 */
internal class ObserveCalendarSettingsUseCase : FlowUseCase<CalendarSettings> {

    /**
     * Injected lazily from the SDK Koin container on first invoke, which fails if no repository
     * binding is registered.
     */
    private val calendarRepository: CalendarRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<CalendarSettings> {
        return calendarRepository.observeSettings()
    }
}
