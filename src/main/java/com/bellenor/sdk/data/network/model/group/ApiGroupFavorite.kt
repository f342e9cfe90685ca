/*
 * Serializable record of a favourited group, with an optional subgroup id and a timestamp read and
 * written as an ISO-8601 string.
 */
package com.bellenor.sdk.data.network.model.group

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class ApiGroupFavorite(
    val groupId: String,
    @Serializable(with = InstantIso8601Serializer::class)
    val timestamp: Instant,
    val subGroupId: String? = null,
)
