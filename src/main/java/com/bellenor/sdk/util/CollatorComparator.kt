/*
 * Orders items by comparing a selected string with a Collator for the default locale, taken when
 * the comparator is built, so the order follows that locale's rules rather than raw character
 * codes.
 */
package com.bellenor.sdk.util

import java.text.Collator
import java.util.Locale

class CollatorComparator<T>(private val selector: (T) -> String) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return collator.compare(selector(o1), selector(o2))
    }

    private val collator: Collator = Collator.getInstance(Locale.getDefault())

    companion object {
        fun <T> by(selector: (T) -> String): CollatorComparator<T> {
            return CollatorComparator(selector)
        }

        fun default(): CollatorComparator<String> {
            return CollatorComparator { it }
        }
    }
}
