package com.bellenor.sdk.data.network.model.group

import kotlinx.serialization.Serializable

/**
 * A subgroup of a group; color is the colour string the server sends, such as "#ff0000".
 */
@Serializable
data class ApiSubgroup(
    val id: String,
    val name: String,
    val imageUrl: String? = null,
    val color: String? = null,
)
