package com.bellenor.sdk.domain.model.post

import android.os.Parcelable
import com.bellenor.sdk.domain.model.EditableField
import com.bellenor.sdk.domain.model.EditedField
import com.bellenor.sdk.domain.model.poll.MemberPollOption
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.poll.TextPollOption
import com.bellenor.sdk.domain.model.poll.TimePollOption
import com.bellenor.sdk.util.time.tomorrowAt
import kotlin.reflect.KProperty
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize

/**
 * Follows the same rule as the plain post copy: each flag is the inequality with the receiver's
 * value ORed with isChanged, so a field isChanged reports is never cleared here.
 */
public fun EditedPollPost.copy(
  groupId: String = this.groupId,
  subgroupIds: Set<String> = this.subgroupIds,
  pollType: PollType = this.pollType,
  bellenorId: String? = this.bellenorId,
  question: String = this.question,
  description: String = this.description,
  dueBy: Instant = this.dueBy,
  isMultipleChoice: Boolean = this.isMultipleChoice,
  isVotesHidden: Boolean = this.isVotesHidden,
  isCommentsDisabled: Boolean = this.isCommentsDisabled,
  options: List<EditedPollPost.Option> = this.options,
): EditablePollPost.EditResult {
  // The nullable bellenorId compares null-safely: null to null is unchanged, null to an id is
  // changed. options is a List, so reordering alone marks it changed; subgroupIds is a Set, where
  // order never matters.
  return EditablePollPost.EditResult(
    groupIdField = EditedField(
      groupId,
      this.groupId != groupId || isChanged(EditedPollPost::groupId),
    ),
    subgroupIdsField = EditedField(
      subgroupIds,
      this.subgroupIds != subgroupIds || isChanged(EditedPollPost::subgroupIds),
    ),
    pollTypeField = EditedField(
      pollType,
      this.pollType != pollType || isChanged(EditedPollPost::pollType),
    ),
    bellenorIdField = EditedField(
      bellenorId,
      this.bellenorId != bellenorId || isChanged(EditedPollPost::bellenorId),
    ),
    questionField = EditedField(
      question,
      this.question != question || isChanged(EditedPollPost::question),
    ),
    descriptionField = EditedField(
      description,
      this.description != description || isChanged(EditedPollPost::description),
    ),
    dueByField = EditedField(
      dueBy,
      this.dueBy != dueBy || isChanged(EditedPollPost::dueBy),
    ),
    isMultipleChoiceField = EditedField(
      isMultipleChoice,
      this.isMultipleChoice != isMultipleChoice || isChanged(EditedPollPost::isMultipleChoice),
    ),
    isVotesHiddenField = EditedField(
      isVotesHidden,
      this.isVotesHidden != isVotesHidden || isChanged(EditedPollPost::isVotesHidden),
    ),
    isCommentsDisabledField = EditedField(
      isCommentsDisabled,
      this.isCommentsDisabled != isCommentsDisabled || isChanged(EditedPollPost::isCommentsDisabled),
    ),
    optionsField = EditedField(
      options,
      this.options != options || isChanged(EditedPollPost::options),
    ),
  )
}

/**
 * A poll post whose fields can be edited locally while tracking which of them changed.
 *
 * Each field is wrapped in an [com.bellenor.sdk.domain.model.EditableField] that keeps its current value
 * and change state. Once editing is done, [buildResult] produces a read-only [EditResult].
 *
 * @property isNewEntity Whether the post is being created rather than edited.
 * @property groupIdField Editable ID of the group the poll belongs to.
 * @property subgroupIdsField Editable subgroup IDs scoped to the poll.
 * @property pollTypeField Editable [PollType] of the poll.
 * @property bellenorIdField Editable optional bellenor ID.
 * @property questionField Editable poll question.
 * @property descriptionField Editable description.
 * @property dueByField Editable [Instant] indicating when the poll is due.
 * @property isMultipleChoiceField Editable flag indicating whether multiple options can be selected.
 * @property isVotesHiddenField Editable flag determining whether votes are hidden.
 * @property isCommentsDisabledField Editable flag blocking comments on the poll.
 * @property optionsField Editable list of answer options.
 *
 * @see buildResult To create an immutable snapshot after changes are complete.
 * @see com.bellenor.sdk.domain.model.EditableField For the field wrapper used by each property.
 */
