/*
 * Serializable image reference: required url, optional name, integer size fields.
 */
package com.bellenor.model.pojo

import java.io.Serializable

data class CampaignBoxImage(
    val name: String?,
    val url: String,
    val width: Int,
    val height: Int,
    val length: Int
) : Serializable
