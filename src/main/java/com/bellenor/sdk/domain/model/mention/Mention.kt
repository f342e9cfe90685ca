package com.bellenor.sdk.domain.model.mention

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A mention of a member or a profile in a text: the id of the membership or profile, the name
 * shown and what the id points at.
 */
@Parcelize
@Serializable
data class Mention(
    val id: String,
    val name: String?,
    val type: MentionType,
) : Parcelable
