/*
 * Holds one activity entry decoded from JSON by kotlinx.serialization; only id is required, and
 * every other field falls back to null, or false for read, when its key is absent.
 */
package com.bellenor.sdk.data.network.model.activity

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Because of JsonNames, subGroupId is also filled from a "subgroupId" key when decoding.
 */
@Serializable
data class ApiActivitySummary(
    val id: String,
    val type: String? = null,
    val profileId: String? = null,
    val bellenorId: String? = null,
    val postId: String? = null,
    val groupId: String? = null,
    val campaignId: String? = null,
    val membershipId: String? = null,
    @JsonNames("subgroupId")
    val subGroupId: String? = null,
    val pCmntId: String? = null,
    val text: String? = null,
    val timestamp: String? = null,
    val read: Boolean = false,
    val imageUrl: String? = null,
)
