/*
 * Temperature units with a fixed English label from mixpanelString and a localized toString read
 * through appContext. fromProtocolString parses by constant name and falls back to CELSIUS.
 */
package com.bellenor.model

import com.bellenor.bellenor.R
import com.bellenor.utils.appContext

enum class TemperatureUnit {
    CELSIUS {
        override fun mixpanelString(): String {
            return "Celsius"
        }

        // Because toString is localized, it does not match name and cannot be used as the protocol
        // string.
        override fun toString(): String {
            return appContext().getString(R.string.general_celsius)
        }
    },
    FAHRENHEIT {
        override fun mixpanelString(): String {
            return "Fahrenheit"
        }

        override fun toString(): String {
            return appContext().getString(R.string.general_fahrenheit)
        }
    },
    ;

    abstract fun mixpanelString(): String

    companion object {
        /**
         * The match is exact and case-sensitive: "FAHRENHEIT" gives FAHRENHEIT, while
         * "Fahrenheit", null or "" gives CELSIUS.
         */
        @JvmStatic
        fun fromProtocolString(
                value: String?
        ): TemperatureUnit {
            if (value == null || value.isEmpty()) {
                return CELSIUS
            }

            return try {
                TemperatureUnit.valueOf(value)
            } catch (e: IllegalArgumentException) {
                CELSIUS
            }
        }
    }
}
