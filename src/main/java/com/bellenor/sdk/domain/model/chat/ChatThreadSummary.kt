/*
 * Carries a thread's display name and up to two profile ids with optional avatar URLs, as a
 * Parcelable value.
 */
package com.bellenor.sdk.domain.model.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatThreadSummary(
    val displayName: String,
    val firstProfileId: String,
    val firstAvatarUrl: String? = null,
    val secondProfileId: String? = null,
    val secondAvatarUrl: String? = null,
) : Parcelable {
    /**
     * An empty first id counts as no profile, even though the field is never null.
     */
    fun hasFirstProfile(): Boolean = firstProfileId.isNotEmpty()

    /**
     * Null and empty both count as no second profile.
     */
    fun hasSecondProfile(): Boolean = !secondProfileId.isNullOrEmpty()
}
