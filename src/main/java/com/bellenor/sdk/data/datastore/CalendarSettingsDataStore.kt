/*
 * Per-profile JSON store for calendar settings, with one file for each profile id.
 */
package com.bellenor.sdk.data.datastore

import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import io.ktor.util.collections.ConcurrentMap

internal class CalendarSettingsDataStore(profileId: String) :
    BaseJsonDataStore<CalendarSettings>(
        name = "calendar_settings_$profileId",
        emptyValue = CalendarSettings(),
        serializer = CalendarSettings.serializer()
    ) {

    companion object {
        private val instances: ConcurrentMap<String, CalendarSettingsDataStore> = ConcurrentMap()

        /**
         * computeIfAbsent keeps one instance per profileId; for example, profile 42 always maps to
         * datastore/calendar_settings_42, as DataStore expects only one active instance per file.
         */
        fun getInstance(profileId: String): CalendarSettingsDataStore =
            instances.computeIfAbsent(profileId) { CalendarSettingsDataStore(profileId) }
    }
}
