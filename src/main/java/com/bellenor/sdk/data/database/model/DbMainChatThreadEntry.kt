/*
 * Room table keyed by thread ID whose timestamp is nullable and defaults to null.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbMainChatThreadEntry(@PrimaryKey val threadId: String, val timestamp: Long? = null)
