/*
 * Parses a text setting into an ad frequency cap: null or empty means no limit, a fixed keyword
 * disables ads, and patterns such as "3_per_12_hours" or "2_per_hour" give a count per window of
 * hours.
 */
package com.bellenor.ad

sealed class FrequencyCap {
    object NoLimit : FrequencyCap()
    object Disabled : FrequencyCap()
    data class TimesPerHours(val times: Int, val hours: Int) : FrequencyCap()

    companion object {
        fun parse(text: String?): FrequencyCap {
            if (text == null || text.isEmpty()) {
                return NoLimit
            }
            if (totallyDisabled == text) {
                return Disabled
            }
            val timesHoursRegex = Regex("(\\d+)_per_(\\d+)_hours")
            val perHourRegex = Regex("(\\d+)_per_hour")
            // matches needs the whole string to fit, e.g. "3_per_12_hours" gives TimesPerHours(3,
            // 12), so the !! on find holds once a full match succeeded.
            return if (timesHoursRegex.matches(text)) {
                val (times, hours) = timesHoursRegex.find(text)!!.destructured
                TimesPerHours(times.toInt(), hours.toInt())
            } else if (perHourRegex.matches(text)) {
                val (times) = perHourRegex.find(text)!!.destructured
                // The single-hour form fixes the window at one, e.g. "2_per_hour" gives
                // TimesPerHours(2, 1).
                TimesPerHours(times.toInt(), 1)
            } else {
                // treat unknown value as no limit
                NoLimit
            }
        }

        private const val totallyDisabled = "totally_disabled"
    }
}
