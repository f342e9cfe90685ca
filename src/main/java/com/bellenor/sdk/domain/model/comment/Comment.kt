/*
 * Describes a posted comment as a parcelable value. It carries the author, the time, the text, an
 * optional image, reactions and mentions, and nests replies recursively in children so one object
 * can hold a thread.
 */
package com.bellenor.sdk.domain.model.comment

import android.os.Parcelable
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.sdk.util.parcel.InstantParceler
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/**
 * The timestamp goes through InstantParceler because Parcelize cannot write a kotlinx Instant by
 * itself; image width and height default to 0.
 */
@Parcelize
data class Comment(
    val id: String,
    val parentId: String?,
    val profile: ProfileContext,
    val timestamp: @WriteWith<InstantParceler> Instant,
    val text: String,
    val imageUrl: String? = null,
    val imageWidth: Int = 0,
    val imageHeight: Int = 0,
    val isEdited: Boolean = false,
    val reactions: Reactions? = null,
    val mentions: List<Mention>? = null,
    val children: List<Comment>? = null,
) : Parcelable
