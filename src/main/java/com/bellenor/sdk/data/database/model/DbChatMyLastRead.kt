/*
 * Per-thread Room row holding the last read message number and whether it was reported, which
 * starts false.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbChatMyLastRead(
        @PrimaryKey
        val threadId: String,
        val readNum: Int,
        val isReported: Boolean = false,
)
