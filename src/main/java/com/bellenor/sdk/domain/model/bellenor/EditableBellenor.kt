/*
 * Holds an editable, parcelable bellenor whose values live in EditableField delegates, and turns
 * it into a read-only EditableBellenor.EditResult that implements EditedBellenor. Data comes in
 * through the EditableBellenor(original) factory or through clone, which fill the fields from a
 * Bellenor. Callers then write through the delegated properties, and each isXChanged getter asks
 * the matching field. buildResult snapshots every value together with its flag, and the internal
 * EditedBellenor.copy builds a further EditResult whose flags only add up. markAsNotChanged resets
 * the changed fields, while isDeleted stays apart from every field and counts only in
 * EditableBellenor.isChanged.
 */
package com.bellenor.sdk.domain.model.bellenor

import android.os.Parcelable
import com.bellenor.sdk.domain.model.EditableField
import com.bellenor.sdk.domain.model.EditedField
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.util.time.nextHour
import kotlin.reflect.KProperty
import kotlin.time.Duration.Companion.hours
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize

/**
 * Editable form of a bellenor. Each value sits in an EditableField, and the delegated properties
 * below read and write through it. Adding a field means updating the primary constructor, the
 * secondary constructor, isChanged, buildResult, dumpChanges, markAsNotChanged, EditResult and
 * EditResult.isChanged(KProperty). Any of these left out will skip the new field without any
 * error.
 */
