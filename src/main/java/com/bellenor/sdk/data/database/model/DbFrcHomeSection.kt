/*
 * Room table of home sections keyed by id, each with a country code and the network model
 * ApiFrcHomeSection as its detail.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellenor.sdk.data.network.model.fundraising.ApiFrcHomeSection

@Entity
data class DbFrcHomeSection(
    @PrimaryKey
    val id: String,
    val countryCode: String,
    val detail: ApiFrcHomeSection
)
