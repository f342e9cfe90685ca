/*
 * Speed units used in preferences. Each unit has a fixed English label from mixpanelString, which
 * does not change with the locale, and localized labels from resources through appContext, which
 * must be available whenever toString or toSimpleString is called. fromProtocolString parses a
 * stored value and falls back to METERS_PER_SECOND.
 */
package com.bellenor.model

import com.bellenor.bellenor.R
import com.bellenor.utils.appContext

enum class SpeedUnit {
    MILES_PER_HOUR {
        override fun mixpanelString(): String {
            return "Miles per hour (mph)"
        }

        override fun toSimpleString(): String {
            return appContext().getString(R.string.general_speed_miles_per_hour)
        }

        // Overriding toString makes it return a localized label such as the unit name followed by
        // its abbreviation in brackets, so it differs from name and cannot be passed back to
        // valueOf.
        override fun toString(): String {
            return toSimpleString() +
                    " (" +
                    appContext().getString(R.string.general_speed_m_per_h) +
                    ")"
        }
    },
    KILOMETERS_PER_HOUR {
        override fun mixpanelString(): String {
            return "Kilometers per hour (km/h)"
        }

        override fun toSimpleString(): String {
            return appContext().getString(R.string.general_speed_kilometers_per_hour)
        }

        override fun toString(): String {
            return toSimpleString() +
                    " (" +
                    appContext().getString(R.string.general_speed_km_per_h) +
                    ")"
        }
    },
    METERS_PER_SECOND {
        override fun mixpanelString(): String {
            return "Meters per second (m/s)"
        }

        override fun toSimpleString(): String {
            return appContext().getString(R.string.general_speed_meters_per_second)
        }

        override fun toString(): String {
            return toSimpleString() +
                    " (" +
                    appContext().getString(R.string.general_speed_m_per_s) +
                    ")"
        }
    },
    ;

    abstract fun mixpanelString(): String

    abstract fun toSimpleString(): String

    companion object {
        /**
         * Parses by constant name, not by either label. For example, "KILOMETERS_PER_HOUR" gives
         * KILOMETERS_PER_HOUR, while "kilometers_per_hour" makes valueOf throw and gives
         * METERS_PER_SECOND.
         */
        @JvmStatic
        fun fromProtocolString(
                value: String?
        ): SpeedUnit {
            // Null and empty input skip valueOf and return the default directly.
            if (value == null || value.isEmpty()) {
                return METERS_PER_SECOND
            }

            return try {
                SpeedUnit.valueOf(value)
            } catch (e: IllegalArgumentException) {
                METERS_PER_SECOND
            }
        }
    }
}