@Parcelize
data class EditableBellenor(
    val isNewEntity: Boolean,
    val headingField: EditableField<String>,
    val descriptionField: EditableField<String>,
    val pictureField: EditableField<String?>,
    val inviteTimeField: EditableField<Instant?>,
    val deadlineField: EditableField<Instant?>,
    val meetPriorMinutesField: EditableField<Long>,
    val maxJoinField: EditableField<Int>,
    val visibilityField: EditableField<EventVisibility>,
    val autoReminderTypeField: EditableField<AutoReminderType>,
    val participantsHiddenField: EditableField<Boolean>,
    val commentsDisabledField: EditableField<Boolean>,
    val autoAcceptField: EditableField<Boolean>,
    val startTimeField: EditableField<Instant>,
    val endTimeField: EditableField<Instant>,
    val openEndedField: EditableField<Boolean>,
    val typeField: EditableField<BellenorType>,
    val availabilityRequestIdField: EditableField<String?>,
    val groupIdField: EditableField<String>,
    val recipientsField: EditableField<EditedBellenor.Recipients?>,
    val hostProfileIdsField: EditableField<Set<String>>,
    val locationField: EditableField<PlaceLocation?>,
    val attachmentsField: EditableField<List<Attachment>>,
    val paymentField: EditableField<EventPaymentDetails?>,
    val matchInfoField: EditableField<MatchInfo?>,
    val tasksField: EditableField<List<EditableBellenorTask>>,
    var isDeleted: Boolean = false,
): Parcelable {

    /**
     * Wraps each plain value in an EditableField that carries the same isNewEntity flag as the
     * bellenor. Every field of one bellenor therefore starts from the same flag.
     */
    constructor(
        isNewEntity: Boolean,
        heading: String,
        description: String,
        picture: String?,
        inviteTime: Instant?,
        deadline: Instant?,
        meetPriorMinutes: Long,
        maxJoin: Int,
        visibility: EventVisibility,
        autoReminderType: AutoReminderType,
        participantsHidden: Boolean,
        commentsDisabled: Boolean,
        autoAccept: Boolean,
        startTime: Instant,
        endTime: Instant,
        openEnded: Boolean,
        type: BellenorType,
        availabilityRequestId: String?,
        groupId: String,
        recipients: EditedBellenor.Recipients?,
        hostProfileIds: Set<String>,
        location: PlaceLocation?,
        attachments: List<Attachment>,
        payment: EventPaymentDetails?,
        matchInfo: MatchInfo?,
        tasks: List<EditableBellenorTask>,
    ): this(
        isNewEntity = isNewEntity,
        headingField = EditableField(isNewEntity, heading),
        descriptionField = EditableField(isNewEntity, description),
        pictureField = EditableField(isNewEntity, picture),
        inviteTimeField = EditableField(isNewEntity, inviteTime),
        deadlineField = EditableField(isNewEntity, deadline),
        meetPriorMinutesField = EditableField(isNewEntity, meetPriorMinutes),
        maxJoinField = EditableField(isNewEntity, maxJoin),
        visibilityField = EditableField(isNewEntity, visibility),
        autoReminderTypeField = EditableField(isNewEntity, autoReminderType),
        participantsHiddenField = EditableField(isNewEntity, participantsHidden),
        commentsDisabledField = EditableField(isNewEntity, commentsDisabled),
        autoAcceptField = EditableField(isNewEntity, autoAccept),
        startTimeField = EditableField(isNewEntity, startTime),
        endTimeField = EditableField(isNewEntity, endTime),
        openEndedField = EditableField(isNewEntity, openEnded),
        typeField = EditableField(isNewEntity, type),
        availabilityRequestIdField = EditableField(isNewEntity, availabilityRequestId),
        groupIdField = EditableField(isNewEntity, groupId),
        recipientsField = EditableField(isNewEntity, recipients),
        hostProfileIdsField = EditableField(isNewEntity, hostProfileIds),
        locationField = EditableField(isNewEntity, location),
        attachmentsField = EditableField(isNewEntity, attachments),
        paymentField = EditableField(isNewEntity, payment),
        matchInfoField = EditableField(isNewEntity, matchInfo),
        tasksField = EditableField(isNewEntity, tasks),
    )

    /**
     * True when the bellenor is marked deleted even if no field differs. This is the only change
     * check that includes isDeleted; dumpChanges, buildResult and EditResult.isChanged leave it
     * out.
     */
    val isChanged: Boolean
        get() = isDeleted ||
            isHeadingChanged ||
            isDescriptionChanged ||
            isPictureChanged ||
            isInviteTimeChanged ||
            isDeadlineChanged ||
            isMeetPriorMinutesChanged ||
            isMaxJoinChanged ||
            isVisibilityChanged ||
            isAutoReminderTypeChanged ||
            isParticipantsHiddenChanged ||
            isCommentsDisabledChanged ||
            isAutoAcceptChanged ||
            isStartTimeChanged ||
            isEndTimeChanged ||
            isOpenEndedChanged ||
            isTypeChanged ||
            isAvailabilityRequestIdChanged ||
            isGroupIdChanged ||
            isRecipientsChanged ||
            isHostProfileIdsChanged ||
            isLocationChanged ||
            isAttachmentsChanged ||
            isPaymentChanged ||
            isMatchInfoChanged ||
            isTasksChanged
    /**
     * Negation of isChanged, so a deleted bellenor is never "not changed".
     */
    val isNotChanged: Boolean
        get() = !isChanged

    /**
     * Each var in this block passes getValue and setValue to the EditableField of the same name,
     * and the isXChanged getter beside it asks that same field. Each property and its flag
     * therefore read one EditableField. A new field must name its own EditableField in both
     * places, or its flag reports another field's state.
     */
    var heading: String by headingField
    val isHeadingChanged: Boolean
        get() = headingField.isChanged()

    /**
     * Never null. The factory stores an empty string when there is no original, and clone turns a
     * null original.description into an empty string as well.
     */
    var description: String by descriptionField
    val isDescriptionChanged: Boolean
        get() = descriptionField.isChanged()

    /**
     * Nullable, but the two fill paths differ. The factory keeps a null imageUrl as null, while
     * clone stores an empty string in that case. A missing imageUrl can therefore show up as
     * either value, depending on which path filled the field.
     */
    var picture: String? by pictureField
    val isPictureChanged: Boolean
        get() = pictureField.isChanged()

    /**
     * Copied as is in both paths. It stays null when the original has none, and it is not derived
     * from startTime.
     */
    var inviteTime: Instant? by inviteTimeField
    val isInviteTimeChanged: Boolean
        get() = inviteTimeField.isChanged()

    /**
     * Like inviteTime, copied unchanged and allowed to stay null. Nothing in this class checks it
     * against startTime or inviteTime.
     */
    var deadline: Instant? by deadlineField
    val isDeadlineChanged: Boolean
        get() = deadlineField.isChanged()

    /**
     * Starts at 0 for a new bellenor. Otherwise it takes the original's meetPriorMinutes in both
     * the factory and clone.
     */
    var meetPriorMinutes: Long by meetPriorMinutesField
    val isMeetPriorMinutesChanged: Boolean
        get() = meetPriorMinutesField.isChanged()

    /**
     * Starts at 0 for a new bellenor. This class applies no range check to it or to any other
     * value, so limits must be enforced by whoever writes it.
     */
    var maxJoin: Int by maxJoinField
    val isMaxJoinChanged: Boolean
        get() = maxJoinField.isChanged()

    /**
     * A new bellenor starts with EventVisibility.INVITEES. An existing one takes the original's
     * visibility.
     */
    var visibility: EventVisibility by visibilityField
    val isVisibilityChanged: Boolean
        get() = visibilityField.isChanged()

    /**
     * A new bellenor starts with AutoReminderType.DISABLED.
     */
    var autoReminderType: AutoReminderType by autoReminderTypeField
    val isAutoReminderTypeChanged: Boolean
        get() = autoReminderTypeField.isChanged()

    /**
     * participantsHidden, commentsDisabled and autoAccept all start false for a new bellenor. For
     * an existing one they come from the original's isParticipantsHidden, isCommentsDisabled and
     * isAutoAccept.
     */
    var participantsHidden: Boolean by participantsHiddenField
    val isParticipantsHiddenChanged: Boolean
        get() = participantsHiddenField.isChanged()

    var commentsDisabled: Boolean by commentsDisabledField
    val isCommentsDisabledChanged: Boolean
        get() = commentsDisabledField.isChanged()

    var autoAccept: Boolean by autoAcceptField
    val isAutoAcceptChanged: Boolean
        get() = autoAcceptField.isChanged()

    /**
     * For a new bellenor this starts at nextHour(). isStartTimePassed compares it with the system
     * clock.
     */
    var startTime: Instant by startTimeField
    val isStartTimeChanged: Boolean
        get() = startTimeField.isChanged()

    /**
     * The fallback differs by path. When endTime is missing, the factory uses startTime plus one
     * hour, or nextHour() plus one hour when there is no original. clone instead falls back to
     * startTime itself, which gives a zero-length span. No code here keeps endTime after
     * startTime.
     */
    var endTime: Instant by endTimeField
    val isEndTimeChanged: Boolean
        get() = endTimeField.isChanged()

    /**
     * A new bellenor starts open-ended (true). An existing one takes the original's isOpenEnded.
     */
    var openEnded: Boolean by openEndedField
    val isOpenEndedChanged: Boolean
        get() = openEndedField.isChanged()

    /**
     * A new bellenor starts as BellenorType.EVENT.
     */
    var type: BellenorType by typeField
    val isTypeChanged: Boolean
        get() = typeField.isChanged()

    /**
     * Copied unchanged in both the factory and clone, including null.
     */
    var availabilityRequestId: String? by availabilityRequestIdField
    val isAvailabilityRequestIdChanged: Boolean
        get() = availabilityRequestIdField.isChanged()

    /**
     * Holds an empty string when there is no original, when the original has no group, or when
     * clone runs with ignoreRecipients set.
     */
    var groupId: String by groupIdField
    val isGroupIdChanged: Boolean
        get() = groupIdField.isChanged()

    /**
     * The factory passes null here even for an existing bellenor. Only clone with ignoreRecipients
     * false fills this from the original's subgroups and respondents.
     */
    var recipients: EditedBellenor.Recipients? by recipientsField
    val isRecipientsChanged: Boolean
        get() = recipientsField.isChanged()

    /**
     * Built with mapNotNull over the hosts' profile ids. Hosts whose profileId is null are
     * dropped, and repeated ids collapse into one entry because the result is a Set.
     */
    var hostProfileIds: Set<String> by hostProfileIdsField
    val isHostProfileIdsChanged: Boolean
        get() = hostProfileIdsField.isChanged()

    var location: PlaceLocation? by locationField
    val isLocationChanged: Boolean
        get() = locationField.isChanged()

    /**
     * clone stores copy("") of each original attachment rather than the original objects. The list
     * order counts when copy() compares lists by equals.
     */
    var attachments: List<Attachment> by attachmentsField
    val isAttachmentsChanged: Boolean
        get() = attachmentsField.isChanged()

    /**
     * The factory sets a payment only when the original total is above zero. Both the factory and
     * clone give paymentField EventPaymentDetails.equals as its comparer.
     */
    var payment: EventPaymentDetails? by paymentField
    val isPaymentChanged: Boolean
        get() = paymentField.isChanged()

    /**
     * isMatchEvent checks this property, while wasMatchEvent checks matchInfoField.originalValue
     * instead.
     */
    var matchInfo: MatchInfo? by matchInfoField
    val isMatchInfoChanged: Boolean
        get() = matchInfoField.isChanged()

    /**
     * isTasksChanged reads only tasksField.isChanged. Whether an edit inside one EditableBellenorTask
     * shows up there depends on tasksField, not on this class.
     */
    var tasks: List<EditableBellenorTask> by tasksField
    val isTasksChanged: Boolean
        get() = tasksField.isChanged()

    /**
     * Each EditedField is built from the property's current value and its field's flag at the
     * moment of the call. Assigning a property afterwards goes to its EditableField and does not
     * alter the EditedField already built. Tasks are converted one by one through each task's own
     * buildResult, in list order, while the list carries the single flag from tasksField.
     * isDeleted is not passed into the result.
     */
    fun buildResult(): EditResult =
        EditResult(
            headingField = EditedField(heading, isHeadingChanged),
            descriptionField = EditedField(description, isDescriptionChanged),
            pictureField = EditedField(picture, isPictureChanged),
            inviteTimeField = EditedField(inviteTime, isInviteTimeChanged),
            deadlineField = EditedField(deadline, isDeadlineChanged),
            meetPriorMinutesField = EditedField(meetPriorMinutes, isMeetPriorMinutesChanged),
            maxJoinField = EditedField(maxJoin, isMaxJoinChanged),
            visibilityField = EditedField(visibility, isVisibilityChanged),
            autoReminderTypeField = EditedField(autoReminderType, isAutoReminderTypeChanged),
            participantsHiddenField = EditedField(participantsHidden, isParticipantsHiddenChanged),
            commentsDisabledField = EditedField(commentsDisabled, isCommentsDisabledChanged),
            autoAcceptField = EditedField(autoAccept, isAutoAcceptChanged),
            startTimeField = EditedField(startTime, isStartTimeChanged),
            endTimeField = EditedField(endTime, isEndTimeChanged),
            openEndedField = EditedField(openEnded, isOpenEndedChanged),
            typeField = EditedField(type, isTypeChanged),
            availabilityRequestIdField = EditedField(availabilityRequestId, isAvailabilityRequestIdChanged),
            groupIdField = EditedField(groupId, isGroupIdChanged),
            recipientsField = EditedField(recipients, isRecipientsChanged),
            hostProfileIdsField = EditedField(hostProfileIds, isHostProfileIdsChanged),
            locationField = EditedField(location, isLocationChanged),
            attachmentsField = EditedField(attachments, isAttachmentsChanged),
            paymentField = EditedField(payment, isPaymentChanged),
            matchInfoField = EditedField(matchInfo, isMatchInfoChanged),
            tasksField = EditedField(tasks.map { it.buildResult() }, isTasksChanged),
        )

    // Prints the names of the changed fields to standard output.
    fun dumpChanges() {
        // isDeleted is not printed. A bellenor that is deleted but has no edited fields prints
        // nothing, even though isChanged is true.
        if (isHeadingChanged) println("heading")
        if (isDescriptionChanged) println("description")
        if (isPictureChanged) println("picture")
        if (isInviteTimeChanged) println("inviteTime")
        if (isDeadlineChanged) println("deadline")
        if (isMeetPriorMinutesChanged) println("meetPriorMinutes")
        if (isMaxJoinChanged) println("maxJoin")
        if (isVisibilityChanged) println("visibility")
        if (isAutoReminderTypeChanged) println("autoReminderType")
        if (isParticipantsHiddenChanged) println("participantsHidden")
        if (isCommentsDisabledChanged) println("commentsDisabled")
        if (isAutoAcceptChanged) println("autoAccept")
        if (isStartTimeChanged) println("startTime")
        if (isEndTimeChanged) println("endTime")
        if (isOpenEndedChanged) println("openEnded")
        if (isTypeChanged) println("type")
        if (isAvailabilityRequestIdChanged) println("availabilityRequestId")
        if (isGroupIdChanged) println("groupId")
        if (isRecipientsChanged) println("recipients")
        if (isHostProfileIdsChanged) println("hostProfileIds")
        if (isLocationChanged) println("location")
        if (isAttachmentsChanged) println("attachments")
        if (isPaymentChanged) println("payment")
        if (isMatchInfoChanged) println("matchInfo")
        // Only the tasks list as a whole is reported. Which task inside it changed is not printed.
        if (isTasksChanged) println("tasks")
    }

    /**
     * Resets only the fields that currently report a change. isDeleted is left alone, so a deleted
     * bellenor still reports isChanged after this call. The check before each call means
     * markAsNotChanged runs only on changed fields, never on unchanged ones.
     */
    fun markAsNotChanged() {
        if (isHeadingChanged) headingField.markAsNotChanged()
        if (isDescriptionChanged) descriptionField.markAsNotChanged()
        if (isPictureChanged) pictureField.markAsNotChanged()
        if (isInviteTimeChanged) inviteTimeField.markAsNotChanged()
        if (isDeadlineChanged) deadlineField.markAsNotChanged()
        if (isMeetPriorMinutesChanged) meetPriorMinutesField.markAsNotChanged()
        if (isMaxJoinChanged) maxJoinField.markAsNotChanged()
        if (isVisibilityChanged) visibilityField.markAsNotChanged()
        if (isAutoReminderTypeChanged) autoReminderTypeField.markAsNotChanged()
        if (isParticipantsHiddenChanged) participantsHiddenField.markAsNotChanged()
        if (isCommentsDisabledChanged) commentsDisabledField.markAsNotChanged()
        if (isAutoAcceptChanged) autoAcceptField.markAsNotChanged()
        if (isStartTimeChanged) startTimeField.markAsNotChanged()
        if (isEndTimeChanged) endTimeField.markAsNotChanged()
        if (isOpenEndedChanged) openEndedField.markAsNotChanged()
        if (isTypeChanged) typeField.markAsNotChanged()
        if (isAvailabilityRequestIdChanged) availabilityRequestIdField.markAsNotChanged()
        if (isGroupIdChanged) groupIdField.markAsNotChanged()
        if (isRecipientsChanged) recipientsField.markAsNotChanged()
        if (isHostProfileIdsChanged) hostProfileIdsField.markAsNotChanged()
        if (isLocationChanged) locationField.markAsNotChanged()
        if (isAttachmentsChanged) attachmentsField.markAsNotChanged()
        if (isPaymentChanged) paymentField.markAsNotChanged()
        if (isMatchInfoChanged) matchInfoField.markAsNotChanged()
        // Only the tasks list field is reset here. This method makes no call on the
        // EditableBellenorTask objects inside the list.
        if (isTasksChanged) tasksField.markAsNotChanged()
    }

    /**
     * Read-only result of buildResult(). It exposes the values through EditedBellenor and the
     * per-field flags through isChanged(KProperty). The backing fields are private, so callers see
     * only the interface and the isXChanged getters. Because this is a data class, equality
     * compares every EditedField, both the value and the flag.
     */
    data class EditResult(
        private val headingField: EditedField<String>,
        private val descriptionField: EditedField<String>,
        private val pictureField: EditedField<String?>,
        private val inviteTimeField: EditedField<Instant?>,
        private val deadlineField: EditedField<Instant?>,
        private val meetPriorMinutesField: EditedField<Long>,
        private val maxJoinField: EditedField<Int>,
        private val visibilityField: EditedField<EventVisibility>,
        private val autoReminderTypeField: EditedField<AutoReminderType>,
        private val participantsHiddenField: EditedField<Boolean>,
        private val commentsDisabledField: EditedField<Boolean>,
        private val autoAcceptField: EditedField<Boolean>,
        private val startTimeField: EditedField<Instant>,
        private val endTimeField: EditedField<Instant>,
        private val openEndedField: EditedField<Boolean>,
        private val typeField: EditedField<BellenorType>,
        private val availabilityRequestIdField: EditedField<String?>,
        private val groupIdField: EditedField<String>,
        private val recipientsField: EditedField<EditedBellenor.Recipients?>,
        private val hostProfileIdsField: EditedField<Set<String>>,
        private val locationField: EditedField<PlaceLocation?>,
        private val attachmentsField: EditedField<List<Attachment>>,
        private val paymentField: EditedField<EventPaymentDetails?>,
        private val matchInfoField: EditedField<MatchInfo?>,
        private val tasksField: EditedField<List<EditedBellenorTask>>,
    ): EditedBellenor {
        // Matches by property name only. Any KProperty named like an EditedBellenor member selects
        // that field, whatever class it comes from. A name with no branch returns false instead of
        // throwing, so an EditedBellenor property that has no branch here reads as unchanged.
        // Example: isChanged(EditedBellenor::tasks) returns tasksField.isChanged.
        override fun isChanged(field: KProperty<*>): Boolean =
            when (field.name) {
                EditedBellenor::heading.name -> headingField.isChanged

                EditedBellenor::description.name -> descriptionField.isChanged

                EditedBellenor::picture.name -> pictureField.isChanged

                EditedBellenor::inviteTime.name -> inviteTimeField.isChanged

                EditedBellenor::deadline.name -> deadlineField.isChanged

                EditedBellenor::meetPriorMinutes.name -> meetPriorMinutesField.isChanged

                EditedBellenor::maxJoin.name -> maxJoinField.isChanged

                EditedBellenor::visibility.name -> visibilityField.isChanged

                EditedBellenor::autoReminderType.name -> autoReminderTypeField.isChanged

                EditedBellenor::participantsHidden.name -> participantsHiddenField.isChanged

                EditedBellenor::commentsDisabled.name -> commentsDisabledField.isChanged

                EditedBellenor::autoAccept.name -> autoAcceptField.isChanged

                EditedBellenor::startTime.name -> startTimeField.isChanged

                EditedBellenor::endTime.name -> endTimeField.isChanged

                EditedBellenor::openEnded.name -> openEndedField.isChanged

                EditedBellenor::type.name -> typeField.isChanged

                EditedBellenor::availabilityRequestId.name -> availabilityRequestIdField.isChanged

                EditedBellenor::groupId.name -> groupIdField.isChanged

                EditedBellenor::recipients.name -> recipientsField.isChanged

                EditedBellenor::hostProfileIds.name -> hostProfileIdsField.isChanged

                EditedBellenor::location.name -> locationField.isChanged

                EditedBellenor::attachments.name -> attachmentsField.isChanged

                EditedBellenor::payment.name -> paymentField.isChanged

                EditedBellenor::matchInfo.name -> matchInfoField.isChanged

                EditedBellenor::tasks.name -> tasksField.isChanged

                else -> false
            }

        // Each override reads its value through the matching EditedField used as a delegate, so it
        // returns exactly what buildResult or copy placed there. The isXChanged getter beside it
        // returns that same EditedField's stored flag.
        override val heading: String by headingField
        val isHeadingChanged: Boolean
            get() = headingField.isChanged

        override val description: String by descriptionField
        val isDescriptionChanged: Boolean
            get() = descriptionField.isChanged

        override val picture: String? by pictureField
        val isPictureChanged: Boolean
            get() = pictureField.isChanged

        override val inviteTime: Instant? by inviteTimeField
        val isInviteTimeChanged: Boolean
            get() = inviteTimeField.isChanged

        override val deadline: Instant? by deadlineField
        val isDeadlineChanged: Boolean
            get() = deadlineField.isChanged

        override val meetPriorMinutes: Long by meetPriorMinutesField
        val isMeetPriorMinutesChanged: Boolean
            get() = meetPriorMinutesField.isChanged

        override val maxJoin: Int by maxJoinField
        val isMaxJoinChanged: Boolean
            get() = maxJoinField.isChanged

        override val visibility: EventVisibility by visibilityField
        val isVisibilityChanged: Boolean
            get() = visibilityField.isChanged

        override val autoReminderType: AutoReminderType by autoReminderTypeField
        val isAutoReminderTypeChanged: Boolean
            get() = autoReminderTypeField.isChanged

        override val participantsHidden: Boolean by participantsHiddenField
        val isParticipantsHiddenChanged: Boolean
            get() = participantsHiddenField.isChanged

        override val commentsDisabled: Boolean by commentsDisabledField
        val isCommentsDisabledChanged: Boolean
            get() = commentsDisabledField.isChanged

        override val autoAccept: Boolean by autoAcceptField
        val isAutoAcceptChanged: Boolean
            get() = autoAcceptField.isChanged

        override val startTime: Instant by startTimeField
        val isStartTimeChanged: Boolean
            get() = startTimeField.isChanged

        override val endTime: Instant by endTimeField
        val isEndTimeChanged: Boolean
            get() = endTimeField.isChanged

        override val openEnded: Boolean by openEndedField
        val isOpenEndedChanged: Boolean
            get() = openEndedField.isChanged

        override val type: BellenorType by typeField
        val isTypeChanged: Boolean
            get() = typeField.isChanged

        override val availabilityRequestId: String? by availabilityRequestIdField
        val isAvailabilityRequestIdChanged: Boolean
            get() = availabilityRequestIdField.isChanged

        override val groupId: String by groupIdField
        val isGroupIdChanged: Boolean
            get() = groupIdField.isChanged

        override val recipients: EditedBellenor.Recipients? by recipientsField
        val isRecipientsChanged: Boolean
            get() = recipientsField.isChanged

        override val hostProfileIds: Set<String> by hostProfileIdsField
        val isHostProfileIdsChanged: Boolean
            get() = hostProfileIdsField.isChanged

        override val location: PlaceLocation? by locationField
        val isLocationChanged: Boolean
            get() = locationField.isChanged

        override val attachments: List<Attachment> by attachmentsField
        val isAttachmentsChanged: Boolean
            get() = attachmentsField.isChanged

        override val payment: EventPaymentDetails? by paymentField
        val isPaymentChanged: Boolean
            get() = paymentField.isChanged

        override val matchInfo: MatchInfo? by matchInfoField
        val isMatchInfoChanged: Boolean
            get() = matchInfoField.isChanged

        // Holds the EditedBellenorTask results made by each task's buildResult(). Its flag is the
        // list-level isTasksChanged of the source bellenor.
        override val tasks: List<EditedBellenorTask> by tasksField
        val isTasksChanged: Boolean
            get() = tasksField.isChanged

        // Unlike EditableBellenor.isChanged, there is no deleted term here. A result built from a
        // deleted bellenor with no edited fields reports false.
        val isChanged: Boolean
            get() = headingField.isChanged ||
                descriptionField.isChanged ||
                pictureField.isChanged ||
                inviteTimeField.isChanged ||
                deadlineField.isChanged ||
                meetPriorMinutesField.isChanged ||
                maxJoinField.isChanged ||
                visibilityField.isChanged ||
                autoReminderTypeField.isChanged ||
                participantsHiddenField.isChanged ||
                commentsDisabledField.isChanged ||
                autoAcceptField.isChanged ||
                startTimeField.isChanged ||
                endTimeField.isChanged ||
                openEndedField.isChanged ||
                typeField.isChanged ||
                availabilityRequestIdField.isChanged ||
                groupIdField.isChanged ||
                recipientsField.isChanged ||
                hostProfileIdsField.isChanged ||
                locationField.isChanged ||
                attachmentsField.isChanged ||
                paymentField.isChanged ||
                matchInfoField.isChanged ||
                tasksField.isChanged
        // Because isChanged has no deleted term, a result built from a deleted but otherwise
        // unedited bellenor reports true here.
        val isNotChanged: Boolean
            get() = !isChanged
    }
}

