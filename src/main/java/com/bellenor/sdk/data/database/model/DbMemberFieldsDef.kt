package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef

/**
 * The member fields definition of a group: one row per group. Deleting the parent DbGroup deletes
 * it through the cascade.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = DbGroup::class,
            parentColumns = ["id"],
            childColumns = ["groupId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
data class DbMemberFieldsDef(
    @PrimaryKey val groupId: String,
    val addressFormat: List<Address.Component>,
    val defaultFields: DefaultMemberFieldsDef,
    val customFields: List<CustomMemberFieldDef>,
)
