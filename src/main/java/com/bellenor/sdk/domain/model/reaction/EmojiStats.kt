package com.bellenor.sdk.domain.model.reaction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Aggregated statistics for a single emoji.
 *
 * @property emoji The emoji character.
 * @property count The number of users who reacted with this emoji.
 */
@Parcelize
data class EmojiStats(
    val emoji: String,
    val count: Int
) : Parcelable
