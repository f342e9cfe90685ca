package com.bellenor.sdk.config

import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.util.AtomicProperty

/**
 * Calendar configuration
 *
 * @property collectLegacySettings A lambda function to return legacy settings.
 */
object CalendarMigrationConfig : MigrationConfig() {
    /**
     * Null until the host assigns it; the lambda may also return null for a userId.
     */
    var collectLegacySettings: (suspend (userId: String) -> CalendarSettings?)? by AtomicProperty(null)
}
