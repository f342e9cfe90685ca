package com.bellenor.sdk.domain.model.post

import android.os.Parcelable
import com.bellenor.sdk.domain.model.Avatar
import com.bellenor.sdk.domain.model.EditedRequest
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.util.parcel.InstantParceler
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import com.bellenor.sdk.domain.model.poll.MemberPollOption
import com.bellenor.sdk.domain.model.poll.TextPollOption
import com.bellenor.sdk.domain.model.poll.TimePollOption
import com.bellenor.sdk.util.time.tomorrowAt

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

    /**
     * Sealed, so an options list holds only the three kinds below. Parcelable lets them go into a
     * Bundle.
     */
    sealed class Option : Parcelable { abstract val id: String }

    @Parcelize
    data class TextOption(
        override val id: String = "",
        val text: String,
    ) : Option() {

        /**
         * Returns the plain label instead of the data-class form, so the option can be shown as
         * is.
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

        override fun toString(): String = displayName
    }

    @Parcelize
    data class TimeOption(
        override val id: String = "",
        @TypeParceler<Instant, InstantParceler>()
        val timestamp: Instant,
    ) : Option() {

        override fun toString(): String = timestamp.toString()
    }
}

/**
 * Creates a new editable poll post, populated with the values from an existing poll post.
 *
 * @param original the original [PollPost] from which to populate initial values.
 * @return a new [EditablePollPost] instance.
 */
fun EditablePollPost(original: PollPost): EditablePollPost =
    EditablePollPost(
        isNew = false,
        initialGroupId = original.group?.id.orEmpty(),
        initialSubgroupIds = original.subgroups.map { it.id }.toSet(),
        pollType = original.poll.type,
        initialPollBellenorId = original.poll.bellenorId,
        initialQuestion = original.poll.question,
        initialDescription = original.poll.description,
        initialDueByInstant = original.poll.dueBy,
        initialIsMultipleChoice = original.poll.isMultipleChoice,
        initialIsVotesHidden = original.poll.isVotesHidden,
        initialIsCommentsDisabled = original.isCommentsDisabled,
        initialOptions = original.poll.options.map {
            // This when is the lambda's value, so it must cover every option subtype; a new
            // subtype needs a branch here and in clone. Option ids are kept so the edit refers to
            // the existing options.
            when (it) {
                is TextPollOption -> EditedPollPost.TextOption(
                    initialPollOptionId = it.id,
                    initialText = it.text,
                )

                is TimePollOption -> EditedPollPost.TimeOption(
                    initialPollOptionId = it.id,
                    initialTimestamp = it.timestamp,
                )

                is MemberPollOption -> EditedPollPost.MemberOption(
                    initialPollOptionId = it.id,
                    initialMembershipId = it.membershipId,
                    initialDisplayName = it.displayName,
                    initialAvatar = it.avatar,
                )
            }
        }
    )

/**
 * Clones the data of an existing poll post into the [EditablePollPost]. The cloned options
 * carry no option ids.
 *
 * @param original the original [PollPost] from which to populate initial values.
 * @return the updated [EditablePollPost] instance.
 */
fun EditablePollPost.clone(original: PollPost) =
    apply {
        // A post without a group gets an empty group id, the same value a brand-new poll starts
        // with.
        groupId = original.group?.id.orEmpty()
        // Subgroup ids go into a set, so duplicate subgroup references collapse to one id.
        subgroupIds = original.subgroups.map { it.id }.toSet()
        pollType = original.poll.type
        bellenorId = original.poll.bellenorId
        question = original.poll.question
        description = original.poll.description
        dueBy = original.poll.dueBy
        isMultipleChoice = original.poll.isMultipleChoice
        isVotesHidden = original.poll.isVotesHidden
        isCommentsDisabled = original.isCommentsDisabled
        options = original.poll.options.map {
            // Unlike the editing constructor, no option ids are passed, so every copied option
            // starts as a new option with no link to the original poll's options.
            when (it) {
                is TextPollOption -> EditedPollPost.TextOption(
                    initialText = it.text,
                )

                is TimePollOption -> EditedPollPost.TimeOption(
                    initialTimestamp = it.timestamp,
                )

                is MemberPollOption -> EditedPollPost.MemberOption(
                    initialMembershipId = it.membershipId,
                    initialDisplayName = it.displayName,
                    initialAvatar = it.avatar,
                )
            }
        }
    }

/**
 * Creates a new [EditablePollPost] representing a *new* poll post with some default values.
 *
 * This overload marks the defaulted fields as changed.
 *
 * @param pollType The type of poll to create.
 * @return The newly created [EditablePollPost] instance.
 */
fun EditablePollPost(pollType: PollType): EditablePollPost =
    EditablePollPost(
        isNew = true,
        initialGroupId = "",
        initialSubgroupIds = emptySet(),
        pollType = pollType,
        initialPollBellenorId = null,
        initialQuestion = "",
        initialDescription = "",
        initialDueByInstant = tomorrowAt(hour = 21), // Default to tomorrow at hour 21.
        initialIsMultipleChoice = pollType == PollType.TIME, // Default to allowing multiple (time) choices.
        initialIsVotesHidden = false,
        initialIsCommentsDisabled = false,
        initialOptions = emptyList(),
    ).apply {
        // Treat these defaulted fields as changed.
        pollTypeField.markAsChanged()
        // The defaults for due date, multiple choice, hidden votes and disabled comments match
        // their initial values, so without these calls they would not count as changed even though
        // the new post relies on them.
        dueByField.markAsChanged()
        isMultipleChoiceField.markAsChanged()
        isVotesHiddenField.markAsChanged()
        isCommentsDisabledField.markAsChanged()
    }
