/*
 * Orders summaries with favorites first, the most recently favorited first, then by
 * locale-collated name.
 */
package com.bellenor.sdk.domain.model.group

import java.text.Collator
import java.util.Comparator
import java.util.Locale

class GroupSummaryWithFavoriteComparator : Comparator<GroupSummaryWithFavorite> {

    private val collator = Collator.getInstance(Locale.getDefault())

    override fun compare(a: GroupSummaryWithFavorite, b: GroupSummaryWithFavorite): Int =
        when {
            (a.favoriteEpochMillis ?: Long.MIN_VALUE) != (b.favoriteEpochMillis ?: Long.MIN_VALUE) ->
                (b.favoriteEpochMillis ?: Long.MIN_VALUE).compareTo(
                    a.favoriteEpochMillis ?: Long.MIN_VALUE
                )

            else -> collator.compare(a.summary.name, b.summary.name)
        }
}
