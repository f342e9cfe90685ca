/*
 * A Room entity that stores the details of a group invite, with an optional contact person id and
 * optional roles.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.sdk.domain.model.group.GroupType

@Entity
data class DbGroupInvite(
    @PrimaryKey
    val groupId: String,
    val groupName: String,
    val groupType: GroupType,
    val description: String?,
    val imageUrl: String?,
    val activity: String?,
    val countryCode: String?,
    val contactPersonId: String?,
    val isContactInfoHidden: Boolean,
    val roles: List<GroupInvite.Role>?
)
