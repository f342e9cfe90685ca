/*
 * A product record that kotlinx.serialization decodes from JSON and Parcelize lets Android pass
 * between components.
 */
package com.bellenor.sdk.domain.model.fundraising

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import android.os.Parcelable

/**
 * Only id is required; the profit property is read from and written to the JSON key
 * campaignProfit.
 */
@Serializable
@Parcelize
data class CampaignProduct(
    val id: String,
    val name: String = "",
    val description: String = "",
    val price: Long = 0,
    @SerialName("campaignProfit")
    val profit: Long = 0,
    val preview: String = "",
    val images: List<String> = emptyList(),
) : Parcelable
