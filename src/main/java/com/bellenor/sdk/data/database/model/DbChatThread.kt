/*
 * Room table with one row per thread id, whose nullable community is stored flattened under
 * community_ columns, which DbChatThreadOverview reads back as community_id and community_type.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.chat.ChatThreadType
import com.bellenor.sdk.domain.model.chat.Community

@Entity
data class DbChatThread(
    @PrimaryKey val id: String,
    @Embedded(prefix = "community_")
    val community: Community?,
    val name: String?,
    val type: ChatThreadType,
    val isMuted: Boolean,
    val isArchived: Boolean,
    val newestTimestamp: Long,
    val lastMsgNum: Int?,
)
