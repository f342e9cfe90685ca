/*
 * Serializable holder for three optional string sets; the third is read from the key
 * "invalid_underage".
 */
package com.bellenor.sdk.data.network.model.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key missing from the input leaves its set null rather than empty.
 */
@Serializable
data class ApiChatAgeEligibility(
    val standard: Set<String>? = null,
    val underage: Set<String>? = null,
    @SerialName("invalid_underage") val invalidUnderage: Set<String>? = null
)
