/*
 * Serializable holder for two optional lists: repeating series and single events, each with an id,
 * a start instant and optional heading, group name and subgroup names.
 */
package com.bellenor.sdk.data.network.model.group

import com.bellenor.sdk.domain.model.series.RepeatInterval
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Either list is null when its key is absent, so callers must handle null as well as empty.
 */
@Serializable
data class ApiMissingSponds(
    val series: List<Series>? = null,
    val events: List<Event>? = null,
) {
    /**
     * Decoding fails without id, interval or nextStart; lastStart may be absent.
     */
    @Serializable
    data class Series(
        val id: String,
        val interval: RepeatInterval,
        val nextStart: Instant,
        val lastStart: Instant? = null,
        val heading: String? = null,
        val groupName: String? = null,
        val subGroupNames: List<String>? = null,
    )

    /**
     * Decoding fails without id, type or startTimestamp.
     */
    @Serializable
    data class Event(
        val id: String,
        val type: BellenorType,
        val startTimestamp: Instant,
        val heading: String? = null,
        val groupName: String? = null,
        val subGroupNames: List<String>? = null,
    )
}
