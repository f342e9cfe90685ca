/*
 * Describes the fields a poll post edit carries and the three parcelable option kinds a poll can
 * offer: free text, group members and points in time.
 */
package com.bellenor.sdk.domain.model.post

import android.os.Parcelable
import com.bellenor.sdk.domain.model.Avatar
import com.bellenor.sdk.domain.model.EditedRequest
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.util.parcel.InstantParceler
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

interface EditedPollPost : EditedRequest {
    val bellenorId: String?
    val groupId: String
    val subgroupIds: Set<String>
    val question: String
    val description: String
    val options: List<Option>
    val pollType: PollType
    val isVotesHidden: Boolean
    val isCommentsDisabled: Boolean
    val isMultipleChoice: Boolean
    val dueBy: Instant

    /**
     * Sealed, so every option is a TextOption, MemberOption or TimeOption, each with an id that
     * defaults to an empty string.
     */
    sealed class Option : Parcelable { abstract val id: String }

    @Parcelize
    data class TextOption(
        override val id: String = "",
        val text: String,
    ) : Option() {

        /**
         * Returns only the text, so TextOption(text = "Yes") prints as Yes instead of the
         * data-class form.
         */
        override fun toString(): String = text
    }

    @Parcelize
    data class MemberOption(
        override val id: String = "",
        val membershipId: String,
        val displayName: String,
        val avatar: Avatar?,
    ) : Option() {

        /**
         * Prints only the display name, leaving out the ids and avatar.
         */
        override fun toString(): String = displayName
    }

    /**
     * kotlinx.datetime.Instant is not Parcelable itself, so the timestamp is written and read
     * through InstantParceler.
     */
    @Parcelize
    data class TimeOption(
        override val id: String = "",
        @TypeParceler<Instant, InstantParceler>()
        val timestamp: Instant,
    ) : Option() {

        override fun toString(): String = timestamp.toString()
    }
}
