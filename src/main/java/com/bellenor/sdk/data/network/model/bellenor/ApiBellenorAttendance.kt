/*
 * Holds one attendance record decoded by kotlinx.serialization, with its start time read from an
 * ISO-8601 string.
 */
package com.bellenor.sdk.data.network.model.bellenor

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Decoding fails if bellenorId or startTimestamp is absent; the other fields become null when
 * missing.
 */
@Serializable
data class ApiBellenorAttendance(
    val bellenorId: String,
    val name: String? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val startTimestamp: Instant,
    val ownerFirstName: String? = null,
    val ownerLastName: String? = null,
)
