/*
 * Room entity holding counts of active, past, upcoming and pending campaigns under one string
 * primary key.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbCampaignsOverview(
    @PrimaryKey
    val id: String,
    val activeCampaigns: Int,
    val pastCampaigns: Int,
    val upcomingCampaigns: Int,
    val pendingCampaigns: Int,
)
