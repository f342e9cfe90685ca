/*
 * Maps each recent day to its localized word, reading StringsConfig.strings anew on every call.
 */
package com.bellenor.sdk.util.time.format

import com.bellenor.sdk.config.StringsConfig

val defaultTextOfRecentDay: (RecentDay) -> String = { day ->
    when (day) {
        RecentDay.TODAY -> StringsConfig.strings.today()
        RecentDay.YESTERDAY -> StringsConfig.strings.yesterday()
        RecentDay.TOMORROW -> StringsConfig.strings.tomorrow()
    }
}
