/*
 * Maps network missing-spond data to domain objects, turning null series or event lists into empty
 * lists and null headings into empty strings. Series and events both build their group label with
 * joinGroupName.
 */
package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.network.model.group.ApiMissingSponds
import com.bellenor.sdk.domain.model.group.MissingSponds

fun ApiMissingSponds.toDomain() = MissingSponds(
    series = series?.map {
        it.toDomain()
    } ?: listOf(),
    events = events?.map {
        it.toDomain()
    } ?: listOf()
)

fun ApiMissingSponds.Series.toDomain() = MissingSponds.Series(
    id = id,

    interval = interval,
    heading = heading ?: "",

    groupName = joinGroupName(groupName = groupName, subgroupNames = subGroupNames),

    nextStart = nextStart,
    lastStart = lastStart
)

fun ApiMissingSponds.Event.toDomain(): MissingSponds.Event {
    return MissingSponds.Event(
        id = id,
        type = type,
        heading = heading ?: "",
        groupName = joinGroupName(groupName = groupName, subgroupNames = subGroupNames),
        startTimestamp = startTimestamp
    )
}

/**
 * Example: group "A" with subgroups ["x", "y"] gives "A - x,y". Null or empty subgroups give the
 * group name alone. A null group name with subgroups gives " - x,y".
 */
private fun joinGroupName(groupName: String?, subgroupNames: List<String>?): String {
    return if (subgroupNames.isNullOrEmpty()) {
        groupName ?: ""
    } else {
        buildString {
            append(groupName ?: "")
            append(" - ")
            var first = true
            for (subgroup in subgroupNames) {
                if (first) {
                    first = false
                } else {
                    append(",")
                }
                append(subgroup)
            }
        }
    }
}
