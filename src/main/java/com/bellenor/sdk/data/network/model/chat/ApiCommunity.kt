/*
 * Serializable network model pairing a community type with an optional id; missing fields decode
 * as type NONE and a null id.
 */
package com.bellenor.sdk.data.network.model.chat

import com.bellenor.sdk.domain.model.chat.CommunityType
import kotlinx.serialization.Serializable

@Serializable
data class ApiCommunity(
    val type: CommunityType = CommunityType.NONE,
    val id: String? = null,
)
