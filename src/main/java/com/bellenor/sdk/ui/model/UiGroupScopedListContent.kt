/*
 * Pairs favorite group-scoped items with other main-group summaries, and both lists default to
 * empty.
 */
package com.bellenor.sdk.ui.model

data class UiGroupScopedListContent(
    val favorites: List<UiGroupScopedItem> = emptyList(),
    val otherGroups: List<UiMainGroupSummaryItem> = emptyList(),
)
