/*
 * Room table of task templates stored per group.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType

/**
 * The key pairs id with groupId, so the same template id can appear once in each group.
 */
@Entity(primaryKeys = ["id", "groupId"], indices = [Index("groupId")])
data class DbTaskTemplate(
    val id: String,
    val groupId: String,
    val name: String,
    val description: String?,
    val type: BellenorTaskType,
    val isAdultsOnly: Boolean,
    val limitCount: Int
)
