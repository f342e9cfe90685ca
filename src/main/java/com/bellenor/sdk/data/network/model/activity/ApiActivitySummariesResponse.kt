package com.bellenor.sdk.data.network.model.activity

/** Response containing activity summaries and an optional badge count. */
data class ApiActivitySummariesResponse(
    val summaries: List<ApiActivitySummary>,
    val badgeCount: Int?,
)
