/*
 * Network form of a post's seenBy list, empty when absent.
 */
package com.bellenor.sdk.data.network.model.post

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiPostSeen(
    val seenBy: List<String> = emptyList(),
)