@Parcelize
public data class EditablePollPost(
    public val isNewEntity: Boolean,
    public val groupIdField: EditableField<String>,
    public val subgroupIdsField: EditableField<Set<String>>,
    public val pollTypeField: EditableField<PollType>,
    public val bellenorIdField: EditableField<String?>,
    public val questionField: EditableField<String>,
    public val descriptionField: EditableField<String>,
    public val dueByField: EditableField<Instant>,
    public val isMultipleChoiceField: EditableField<Boolean>,
    public val isVotesHiddenField: EditableField<Boolean>,
    public val isCommentsDisabledField: EditableField<Boolean>,
    public val optionsField: EditableField<List<EditedPollPost.Option>>,
) : Parcelable {

    /**
     * Builds a simpler (read-only) [EditResult] by copying the current values and change flags of this [EditablePollPost].
     *
     * Use this as the output of the editing process when you no longer need the editing context.
     */
    public fun buildResult(): EditResult = EditResult(
        groupIdField = EditedField(groupId, isGroupIdChanged),
        subgroupIdsField = EditedField(subgroupIds, isSubgroupIdsChanged),
        pollTypeField = EditedField(pollType, isPollTypeChanged),
        bellenorIdField = EditedField(bellenorId, isBellenorIdChanged),
        questionField = EditedField(question, isQuestionChanged),
        descriptionField = EditedField(description, isDescriptionChanged),
        dueByField = EditedField(dueBy, isDueByChanged),
        isMultipleChoiceField = EditedField(isMultipleChoice, isIsMultipleChoiceChanged),
        isVotesHiddenField = EditedField(isVotesHidden, isIsVotesHiddenChanged),
        isCommentsDisabledField = EditedField(isCommentsDisabled, isIsCommentsDisabledChanged),
        optionsField = EditedField(options, isOptionsChanged),
    )

    /**
     * Prints to STDOUT the names of the fields that were changed.
     */
    public fun dumpChanges() {
        // Property references supply the printed names, so renaming a property renames its output
        // line. The value property's name is printed, not the matching *Field name. Lines come out
        // in declaration order, and deletion is never printed.
        if (isGroupIdChanged) println(EditablePollPost::groupId.name)
        if (isSubgroupIdsChanged) println(EditablePollPost::subgroupIds.name)
        if (isPollTypeChanged) println(EditablePollPost::pollType.name)
        if (isBellenorIdChanged) println(EditablePollPost::bellenorId.name)
        if (isQuestionChanged) println(EditablePollPost::question.name)
        if (isDescriptionChanged) println(EditablePollPost::description.name)
        if (isDueByChanged) println(EditablePollPost::dueBy.name)
        if (isIsMultipleChoiceChanged) println(EditablePollPost::isMultipleChoice.name)
        if (isIsVotesHiddenChanged) println(EditablePollPost::isVotesHidden.name)
        if (isIsCommentsDisabledChanged) println(EditablePollPost::isCommentsDisabled.name)
        if (isOptionsChanged) println(EditablePollPost::options.name)
    }

    /**
     * Resets the change state of every field that is currently marked as changed.
     */
    public fun markAsNotChanged() {
        // Only fields whose flag is set are reset, so untouched fields get no markAsNotChanged
        // call. isDeleted is left as it is, so a deleted post still reports isChanged after this
        // runs.
        if (isGroupIdChanged) groupIdField.markAsNotChanged()
        if (isSubgroupIdsChanged) subgroupIdsField.markAsNotChanged()
        if (isPollTypeChanged) pollTypeField.markAsNotChanged()
        if (isBellenorIdChanged) bellenorIdField.markAsNotChanged()
        if (isQuestionChanged) questionField.markAsNotChanged()
        if (isDescriptionChanged) descriptionField.markAsNotChanged()
        if (isDueByChanged) dueByField.markAsNotChanged()
        if (isIsMultipleChoiceChanged) isMultipleChoiceField.markAsNotChanged()
        if (isIsVotesHiddenChanged) isVotesHiddenField.markAsNotChanged()
        if (isIsCommentsDisabledChanged) isCommentsDisabledField.markAsNotChanged()
        if (isOptionsChanged) optionsField.markAsNotChanged()
    }

    /**
     * Deletion counts as a change here even when every field is untouched, so a deleted post
     * always reports isChanged. buildResult carries no deletion state, so callers must read
     * isDeleted before building the result.
     */
    public val isChanged: Boolean
        get() = isDeleted ||
            isGroupIdChanged ||
            isSubgroupIdsChanged ||
            isPollTypeChanged ||
            isBellenorIdChanged ||
            isQuestionChanged ||
            isDescriptionChanged ||
            isDueByChanged ||
            isIsMultipleChoiceChanged ||
            isIsVotesHiddenChanged ||
            isIsCommentsDisabledChanged ||
            isOptionsChanged

    /**
     * Because isChanged includes isDeleted, this is false for any deleted post.
     */
    public val isNotChanged: Boolean
        get() = !isChanged

    /**
     * isDeleted is declared in the class body rather than the primary constructor, so Parcelize
     * does not write it and the data class copy, equals and hashCode ignore it. After a parcel
     * round trip or a copy() it is false again, and two posts differing only in this flag compare
     * equal.
     */
    public var isDeleted: Boolean = false

    /**
     * Each flag is read live from its EditableField on every access, so it always matches the
     * field's current state rather than a cached value.
     */
    public val isGroupIdChanged: Boolean
        get() = groupIdField.isChanged()

    public val isSubgroupIdsChanged: Boolean
        get() = subgroupIdsField.isChanged()

    public val isPollTypeChanged: Boolean
        get() = pollTypeField.isChanged()

    public val isBellenorIdChanged: Boolean
        get() = bellenorIdField.isChanged()

    public val isQuestionChanged: Boolean
        get() = questionField.isChanged()

    public val isDescriptionChanged: Boolean
        get() = descriptionField.isChanged()

    public val isDueByChanged: Boolean
        get() = dueByField.isChanged()

    public val isIsMultipleChoiceChanged: Boolean
        get() = isMultipleChoiceField.isChanged()

    public val isIsVotesHiddenChanged: Boolean
        get() = isVotesHiddenField.isChanged()

    public val isIsCommentsDisabledChanged: Boolean
        get() = isCommentsDisabledField.isChanged()

    public val isOptionsChanged: Boolean
        get() = optionsField.isChanged()

    /**
     * Group identifier the poll belongs to.
     *
     * @param value The new group identifier value.
     */
    public var groupId: String
        get() = groupIdField.currentValue
        set(value) {
            // This setter only assigns currentValue. Whether the assignment marks the field as
            // changed is decided by EditableField, not here. The same holds for every setter
            // below.
            groupIdField.currentValue = value
        }

    /**
     * Subgroup identifiers within the targeted [groupId] scope.
     *
     * @param value The new subgroup identifiers value.
     */
    public var subgroupIds: Set<String>
        get() = subgroupIdsField.currentValue
        set(value) {
            // Being a Set, duplicate subgroup IDs collapse to one entry before they reach the
            // field.
            subgroupIdsField.currentValue = value
        }

    /**
     * Type of the poll.
     *
     * @param value The new [PollType] value.
     */
    public var pollType: PollType
        get() = pollTypeField.currentValue
        set(value) {
            pollTypeField.currentValue = value
        }

    /**
     * Optional bellenor identifier the poll refers to.
     *
     * @param value The new bellenor identifier or `null`.
     */
    public var bellenorId: String?
        get() = bellenorIdField.currentValue
        set(value) {
            // null is a valid value here, and the field tracks a change to or from null like any
            // other value.
            bellenorIdField.currentValue = value
        }

    /**
     * Primary question prompting users to respond.
     *
     * @param value The new question value.
     */
    public var question: String
        get() = questionField.currentValue
        set(value) {
            questionField.currentValue = value
        }

    /**
     * Supplemental description shown alongside the question.
     *
     * @param value The new description value.
     */
    public var description: String
        get() = descriptionField.currentValue
        set(value) {
            descriptionField.currentValue = value
        }

    /**
     * Date and time by which the poll is due.
     *
     * @param value The new [dueBy] value.
     */
    public var dueBy: Instant
        get() = dueByField.currentValue
        set(value) {
            dueByField.currentValue = value
        }

    /**
     * Indicates whether participants may select multiple answer options.
     *
     * @param value `true` to allow multiple selections; `false` for single-choice polls.
     */
    public var isMultipleChoice: Boolean
        get() = isMultipleChoiceField.currentValue
        set(value) {
            isMultipleChoiceField.currentValue = value
        }

    /**
     * Indicates whether votes are hidden.
     *
     * @param value `true` to hide votes.
     */
    public var isVotesHidden: Boolean
        get() = isVotesHiddenField.currentValue
        set(value) {
            isVotesHiddenField.currentValue = value
        }

    /**
     * Indicates whether participants are prevented from commenting on the poll.
     *
     * @param value `true` to disable comments on the poll.
     */
    public var isCommentsDisabled: Boolean
        get() = isCommentsDisabledField.currentValue
        set(value) {
            isCommentsDisabledField.currentValue = value
        }

    /**
     * Answer options of the poll.
     *
     * @param value The new list of options.
     */
    public var options: List<EditedPollPost.Option>
        get() = optionsField.currentValue
        set(value) {
            // The whole list is replaced on assignment. Editing an element of the list obtained
            // from the getter bypasses this setter.
            optionsField.currentValue = value
        }

    /**
     * Immutable snapshot of an edited poll post.
     *
     * @property groupIdField Field containing the group ID the poll belongs to.
     * @property subgroupIdsField Field containing subgroup IDs scoped to the poll.
     * @property pollTypeField Field containing the poll type.
     * @property bellenorIdField Field containing the optional bellenor ID.
     * @property questionField Field containing the poll's prompting question.
     * @property descriptionField Field containing additional descriptive text.
     * @property dueByField Field containing the poll's due [Instant].
     * @property isMultipleChoiceField Field indicating whether multi-select is allowed.
     * @property isVotesHiddenField Field indicating whether votes are hidden.
     * @property isCommentsDisabledField Field indicating whether comments are disabled on the poll.
     * @property optionsField Field containing the list of poll options.
     */
    public data class EditResult(
        private val groupIdField: EditedField<String>,
        private val subgroupIdsField: EditedField<Set<String>>,
        private val pollTypeField: EditedField<PollType>,
        private val bellenorIdField: EditedField<String?>,
        private val questionField: EditedField<String>,
        private val descriptionField: EditedField<String>,
        private val dueByField: EditedField<Instant>,
        private val isMultipleChoiceField: EditedField<Boolean>,
        private val isVotesHiddenField: EditedField<Boolean>,
        private val isCommentsDisabledField: EditedField<Boolean>,
        private val optionsField: EditedField<List<EditedPollPost.Option>>,
    ) : EditedPollPost {
        /**
         * The wrapped fields stay private. Values are exposed through the EditedPollPost
         * overrides, and change state through the isXChanged properties or isChanged(KProperty).
         */
        override val groupId: String
            get() = groupIdField.value
        override val subgroupIds: Set<String>
            get() = subgroupIdsField.value
        override val pollType: PollType
            get() = pollTypeField.value
        override val bellenorId: String?
            get() = bellenorIdField.value
        override val question: String
            get() = questionField.value
        override val description: String
            get() = descriptionField.value
        override val dueBy: Instant
            get() = dueByField.value
        override val isMultipleChoice: Boolean
            get() = isMultipleChoiceField.value
        override val isVotesHidden: Boolean
            get() = isVotesHiddenField.value
        override val isCommentsDisabled: Boolean
            get() = isCommentsDisabledField.value
        override val options: List<EditedPollPost.Option>
            get() = optionsField.value

        /**
         * These flags are read from the EditedField objects created in buildResult. Later edits to
         * the EditablePollPost do not change them; only a fresh buildResult reflects them.
         */
        public val isGroupIdChanged: Boolean
            get() = groupIdField.isChanged

        public val isSubgroupIdsChanged: Boolean
            get() = subgroupIdsField.isChanged

        public val isPollTypeChanged: Boolean
            get() = pollTypeField.isChanged

        public val isBellenorIdChanged: Boolean
            get() = bellenorIdField.isChanged

        public val isQuestionChanged: Boolean
            get() = questionField.isChanged

        public val isDescriptionChanged: Boolean
            get() = descriptionField.isChanged

        public val isDueByChanged: Boolean
            get() = dueByField.isChanged

        public val isIsMultipleChoiceChanged: Boolean
            get() = isMultipleChoiceField.isChanged

        public val isIsVotesHiddenChanged: Boolean
            get() = isVotesHiddenField.isChanged

        public val isIsCommentsDisabledChanged: Boolean
            get() = isCommentsDisabledField.isChanged

        public val isOptionsChanged: Boolean
            get() = optionsField.isChanged

        /**
         * Unlike the editable post, this considers only the eleven field flags; a result built
         * from a deleted but otherwise unedited post reports false here.
         */
        public val isChanged: Boolean
            get() = groupIdField.isChanged ||
                subgroupIdsField.isChanged ||
                pollTypeField.isChanged ||
                bellenorIdField.isChanged ||
                questionField.isChanged ||
                descriptionField.isChanged ||
                dueByField.isChanged ||
                isMultipleChoiceField.isChanged ||
                isVotesHiddenField.isChanged ||
                isCommentsDisabledField.isChanged ||
                optionsField.isChanged

        /**
         * Mirrors isChanged above: true only when none of the eleven field flags is set.
         */
        public val isNotChanged: Boolean
            get() = !isChanged

        /**
         * Returns whether the field backing the given property was changed; `false` for unknown properties.
         */
        override fun isChanged(field: KProperty<*>): Boolean = when (field.name) {
            "groupId" -> groupIdField.isChanged
            "subgroupIds" -> subgroupIdsField.isChanged
            "pollType" -> pollTypeField.isChanged
            "bellenorId" -> bellenorIdField.isChanged
            "question" -> questionField.isChanged
            "description" -> descriptionField.isChanged
            "dueBy" -> dueByField.isChanged
            "isMultipleChoice" -> isMultipleChoiceField.isChanged
            "isVotesHidden" -> isVotesHiddenField.isChanged
            "isCommentsDisabled" -> isCommentsDisabledField.isChanged
            "options" -> optionsField.isChanged
            else -> false
        }
    }

    /**
     * Creates a new [EditablePollPost] wrapping each given value in an [EditableField].
     *
     * Use this to instantiate editing sessions from plain field values.
     */
    public constructor(
        isNewEntity: Boolean,
        groupId: String,
        subgroupIds: Set<String>,
        pollType: PollType,
        bellenorId: String?,
        question: String,
        description: String,
        dueBy: Instant,
        isMultipleChoice: Boolean,
        isVotesHidden: Boolean,
        isCommentsDisabled: Boolean,
        options: List<EditedPollPost.Option>,
    ) : this(
        isNewEntity = isNewEntity,
        groupIdField = EditableField(isNewEntity, groupId),
        subgroupIdsField = EditableField(isNewEntity, subgroupIds),
        pollTypeField = EditableField(isNewEntity, pollType),
        bellenorIdField = EditableField(isNewEntity, bellenorId),
        questionField = EditableField(isNewEntity, question),
        descriptionField = EditableField(isNewEntity, description),
        dueByField = EditableField(isNewEntity, dueBy),
        isMultipleChoiceField = EditableField(isNewEntity, isMultipleChoice),
        isVotesHiddenField = EditableField(isNewEntity, isVotesHidden),
        isCommentsDisabledField = EditableField(isNewEntity, isCommentsDisabled),
        optionsField = EditableField(isNewEntity, options),
    )
}

