package com.bellenor.sdk.domain.usecase.calendar

import android.content.Context
import com.bellenor.sdk.data.work.CalendarSyncWork
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.domain.repository.CalendarRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to persist calendar sync settings.
 * Triggers calendar sync after the data has been saved.
 */
internal class SaveCalendarSettingsUseCase(private val settings: CalendarSettings) :
    ActionUseCase<Unit>() {

    private val calendarRepository: CalendarRepository by SdkKoin.inject()
    private val context: Context by SdkKoin.inject()

    override suspend fun execute() {
        // Saving comes before the trigger so the sync starts only after the new settings are
        // stored. If saving throws, no sync is triggered.
        calendarRepository.saveSettings(settings)
        CalendarSyncWork.trigger(context)
    }
}