/**
 * Builds an EditResult in which every field carries its value and a change flag; a parameter that
 * is left out keeps the receiver's current value. A flag is true when the given value differs from
 * the receiver's by equals, or when isChanged already reports that property as changed on the
 * receiver. So the flag only accumulates: passing back the receiver's own value never clears an
 * earlier change. For example, if heading is "Match" and isChanged(EditedBellenor::heading) is false,
 * copy(heading = "Final") flags heading, while copy(heading = "Match") leaves it unflagged.
 * Because the comparison is by equals, reordering attachments or tasks counts as a change, but
 * reordering hostProfileIds does not, since it is a Set. A nullable field set to null when it held
 * a value is flagged as well. Any field added to EditedBellenor has to be added in three places here:
 * as a parameter with its default, in the EditResult call, and in its own isChanged lookup, or
 * edits to it go unreported.
 */
internal fun EditedBellenor.copy(
    heading: String = this.heading,
    description: String = this.description,
    picture: String? = this.picture,
    inviteTime: Instant? = this.inviteTime,
    deadline: Instant? = this.deadline,
    meetPriorMinutes: Long = this.meetPriorMinutes,
    maxJoin: Int = this.maxJoin,
    visibility: EventVisibility = this.visibility,
    autoReminderType: AutoReminderType = this.autoReminderType,
    participantsHidden: Boolean = this.participantsHidden,
    commentsDisabled: Boolean = this.commentsDisabled,
    autoAccept: Boolean = this.autoAccept,
    startTime: Instant = this.startTime,
    endTime: Instant = this.endTime,
    openEnded: Boolean = this.openEnded,
    type: BellenorType = this.type,
    availabilityRequestId: String? = this.availabilityRequestId,
    groupId: String = this.groupId,
    recipients: EditedBellenor.Recipients? = this.recipients,
    hostProfileIds: Set<String> = this.hostProfileIds,
    location: PlaceLocation? = this.location,
    attachments: List<Attachment> = this.attachments,
    payment: EventPaymentDetails? = this.payment,
    matchInfo: MatchInfo? = this.matchInfo,
    tasks: List<EditedBellenorTask> = this.tasks
): EditableBellenor.EditResult =
    EditableBellenor.EditResult(
        headingField = EditedField(
            value = heading,
            isChanged = this.heading != heading || isChanged(EditedBellenor::heading)
        ),
        descriptionField = EditedField(
            value = description,
            isChanged = this.description != description || isChanged(EditedBellenor::description)
        ),
        pictureField = EditedField(
            value = picture,
            isChanged = this.picture != picture || isChanged(EditedBellenor::picture)
        ),
        inviteTimeField = EditedField(
            value = inviteTime,
            isChanged = this.inviteTime != inviteTime || isChanged(EditedBellenor::inviteTime)
        ),
        deadlineField = EditedField(
            value = deadline,
            isChanged = this.deadline != deadline || isChanged(EditedBellenor::deadline)
        ),
        meetPriorMinutesField = EditedField(
            value = meetPriorMinutes,
            isChanged = this.meetPriorMinutes != meetPriorMinutes || isChanged(EditedBellenor::meetPriorMinutes)
        ),
        maxJoinField = EditedField(
            value = maxJoin,
            isChanged = this.maxJoin != maxJoin || isChanged(EditedBellenor::maxJoin)
        ),
        visibilityField = EditedField(
            value = visibility,
            isChanged = this.visibility != visibility || isChanged(EditedBellenor::visibility)
        ),
        autoReminderTypeField = EditedField(
            value = autoReminderType,
            isChanged = this.autoReminderType != autoReminderType || isChanged(EditedBellenor::autoReminderType)
        ),
        participantsHiddenField = EditedField(
            value = participantsHidden,
            isChanged = this.participantsHidden != participantsHidden || isChanged(EditedBellenor::participantsHidden)
        ),
        commentsDisabledField = EditedField(
            value = commentsDisabled,
            isChanged = this.commentsDisabled != commentsDisabled || isChanged(EditedBellenor::commentsDisabled)
        ),
        autoAcceptField = EditedField(
            value = autoAccept,
            isChanged = this.autoAccept != autoAccept || isChanged(EditedBellenor::autoAccept)
        ),
        startTimeField = EditedField(
            value = startTime,
            isChanged = this.startTime != startTime || isChanged(EditedBellenor::startTime)
        ),
        endTimeField = EditedField(
            value = endTime,
            isChanged = this.endTime != endTime || isChanged(EditedBellenor::endTime)
        ),
        openEndedField = EditedField(
            value = openEnded,
            isChanged = this.openEnded != openEnded || isChanged(EditedBellenor::openEnded)
        ),
        typeField = EditedField(
            value = type,
            isChanged = this.type != type || isChanged(EditedBellenor::type)
        ),
        availabilityRequestIdField = EditedField(
            value = availabilityRequestId,
            isChanged = this.availabilityRequestId != availabilityRequestId ||
                isChanged(EditedBellenor::availabilityRequestId)
        ),
        groupIdField = EditedField(
            value = groupId,
            isChanged = this.groupId != groupId || isChanged(EditedBellenor::groupId)
        ),
        recipientsField = EditedField(
            value = recipients,
            isChanged = this.recipients != recipients || isChanged(EditedBellenor::recipients)
        ),
        hostProfileIdsField = EditedField(
            value = hostProfileIds,
            isChanged = this.hostProfileIds != hostProfileIds || isChanged(EditedBellenor::hostProfileIds)
        ),
        locationField = EditedField(
            value = location,
            isChanged = this.location != location || isChanged(EditedBellenor::location)
        ),
        attachmentsField = EditedField(
            value = attachments,
            isChanged = this.attachments != attachments || isChanged(EditedBellenor::attachments)
        ),
        paymentField = EditedField(
            value = payment,
            isChanged = this.payment != payment || isChanged(EditedBellenor::payment)
        ),
        matchInfoField = EditedField(
            value = matchInfo,
            isChanged = this.matchInfo != matchInfo || isChanged(EditedBellenor::matchInfo)
        ),
        tasksField = EditedField(
            value = tasks,
            isChanged = this.tasks != tasks || isChanged(EditedBellenor::tasks)
        )
    )

