/*
 * Pairs a string id with a Long update value, deserialized from network data.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiUpcomingBellenor(val id: String, val updated: Long)
