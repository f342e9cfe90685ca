/*
 * Holds settable text providers for today, yesterday and tomorrow, each kept in an AtomicProperty
 * that starts as null.
 */
package com.bellenor.sdk.config

import com.bellenor.sdk.util.AtomicProperty

object DateConfig {

    val today = TextOfRecentDay()
    val yesterday = TextOfRecentDay()
    val tomorrow = TextOfRecentDay()

    class TextOfRecentDay {
        var getText: (() -> String)? by AtomicProperty<(() -> String)?>(null)
    }
}
