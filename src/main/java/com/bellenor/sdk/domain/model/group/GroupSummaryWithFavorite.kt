/*
 * Pairs a group summary with an optional favorite timestamp, and a non-null timestamp alone marks
 * the group as a favorite.
 */
package com.bellenor.sdk.domain.model.group

data class GroupSummaryWithFavorite(
    val summary: GroupSummary,
    val favoriteEpochMillis: Long? = null,
) {
    val isFavorite: Boolean
        get() = favoriteEpochMillis != null
}
