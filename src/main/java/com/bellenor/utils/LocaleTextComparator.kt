/*
 * Orders items by text taken from each through a getter, comparing with a locale-aware collator; a
 * null text compares as an empty string.
 */
package com.bellenor.utils

import java.text.Collator
import java.util.Comparator
import java.util.Locale

@Suppress("unused")
open class LocaleTextComparator<T>(
    private val textGetter: TextGetter<T>
) : Comparator<T> {

    fun interface TextGetter<T> {

        fun getText(target: T): String?

    }

    /**
     * The default locale is read once, when the comparator is created.
     */
    private val collator =
        Collator.getInstance(Locale.getDefault())

    override fun compare(
        o1: T,
        o2: T
    ): Int {
        return collator.compare(
            textGetter.getText(o1) ?: "",
            textGetter.getText(o2) ?: ""
        )
    }

}
