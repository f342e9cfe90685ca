/*
 * Serializable network model pairing a required id with a required Long updated value.
 */
package com.bellenor.sdk.data.network.model.bellenor

import kotlinx.serialization.Serializable

@Serializable
data class ApiUpcomingBellenor(
    val id: String,
    val updated: Long,
)