/**
 * Creates an [EditableBellenor] from [original], or a new one with defaults if [original] is null.
 */
fun EditableBellenor(original: Bellenor? = null): EditableBellenor {
    // A payment is only carried over when the original has a positive total
    val payment = if (original != null && original.paymentTotal > 0L) {
        // Currency falls back to an empty string when paymentCurrency is null, and the total
        // passes through unchanged. Example: paymentTotal 1500 with a null currency gives
        // EventPaymentDetails with currency "" and total 1500.
        EventPaymentDetails(
            currency = original.paymentCurrency ?: "",
            total = original.paymentTotal
        )
    } else {
        // Reached with a null original or with paymentTotal of 0 or below. For example,
        // paymentTotal 0 yields no payment at all rather than a zero-total one.
        null
    }
    // Calls the secondary constructor with positional arguments, so their order must match its
    // parameter list exactly. Swapping two neighbours of the same type, such as the three Booleans
    // or the two nullable Instants, would still compile and silently mix the values. The first
    // argument, original == null, becomes isNewEntity for the bellenor and for every field.
    return EditableBellenor(
        original == null,
        original?.heading ?: "",
        original?.description ?: "",
        original?.imageUrl,
        original?.inviteTime,
        original?.deadline,
        original?.meetPriorMinutes ?: 0L,
        original?.maxJoin ?: 0,
        original?.visibility ?: EventVisibility.INVITEES,
        original?.autoReminderType ?: AutoReminderType.DISABLED,
        original?.isParticipantsHidden ?: false,
        original?.isCommentsDisabled ?: false,
        original?.isAutoAccept ?: false,
        original?.startTime ?: nextHour(),
        original?.endTime ?: ((original?.startTime ?: nextHour()) + 1.hours),
        original?.isOpenEnded ?: true,
        original?.type ?: BellenorType.EVENT,
        original?.availabilityRequestId,
        original?.group?.id ?: "",
        null,
        original?.hosts?.mapNotNull { it.profile.profileId }?.toSet() ?: emptySet(),
        original?.location,
        original?.attachments ?: emptyList(),
        payment,
        original?.matchInfo,
        original?.tasks?.map { it.toEditableBellenorTask(false, false) } ?: emptyList()
    ).apply {
        // Runs in apply after the constructor has created every EditableField. From here on,
        // comparisons made by paymentField go through EventPaymentDetails.equals, and the other
        // fields keep EditableField's own behaviour.
        paymentField.setEqualityComparer { details, other -> EventPaymentDetails.equals(details, other) }
    }
}

