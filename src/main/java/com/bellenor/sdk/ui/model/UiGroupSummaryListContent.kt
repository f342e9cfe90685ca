/*
 * Pairs favorite group summary items with other main-group summaries, and both lists default to
 * empty.
 */
package com.bellenor.sdk.ui.model

data class UiGroupSummaryListContent(
    val favorites: List<UiGroupSummaryItem> = emptyList(),
    val otherGroups: List<UiMainGroupSummaryItem> = emptyList(),
)
