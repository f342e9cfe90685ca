/*
 * Defines the Room table row for one repeating series in a group. It holds the first start time
 * and repeat interval, an optional last start, offsets and limits, boolean flags, visibility, and
 * optional payment and subgroup data.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.series.RepeatInterval
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType

/**
 * The groupId index lets lookups by group avoid a full table scan. The Kotlin default values apply
 * only when objects are built in code, not as SQL column defaults.
 */
@Entity(indices = [Index(value = ["groupId"])])
data class DbSeries(
    @PrimaryKey val id: String,
    val groupId: String,
    val heading: String,
    val description: String? = null,
    val imageUrl: String? = null,
    val interval: RepeatInterval,
    val firstStartTimestamp: Long,
    val lastStartTimestamp: Long? = null,
    val timezone: String? = null,
    val duration: Int = 0,
    val inviteOffset: Int = 0,
    val deadlineOffset: Int = 0,
    val maxJoin: Int = 0,
    val meetPriorMinutes: Int = 0,
    val autoAccept: Boolean = false,
    val muted: Boolean = false,
    val participantsHidden: Boolean = false,
    val commentsDisabled: Boolean = false,
    val isHost: Boolean = false,
    val visibility: EventVisibility = EventVisibility.INVITEES,
    val autoReminderType: AutoReminderType? = null,
    val paymentTotal: Long? = null,
    val paymentCurrency: String? = null,
    val subgroupIds: List<String>? = null,
)