/**
 * Copies the contents of [original] into this [EditableBellenor]. Recipients, the group and task assignments
 * are left out if [ignoreRecipients] is true.
 */
fun EditableBellenor.clone(
    original: Bellenor,
    paymentDetails: EventPaymentDetails? = null,
    ignoreRecipients: Boolean = false
): EditableBellenor {
    // Every assignment below goes through a delegated setter. Whether a field then counts as
    // changed is decided by its own EditableField, not by this function. isNewEntity and isDeleted
    // are left as they were on the receiver.
    heading = original.heading
    description = original.description ?: ""
    // Unlike the factory, a null imageUrl becomes an empty string here.
    picture = original.imageUrl ?: ""
    inviteTime = original.inviteTime
    deadline = original.deadline
    meetPriorMinutes = original.meetPriorMinutes
    maxJoin = original.maxJoin
    visibility = original.visibility
    autoReminderType = original.autoReminderType
    participantsHidden = original.isParticipantsHidden
    commentsDisabled = original.isCommentsDisabled
    autoAccept = original.isAutoAccept
    startTime = original.startTime
    // A missing endTime falls back to startTime, so the copy starts with a zero-length span
    // instead of the one-hour default the factory uses.
    endTime = original.endTime ?: original.startTime
    openEnded = original.isOpenEnded
    type = original.type
    availabilityRequestId = original.availabilityRequestId
    // Without ignoreRecipients this takes the original group's id, or an empty string when the
    // original has no group.
    groupId = if (ignoreRecipients) "" else original.group?.id ?: ""
    recipients = if (ignoreRecipients) {
        null
    } else {
        // Built from four parts of the original. The first is the subgroup ids, in encounter order
        // with duplicates removed. The second is the recipientIds of MEMBERSHIP respondents, as a
        // set. The last two are the ADHOC and GUARDIAN respondents, each as a list of
        // ProfileReference in which duplicates are kept. Respondents of any other recipient type
        // are left out.
        EditedBellenor.Recipients(
            original.subgroups.mapTo(LinkedHashSet()) { it.id }.toSet(),
            original.respondents
                .filter { it.recipientType == BellenorRecipientType.MEMBERSHIP }
                .mapTo(LinkedHashSet()) { it.recipientId },
            original.respondents
                .filter { it.recipientType == BellenorRecipientType.ADHOC }
                .map { ProfileReference(it.recipientId, it.phoneNumber, it.email) },
            original.respondents
                .filter { it.recipientType == BellenorRecipientType.GUARDIAN }
                .map { ProfileReference(it.recipientId, it.phoneNumber, it.email) }
        )
    }
    // Same rule as the factory: hosts without a profileId are dropped, and duplicate ids collapse
    // into one.
    hostProfileIds = original.hosts.mapNotNull { it.profile.profileId }.toSet()
    location = original.location
    // Each attachment is replaced by its copy(""), so the stored list holds new objects rather
    // than the original's own.
    attachments = original.attachments.map { it.copy("") }
    // paymentDetails defaults to null, so cloning without it clears any payment even if the
    // original had one. The original's paymentTotal is not consulted here.
    payment = paymentDetails
    matchInfo = original.matchInfo
    // isClone is true, so every task loses its id. Assignments are dropped exactly when
    // ignoreRecipients is true, which matches the recipients branch above.
    tasks = original.tasks.map { it.toEditableBellenorTask(true, ignoreRecipients) }
    // Set after payment has already been assigned above. The payment assignment in this function
    // is therefore made before the comparer is in place.
    paymentField.setEqualityComparer { details, other -> EventPaymentDetails.equals(details, other) }
    // Returns the receiver itself, so the call changes the object it was invoked on, and callers
    // may keep using either reference.
    return this
}

