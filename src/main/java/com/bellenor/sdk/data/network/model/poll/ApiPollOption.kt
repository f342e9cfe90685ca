/*
 * Serializable poll option where only id is required and every other field defaults to null.
 */
package com.bellenor.sdk.data.network.model.poll

import kotlinx.serialization.Serializable

@Serializable
data class ApiPollOption(
    val id: String,
    val text: String? = null,
    val entityId: String? = null,
    val votes: Set<String>? = null
)
