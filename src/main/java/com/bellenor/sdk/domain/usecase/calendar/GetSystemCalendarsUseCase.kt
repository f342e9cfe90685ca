package com.bellenor.sdk.domain.usecase.calendar

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.calendar.SystemCalendarInfo
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.platform.SystemCalendarGateway
import com.bellenor.sdk.util.Logger
import org.koin.core.component.inject

/**
 * Use case to get available system calendars.
 * Returns an empty list without calendar access or when the gateway fails.
 */
internal class GetSystemCalendarsUseCase : ActionUseCase<List<SystemCalendarInfo>>() {

    private val gateway: SystemCalendarGateway by SdkKoin.inject()

    companion object {
        private val logger = Logger("GetSystemCalendarsUseCase")
    }

    override suspend fun execute(): List<SystemCalendarInfo> {
        // Without calendar access the gateway is never queried, so callers get an empty list
        // instead of an error.
        if (!gateway.hasCalendarAccess()) return emptyList()
        return try {
            gateway.getCalendars()
        } catch (e: Throwable) {
            logger.error("failed to get system calendars", e)
            emptyList()
        }
    }
}
