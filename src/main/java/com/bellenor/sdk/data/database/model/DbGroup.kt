/*
 * Room entity that stores one group's settings, club details and feature flags as a single row
 * keyed by its string id; nullable columns hold optional values, and createdEpochMillis holds the
 * creation time in milliseconds since the epoch.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.group.PrimaryContactType

/**
 * With no tableName given, Room names the table after the class, DbGroup; id alone is the primary
 * key, so each group has exactly one row.
 */
@Entity
data class DbGroup(
    @PrimaryKey
    val id: String,
    val type: GroupType,
    val organizationType: OrganizationType,
    val name: String,
    val description: String?,
    val welcomeMessage: String?,
    val imageUrl: String?,
    val activity: String,
    val signupUrl: String?,
    val signupCode: String?,
    val countryCode: String?,
    val contactPersonId: String?,
    val clubId: String?,
    val clubName: String?,
    val clubLogo: String?,
    val chatAgeLimit: Int,
    val createdEpochMillis: Long,
    val primaryContactType: PrimaryContactType,
    val eventVisibility: EventVisibility,
    val isClientOutOfDate: Boolean,
    val isSmsNagAllowed: Boolean,
    val isBonusEnabled: Boolean,
    val isContactInfoHidden: Boolean,
    val isMyContactInfoShared: Boolean,
    val isPrivatePayoutAccountsAllowed: Boolean,
    val canAdminsAddMembers: Boolean,
)