/**
 * Creates a new editable poll post, populated with the values from an existing poll post.
 *
 * @param original the original [PollPost] from which to populate initial values.
 * @return a new [EditablePollPost] instance.
 */
fun EditablePollPost(original: PollPost): EditablePollPost =
    EditablePollPost(
        isNewEntity = false,
        groupId = original.group?.id.orEmpty(),
        subgroupIds = original.subgroups.map { it.id }.toSet(),
        pollType = original.poll.type,
        bellenorId = original.poll.bellenorId,
        question = original.poll.question,
        description = original.poll.description,
        dueBy = original.poll.dueBy,
        isMultipleChoice = original.poll.isMultipleChoice,
        isVotesHidden = original.poll.isVotesHidden,
        isCommentsDisabled = original.isCommentsDisabled,
        options = original.poll.options.map {
            // This when is the lambda's value, so it must cover every option subtype; a new
            // subtype needs a branch here and in clone. Option ids are kept so the edit refers to
            // the existing options.
            when (it) {
                is TextPollOption -> EditedPollPost.TextOption(
                    id = it.id,
                    text = it.text,
                )

                is TimePollOption -> EditedPollPost.TimeOption(
                    id = it.id,
                    timestamp = it.timestamp,
                )

                is MemberPollOption -> EditedPollPost.MemberOption(
                    id = it.id,
                    membershipId = it.membershipId,
                    displayName = it.displayName,
                    avatar = it.avatar,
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
                    text = it.text,
                )

                is TimePollOption -> EditedPollPost.TimeOption(
                    timestamp = it.timestamp,
                )

                is MemberPollOption -> EditedPollPost.MemberOption(
                    membershipId = it.membershipId,
                    displayName = it.displayName,
                    avatar = it.avatar,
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
        isNewEntity = true,
        groupId = "",
        subgroupIds = emptySet(),
        pollType = pollType,
        bellenorId = null,
        question = "",
        description = "",
        dueBy = tomorrowAt(hour = 21), // Default to tomorrow at hour 21.
        isMultipleChoice = pollType == PollType.TIME, // Default to allowing multiple (time) choices.
        isVotesHidden = false,
        isCommentsDisabled = false,
        options = emptyList(),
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