/**
 * True when the current matchInfo is non-null, whatever value the field started with.
 */
fun EditableBellenor.isMatchEvent(): Boolean {
    return matchInfo != null
}

fun EditableBellenor.isStartTimePassed(): Boolean {
    // Compares epoch milliseconds against the device clock. A start time equal to the current
    // millisecond already counts as passed.
    return startTime.toEpochMilliseconds() <= System.currentTimeMillis()
}

/**
 * Converts this task to an [EditableBellenorTask]. Assignments are only carried over for assigned tasks,
 * and a clone gets no ID.
 */
private fun BellenorTask.toEditableBellenorTask(isClone: Boolean, ignoreAssignments: Boolean): EditableBellenorTask {
    // Both stay null, not empty, for tasks that are not ASSIGNED or when assignments are ignored.
    // EditableBellenorTask then receives null for all four assignment arguments.
    var membershipIds: Set<String>? = null
    var profileAssignments: Set<EditableBellenorTask.ProfileAssignment>? = null
    if (taskType == BellenorTaskType.ASSIGNED && !ignoreAssignments) {
        // LinkedHashSet keeps the respondents' order and drops any entry equal to one already
        // added.
        val memberships = LinkedHashSet<String>()
        val profiles = LinkedHashSet<EditableBellenorTask.ProfileAssignment>()
        for (respondent in respondents) {
            // MEMBERSHIP respondents are collected by recipientId. The continue keeps them out of
            // the profile branch, even when such a respondent is also a
            // BellenorTaskProfileRespondent.
            if (respondent.recipientType == BellenorRecipientType.MEMBERSHIP) {
                memberships.add(respondent.recipientId)
                continue
            }
            // Any other respondent is kept only when it is a BellenorTaskProfileRespondent.
            // Respondents of any other kind are dropped.
            if (respondent is BellenorTaskProfileRespondent) {
                profiles.add(
                    EditableBellenorTask.ProfileAssignment(
                        respondent.recipientId,
                        ProfileReference(
                            respondent.profile.profileId,
                            respondent.profile.phoneNumber,
                            respondent.profile.email
                        )
                    )
                )
            }
        }
        // membershipIds is later passed as both the new and the old member ids, so a freshly
        // converted task starts with equal new and old member assignments.
        membershipIds = memberships
        profileAssignments = profiles
    }
    // A clone gets a null id. newAssignmentProfiles keeps only each ProfileReference and drops the
    // recipientId that oldAssignmentProfiles keeps. Example: one assignment ("r1", ref) gives new
    // profiles {ref} and old profiles {("r1", ref)}.
    return EditableBellenorTask(
        if (isClone) null else id,
        name,
        description,
        taskType,
        adultsOnly,
        limitCount,
        newAssignmentMemberIds = membershipIds,
        newAssignmentProfiles = profileAssignments?.map { it.profile }?.toSet(),
        oldAssignmentMemberIds = membershipIds,
        oldAssignmentProfiles = profileAssignments
    )
}

/**
 * Unlike isMatchEvent, this reads matchInfoField.originalValue instead of the current matchInfo
 * property. The result therefore does not follow assignments made through matchInfo in the same
 * way.
 */
fun EditableBellenor.wasMatchEvent(): Boolean {
    return matchInfoField.originalValue != null
}
