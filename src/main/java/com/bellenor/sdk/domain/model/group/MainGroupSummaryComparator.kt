package com.bellenor.sdk.domain.model.group

import java.text.Collator
import java.util.Locale

/**
 * Sorts the [MainGroupSummary]s by name using the default locale for comparison.
 */
class MainGroupSummaryComparator : Comparator<MainGroupSummary> {

    /**
     * Collation follows the locale's alphabet, not code points. The locale is read once, when the
     * comparator is created.
     */
    private val collator: Collator = Collator.getInstance(Locale.getDefault())

    override fun compare(group1: MainGroupSummary, group2: MainGroupSummary): Int {
        return collator.compare(group1.name, group2.name)
    }
}
