/*
 * Keeps an editable event series as one change-tracking wrapper per setting, and turns it into a
 * frozen result that callers can inspect. Callers read and write plain properties that forward to
 * each wrapper's currentValue, while the is...Changed getters ask that wrapper whether it changed.
 * isChanged combines every such flag with a local deletion mark, and markAsNotChanged resets the
 * wrappers. buildResult copies each value with its flag into EditResult at the moment it runs, so
 * calling it before or after markAsNotChanged gives different flags. The copy extension derives a
 * new EditResult from any EditedSeries by comparing new values with current ones and keeping flags
 * already set.
 */
package com.bellenor.sdk.domain.model.series

import android.os.Parcelable
import com.bellenor.sdk.domain.model.EditableField
import com.bellenor.sdk.domain.model.EditedField
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.bellenor.AutoReminderType
import kotlinx.datetime.Instant
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlin.reflect.KProperty

/**
 * Only the primary constructor properties (isNewEntity and the 24 wrappers) are written to a
 * Parcel; everything declared in the body is rebuilt or recomputed after unparceling. The data
 * class copy is shallow, so a copied EditableSeries shares the same mutable wrapper objects, and a
 * setter call on either instance is visible through both.
 */
@Parcelize
data class EditableSeries(
    val isNewEntity: Boolean,
    val groupIdField: EditableField<String>,
    val headingField: EditableField<String>,
    val descriptionField: EditableField<String?>,
    val pictureField: EditableField<String?>,
    val intervalField: EditableField<RepeatInterval>,
    val startTimeField: EditableField<Instant>,
    val lastStartField: EditableField<Instant?>,
    val timeZoneField: EditableField<String>,
    val durationField: EditableField<Int>,
    val inviteOffsetField: EditableField<Int>,
    val deadlineOffsetField: EditableField<Int>,
    val maxAcceptedField: EditableField<Int>,
    val meetupPriorField: EditableField<Int>,
    val autoAcceptField: EditableField<Boolean>,
    val inviteMutedField: EditableField<Boolean>,
    val participantsHiddenField: EditableField<Boolean>,
    val commentsDisabledField: EditableField<Boolean>,
    val subgroupIdsField: EditableField<Set<String>>,
    val hostProfileIdsField: EditableField<Set<String>>,
    val respondentIdsField: EditableField<Set<String>>,
    val autoReminderTypeField: EditableField<AutoReminderType>,
    val visibilityField: EditableField<EventVisibility>,
    val locationField: EditableField<PlaceLocation?>,
    val paymentField: EditableField<EventPaymentDetails?>,
) : Parcelable {

    /**
     * Wraps each raw value in its own EditableField and passes the same isNewEntity to every
     * wrapper, so all 24 fields start from one shared new-or-existing state that is also kept on
     * the instance. Arguments are forwarded by position, so swapping two parameters of the same
     * type, such as duration and inviteOffset (both Int), compiles without error and misroutes the
     * values.
     */
    constructor(
        isNewEntity: Boolean,
        groupId: String,
        heading: String,
        description: String?,
        picture: String?,
        interval: RepeatInterval,
        startTime: Instant,
        lastStart: Instant?,
        timeZone: String,
        duration: Int,
        inviteOffset: Int,
        deadlineOffset: Int,
        maxAccepted: Int,
        meetupPrior: Int,
        autoAccept: Boolean,
        inviteMuted: Boolean,
        participantsHidden: Boolean,
        commentsDisabled: Boolean,
        subgroupIds: Set<String>,
        hostProfileIds: Set<String>,
        respondentIds: Set<String>,
        autoReminderType: AutoReminderType,
        visibility: EventVisibility,
        location: PlaceLocation?,
        payment: EventPaymentDetails?,
    ) : this(
        isNewEntity,
        EditableField(isNewEntity, groupId),
        EditableField(isNewEntity, heading),
        EditableField(isNewEntity, description),
        EditableField(isNewEntity, picture),
        EditableField(isNewEntity, interval),
        EditableField(isNewEntity, startTime),
        EditableField(isNewEntity, lastStart),
        EditableField(isNewEntity, timeZone),
        EditableField(isNewEntity, duration),
        EditableField(isNewEntity, inviteOffset),
        EditableField(isNewEntity, deadlineOffset),
        EditableField(isNewEntity, maxAccepted),
        EditableField(isNewEntity, meetupPrior),
        EditableField(isNewEntity, autoAccept),
        EditableField(isNewEntity, inviteMuted),
        EditableField(isNewEntity, participantsHidden),
        EditableField(isNewEntity, commentsDisabled),
        EditableField(isNewEntity, subgroupIds),
        EditableField(isNewEntity, hostProfileIds),
        EditableField(isNewEntity, respondentIds),
        EditableField(isNewEntity, autoReminderType),
        EditableField(isNewEntity, visibility),
        EditableField(isNewEntity, location),
        EditableField(isNewEntity, payment),
    )

    /**
     * Each setting is a var that reads and writes its wrapper's currentValue, and the wrapper
     * holds the only copy. Assigning here mutates the shared wrapper object instead of replacing
     * it, which is why the is...Changed getter below can observe the edit.
     */
    var groupId: String
        get() = groupIdField.currentValue
        set(value) { groupIdField.currentValue = value }
    @IgnoredOnParcel
    val isGroupIdChanged get() = groupIdField.isChanged()

    var heading: String
        get() = headingField.currentValue
        set(value) { headingField.currentValue = value }
    @IgnoredOnParcel
    val isHeadingChanged get() = headingField.isChanged()

    var description: String?
        get() = descriptionField.currentValue
        set(value) { descriptionField.currentValue = value }
    @IgnoredOnParcel
    val isDescriptionChanged get() = descriptionField.isChanged()

    var picture: String?
        get() = pictureField.currentValue
        set(value) { pictureField.currentValue = value }
    @IgnoredOnParcel
    val isPictureChanged get() = pictureField.isChanged()

    var interval: RepeatInterval
        get() = intervalField.currentValue
        set(value) { intervalField.currentValue = value }
    @IgnoredOnParcel
    val isIntervalChanged get() = intervalField.isChanged()

    var startTime: Instant
        get() = startTimeField.currentValue
        set(value) { startTimeField.currentValue = value }
    @IgnoredOnParcel
    val isStartTimeChanged get() = startTimeField.isChanged()

    /**
     * Nullable, so clearing the last start means assigning null, which goes through the wrapper
     * like any other value.
     */
    var lastStart: Instant?
        get() = lastStartField.currentValue
        set(value) { lastStartField.currentValue = value }
    @IgnoredOnParcel
    val isLastStartChanged get() = lastStartField.isChanged()

    var timeZone: String
        get() = timeZoneField.currentValue
        set(value) { timeZoneField.currentValue = value }
    @IgnoredOnParcel
    val isTimeZoneChanged get() = timeZoneField.isChanged()

    /**
     * Stored as given with no range check here, so zero or negative values reach the wrapper and
     * then buildResult unchanged.
     */
    var duration: Int
        get() = durationField.currentValue
        set(value) { durationField.currentValue = value }
    @IgnoredOnParcel
    val isDurationChanged get() = durationField.isChanged()

    var inviteOffset: Int
        get() = inviteOffsetField.currentValue
        set(value) { inviteOffsetField.currentValue = value }
    @IgnoredOnParcel
    val isInviteOffsetChanged get() = inviteOffsetField.isChanged()

    var deadlineOffset: Int
        get() = deadlineOffsetField.currentValue
        set(value) { deadlineOffsetField.currentValue = value }
    @IgnoredOnParcel
    val isDeadlineOffsetChanged get() = deadlineOffsetField.isChanged()

    /**
     * Stored as given with no range check, so zero or negative limits pass through to the result
     * untouched.
     */
    var maxAccepted: Int
        get() = maxAcceptedField.currentValue
        set(value) { maxAcceptedField.currentValue = value }
    @IgnoredOnParcel
    val isMaxAcceptedChanged get() = maxAcceptedField.isChanged()

    var meetupPrior: Int
        get() = meetupPriorField.currentValue
        set(value) { meetupPriorField.currentValue = value }
    @IgnoredOnParcel
    val isMeetupPriorChanged get() = meetupPriorField.isChanged()

    var autoAccept: Boolean
        get() = autoAcceptField.currentValue
        set(value) { autoAcceptField.currentValue = value }
    @IgnoredOnParcel
    val isAutoAcceptChanged get() = autoAcceptField.isChanged()

    var inviteMuted: Boolean
        get() = inviteMutedField.currentValue
        set(value) { inviteMutedField.currentValue = value }
    @IgnoredOnParcel
    val isInviteMutedChanged get() = inviteMutedField.isChanged()

    var participantsHidden: Boolean
        get() = participantsHiddenField.currentValue
        set(value) { participantsHiddenField.currentValue = value }
    @IgnoredOnParcel
    val isParticipantsHiddenChanged get() = participantsHiddenField.isChanged()

    var commentsDisabled: Boolean
        get() = commentsDisabledField.currentValue
        set(value) { commentsDisabledField.currentValue = value }
    @IgnoredOnParcel
    val isCommentsDisabledChanged get() = commentsDisabledField.isChanged()

    /**
     * The property type is a read-only Set, so adding or removing an id means assigning a whole
     * new set. The wrapper only sees the change through this assignment.
     */
    var subgroupIds: Set<String>
        get() = subgroupIdsField.currentValue
        set(value) { subgroupIdsField.currentValue = value }
    @IgnoredOnParcel
    val isSubgroupIdsChanged get() = subgroupIdsField.isChanged()

    var hostProfileIds: Set<String>
        get() = hostProfileIdsField.currentValue
        set(value) { hostProfileIdsField.currentValue = value }
    @IgnoredOnParcel
    val isHostProfileIdsChanged get() = hostProfileIdsField.isChanged()

    var respondentIds: Set<String>
        get() = respondentIdsField.currentValue
        set(value) { respondentIdsField.currentValue = value }
    @IgnoredOnParcel
    val isRespondentIdsChanged get() = respondentIdsField.isChanged()

    var autoReminderType: AutoReminderType
        get() = autoReminderTypeField.currentValue
        set(value) { autoReminderTypeField.currentValue = value }
    @IgnoredOnParcel
    val isAutoReminderTypeChanged get() = autoReminderTypeField.isChanged()

    var visibility: EventVisibility
        get() = visibilityField.currentValue
        set(value) { visibilityField.currentValue = value }
    @IgnoredOnParcel
    val isVisibilityChanged get() = visibilityField.isChanged()

    /**
     * Nullable, so removing the place means assigning null, which is tracked through the wrapper
     * like any other value.
     */
    var location: PlaceLocation?
        get() = locationField.currentValue
        set(value) { locationField.currentValue = value }
    @IgnoredOnParcel
    val isLocationChanged get() = locationField.isChanged()

    var payment: EventPaymentDetails?
        get() = paymentField.currentValue
        set(value) { paymentField.currentValue = value }
    @IgnoredOnParcel
    val isPaymentChanged get() = paymentField.isChanged()

    /**
     * Not a constructor property, so it is not parceled and is left out of equals, hashCode and
     * the data class copy. After unparceling or a data class copy it reads false. It only feeds
     * isChanged: buildResult, markAsNotChanged and dumpChanges all ignore it.
     */
    @IgnoredOnParcel
    var isDeleted: Boolean = false

    /**
     * The OR stops at the first true term, checking deletion before the fields. For example, a
     * series marked deleted with no field edits still reports true, and a series with only payment
     * edited reports true only after every earlier term is false.
     */
    @IgnoredOnParcel
    val isChanged: Boolean
        get() = isDeleted ||
        isGroupIdChanged ||
        isHeadingChanged ||
        isDescriptionChanged ||
        isPictureChanged ||
        isIntervalChanged ||
        isStartTimeChanged ||
        isLastStartChanged ||
        isTimeZoneChanged ||
        isDurationChanged ||
        isInviteOffsetChanged ||
        isDeadlineOffsetChanged ||
        isMaxAcceptedChanged ||
        isMeetupPriorChanged ||
        isAutoAcceptChanged ||
        isInviteMutedChanged ||
        isParticipantsHiddenChanged ||
        isCommentsDisabledChanged ||
        isSubgroupIdsChanged ||
        isHostProfileIdsChanged ||
        isRespondentIdsChanged ||
        isAutoReminderTypeChanged ||
        isVisibilityChanged ||
        isLocationChanged ||
        isPaymentChanged

    /**
     * Same rules as isChanged, so a deleted series is never "not changed", even after
     * markAsNotChanged.
     */
    @IgnoredOnParcel
    val isNotChanged: Boolean
        get() = !isChanged

    /**
     * Pairs each current value with its flag at call time, in the exact positional order
     * EditResult declares. Later setter calls replace the wrapper's currentValue rather than the
     * value passed here, so an edit made afterwards is not reflected in this result. Deletion is
     * not carried over, so a deleted but otherwise untouched series yields a result whose
     * isChanged is false.
     */
    fun buildResult(): EditResult = EditResult(
        EditedField(groupId, isGroupIdChanged),
        EditedField(heading, isHeadingChanged),
        EditedField(description, isDescriptionChanged),
        EditedField(picture, isPictureChanged),
        EditedField(interval, isIntervalChanged),
        EditedField(startTime, isStartTimeChanged),
        EditedField(lastStart, isLastStartChanged),
        EditedField(timeZone, isTimeZoneChanged),
        EditedField(duration, isDurationChanged),
        EditedField(inviteOffset, isInviteOffsetChanged),
        EditedField(deadlineOffset, isDeadlineOffsetChanged),
        EditedField(maxAccepted, isMaxAcceptedChanged),
        EditedField(meetupPrior, isMeetupPriorChanged),
        EditedField(autoAccept, isAutoAcceptChanged),
        EditedField(inviteMuted, isInviteMutedChanged),
        EditedField(participantsHidden, isParticipantsHiddenChanged),
        EditedField(commentsDisabled, isCommentsDisabledChanged),
        EditedField(subgroupIds, isSubgroupIdsChanged),
        EditedField(hostProfileIds, isHostProfileIdsChanged),
        EditedField(respondentIds, isRespondentIdsChanged),
        EditedField(autoReminderType, isAutoReminderTypeChanged),
        EditedField(visibility, isVisibilityChanged),
        EditedField(location, isLocationChanged),
        EditedField(payment, isPaymentChanged),
    )

    /**
     * Resets only the wrappers whose flag is currently set and leaves the others alone. isDeleted
     * is not touched, so isChanged stays true for a deleted series after this call. Values are
     * kept: only the change state moves, and how each wrapper resets is up to EditableField.
     */
    fun markAsNotChanged() {
        // Each line reads the flag first and then resets that same wrapper. The fields are
        // independent, so the order of these lines does not matter.
        if (isGroupIdChanged) groupIdField.markAsNotChanged()
        if (isHeadingChanged) headingField.markAsNotChanged()
        if (isDescriptionChanged) descriptionField.markAsNotChanged()
        if (isPictureChanged) pictureField.markAsNotChanged()
        if (isIntervalChanged) intervalField.markAsNotChanged()
        if (isStartTimeChanged) startTimeField.markAsNotChanged()
        if (isLastStartChanged) lastStartField.markAsNotChanged()
        if (isTimeZoneChanged) timeZoneField.markAsNotChanged()
        if (isDurationChanged) durationField.markAsNotChanged()
        if (isInviteOffsetChanged) inviteOffsetField.markAsNotChanged()
        if (isDeadlineOffsetChanged) deadlineOffsetField.markAsNotChanged()
        if (isMaxAcceptedChanged) maxAcceptedField.markAsNotChanged()
        if (isMeetupPriorChanged) meetupPriorField.markAsNotChanged()
        if (isAutoAcceptChanged) autoAcceptField.markAsNotChanged()
        if (isInviteMutedChanged) inviteMutedField.markAsNotChanged()
        if (isParticipantsHiddenChanged) participantsHiddenField.markAsNotChanged()
        if (isCommentsDisabledChanged) commentsDisabledField.markAsNotChanged()
        if (isSubgroupIdsChanged) subgroupIdsField.markAsNotChanged()
        if (isHostProfileIdsChanged) hostProfileIdsField.markAsNotChanged()
        if (isRespondentIdsChanged) respondentIdsField.markAsNotChanged()
        if (isAutoReminderTypeChanged) autoReminderTypeField.markAsNotChanged()
        if (isVisibilityChanged) visibilityField.markAsNotChanged()
        if (isLocationChanged) locationField.markAsNotChanged()
        if (isPaymentChanged) paymentField.markAsNotChanged()
    }

    /**
     * Writes the name of each changed field to standard output, one name per line, in declaration
     * order. Deletion is not printed, so a series that is only deleted prints nothing even though
     * isChanged is true.
     */
    fun dumpChanges() {
        if (isGroupIdChanged) println("groupId")
        if (isHeadingChanged) println("heading")
        if (isDescriptionChanged) println("description")
        if (isPictureChanged) println("picture")
        if (isIntervalChanged) println("interval")
        if (isStartTimeChanged) println("startTime")
        if (isLastStartChanged) println("lastStart")
        if (isTimeZoneChanged) println("timeZone")
        if (isDurationChanged) println("duration")
        if (isInviteOffsetChanged) println("inviteOffset")
        if (isDeadlineOffsetChanged) println("deadlineOffset")
        if (isMaxAcceptedChanged) println("maxAccepted")
        if (isMeetupPriorChanged) println("meetupPrior")
        if (isAutoAcceptChanged) println("autoAccept")
        if (isInviteMutedChanged) println("inviteMuted")
        if (isParticipantsHiddenChanged) println("participantsHidden")
        if (isCommentsDisabledChanged) println("commentsDisabled")
        if (isSubgroupIdsChanged) println("subgroupIds")
        if (isHostProfileIdsChanged) println("hostProfileIds")
        if (isRespondentIdsChanged) println("respondentIds")
        if (isAutoReminderTypeChanged) println("autoReminderType")
        if (isVisibilityChanged) println("visibility")
        if (isLocationChanged) println("location")
        if (isPaymentChanged) println("payment")
    }

    /**
     * An immutable snapshot of the 24 settings, each held as an EditedField pairing a value with a
     * fixed flag. The wrappers are private, so outside code reads values through the EditedSeries
     * overrides and flags through the is...Changed getters or isChanged(KProperty). A call to
     * copy() with no arguments, or with these private parameter names, resolves to this data
     * class's own generated copy instead of the extension below, because members take precedence
     * over extensions.
     */
    data class EditResult(
        private val groupIdField: EditedField<String>,
        private val headingField: EditedField<String>,
        private val descriptionField: EditedField<String?>,
        private val pictureField: EditedField<String?>,
        private val intervalField: EditedField<RepeatInterval>,
        private val startTimeField: EditedField<Instant>,
        private val lastStartField: EditedField<Instant?>,
        private val timeZoneField: EditedField<String>,
        private val durationField: EditedField<Int>,
        private val inviteOffsetField: EditedField<Int>,
        private val deadlineOffsetField: EditedField<Int>,
        private val maxAcceptedField: EditedField<Int>,
        private val meetupPriorField: EditedField<Int>,
        private val autoAcceptField: EditedField<Boolean>,
        private val inviteMutedField: EditedField<Boolean>,
        private val participantsHiddenField: EditedField<Boolean>,
        private val commentsDisabledField: EditedField<Boolean>,
        private val subgroupIdsField: EditedField<Set<String>>,
        private val hostProfileIdsField: EditedField<Set<String>>,
        private val respondentIdsField: EditedField<Set<String>>,
        private val autoReminderTypeField: EditedField<AutoReminderType>,
        private val visibilityField: EditedField<EventVisibility>,
        private val locationField: EditedField<PlaceLocation?>,
        private val paymentField: EditedField<EventPaymentDetails?>,
    ) : EditedSeries {
        // Each override returns the value stored in the snapshot, and the getter beside it returns
        // the flag stored with it. Neither consults the EditableSeries that produced the snapshot.
        override val groupId get() = groupIdField.value
        val isGroupIdChanged get() = groupIdField.isChanged
        override val heading get() = headingField.value
        val isHeadingChanged get() = headingField.isChanged
        override val description get() = descriptionField.value
        val isDescriptionChanged get() = descriptionField.isChanged
        override val picture get() = pictureField.value
        val isPictureChanged get() = pictureField.isChanged
        override val interval get() = intervalField.value
        val isIntervalChanged get() = intervalField.isChanged
        override val startTime get() = startTimeField.value
        val isStartTimeChanged get() = startTimeField.isChanged
        override val lastStart get() = lastStartField.value
        val isLastStartChanged get() = lastStartField.isChanged
        override val timeZone get() = timeZoneField.value
        val isTimeZoneChanged get() = timeZoneField.isChanged
        override val duration get() = durationField.value
        val isDurationChanged get() = durationField.isChanged
        override val inviteOffset get() = inviteOffsetField.value
        val isInviteOffsetChanged get() = inviteOffsetField.isChanged
        override val deadlineOffset get() = deadlineOffsetField.value
        val isDeadlineOffsetChanged get() = deadlineOffsetField.isChanged
        override val maxAccepted get() = maxAcceptedField.value
        val isMaxAcceptedChanged get() = maxAcceptedField.isChanged
        override val meetupPrior get() = meetupPriorField.value
        val isMeetupPriorChanged get() = meetupPriorField.isChanged
        override val autoAccept get() = autoAcceptField.value
        val isAutoAcceptChanged get() = autoAcceptField.isChanged
        override val inviteMuted get() = inviteMutedField.value
        val isInviteMutedChanged get() = inviteMutedField.isChanged
        override val participantsHidden get() = participantsHiddenField.value
        val isParticipantsHiddenChanged get() = participantsHiddenField.isChanged
        override val commentsDisabled get() = commentsDisabledField.value
        val isCommentsDisabledChanged get() = commentsDisabledField.isChanged
        override val subgroupIds get() = subgroupIdsField.value
        val isSubgroupIdsChanged get() = subgroupIdsField.isChanged
        override val hostProfileIds get() = hostProfileIdsField.value
        val isHostProfileIdsChanged get() = hostProfileIdsField.isChanged
        override val respondentIds get() = respondentIdsField.value
        val isRespondentIdsChanged get() = respondentIdsField.isChanged
        override val autoReminderType get() = autoReminderTypeField.value
        val isAutoReminderTypeChanged get() = autoReminderTypeField.isChanged
        override val visibility get() = visibilityField.value
        val isVisibilityChanged get() = visibilityField.isChanged
        override val location get() = locationField.value
        val isLocationChanged get() = locationField.isChanged
        override val payment get() = paymentField.value
        val isPaymentChanged get() = paymentField.isChanged

        // Unlike EditableSeries.isChanged, there is no deletion term, because deletion is not part
        // of the snapshot. A result built from an unedited series is therefore false here.
        val isChanged: Boolean
            get() =
                isGroupIdChanged ||
                isHeadingChanged ||
                isDescriptionChanged ||
                isPictureChanged ||
                isIntervalChanged ||
                isStartTimeChanged ||
                isLastStartChanged ||
                isTimeZoneChanged ||
                isDurationChanged ||
                isInviteOffsetChanged ||
                isDeadlineOffsetChanged ||
                isMaxAcceptedChanged ||
                isMeetupPriorChanged ||
                isAutoAcceptChanged ||
                isInviteMutedChanged ||
                isParticipantsHiddenChanged ||
                isCommentsDisabledChanged ||
                isSubgroupIdsChanged ||
                isHostProfileIdsChanged ||
                isRespondentIdsChanged ||
                isAutoReminderTypeChanged ||
                isVisibilityChanged ||
                isLocationChanged ||
                isPaymentChanged

        // Plain negation, so a result is either changed or not changed and never both.
        val isNotChanged: Boolean
            get() = !isChanged

        // Matches on the property's name only, not its owner, so any KProperty whose name is
        // "heading" maps to isHeadingChanged, and an unknown name returns false instead of
        // failing. Renaming a property in EditedSeries requires renaming its string here.
        // Otherwise lookups for it silently return false, which would also make the copy extension
        // drop flags set earlier.
        override fun isChanged(field: KProperty<*>) = when (field.name) {
            "autoAccept" -> isAutoAcceptChanged
            "autoReminderType" -> isAutoReminderTypeChanged
            "commentsDisabled" -> isCommentsDisabledChanged
            "deadlineOffset" -> isDeadlineOffsetChanged
            "description" -> isDescriptionChanged
            "duration" -> isDurationChanged
            "groupId" -> isGroupIdChanged
            "heading" -> isHeadingChanged
            "hostProfileIds" -> isHostProfileIdsChanged
            "interval" -> isIntervalChanged
            "inviteMuted" -> isInviteMutedChanged
            "inviteOffset" -> isInviteOffsetChanged
            "lastStart" -> isLastStartChanged
            "location" -> isLocationChanged
            "maxAccepted" -> isMaxAcceptedChanged
            "meetupPrior" -> isMeetupPriorChanged
            "participantsHidden" -> isParticipantsHiddenChanged
            "payment" -> isPaymentChanged
            "picture" -> isPictureChanged
            "respondentIds" -> isRespondentIdsChanged
            "startTime" -> isStartTimeChanged
            "subgroupIds" -> isSubgroupIdsChanged
            "timeZone" -> isTimeZoneChanged
            "visibility" -> isVisibilityChanged
            else -> false
        }
    }
}

/**
 * Builds an edit result from this series. A field counts as changed when its new value differs
 * from the current one or when it was already marked as changed before.
 */
fun EditedSeries.copy(
    groupId: String = this.groupId,
    heading: String = this.heading,
    description: String? = this.description,
    picture: String? = this.picture,
    interval: RepeatInterval = this.interval,
    startTime: Instant = this.startTime,
    lastStart: Instant? = this.lastStart,
    timeZone: String = this.timeZone,
    duration: Int = this.duration,
    inviteOffset: Int = this.inviteOffset,
    deadlineOffset: Int = this.deadlineOffset,
    maxAccepted: Int = this.maxAccepted,
    meetupPrior: Int = this.meetupPrior,
    autoAccept: Boolean = this.autoAccept,
    inviteMuted: Boolean = this.inviteMuted,
    participantsHidden: Boolean = this.participantsHidden,
    commentsDisabled: Boolean = this.commentsDisabled,
    subgroupIds: Set<String> = this.subgroupIds,
    hostProfileIds: Set<String> = this.hostProfileIds,
    respondentIds: Set<String> = this.respondentIds,
    autoReminderType: AutoReminderType = this.autoReminderType,
    visibility: EventVisibility = this.visibility,
    location: PlaceLocation? = this.location,
    payment: EventPaymentDetails? = this.payment
): EditableSeries.EditResult {
    // Each flag is the OR of a value comparison with the receiver's existing flag, looked up by
    // property name. For example, with heading "Run" unflagged, copy(heading = "Walk") gives "Run"
    // != "Walk", which is true, so heading is flagged. With duration 60 already flagged,
    // copy(duration = 60) gives false || true, which is still flagged. The extension therefore
    // never clears a flag, and setting a field back to its original value leaves it flagged,
    // because only the receiver's current value is compared.
    return EditableSeries.EditResult(
        EditedField(groupId, this.groupId != groupId || isChanged(EditedSeries::groupId)),
        EditedField(heading, this.heading != heading || isChanged(EditedSeries::heading)),
        EditedField(description, this.description != description || isChanged(EditedSeries::description)),
        EditedField(picture, this.picture != picture || isChanged(EditedSeries::picture)),
        EditedField(interval, this.interval != interval || isChanged(EditedSeries::interval)),
        EditedField(startTime, this.startTime != startTime || isChanged(EditedSeries::startTime)),
        EditedField(lastStart, this.lastStart != lastStart || isChanged(EditedSeries::lastStart)),
        EditedField(timeZone, this.timeZone != timeZone || isChanged(EditedSeries::timeZone)),
        EditedField(duration, this.duration != duration || isChanged(EditedSeries::duration)),
        EditedField(inviteOffset, this.inviteOffset != inviteOffset || isChanged(EditedSeries::inviteOffset)),
        EditedField(deadlineOffset, this.deadlineOffset != deadlineOffset || isChanged(EditedSeries::deadlineOffset)),
        EditedField(maxAccepted, this.maxAccepted != maxAccepted || isChanged(EditedSeries::maxAccepted)),
        EditedField(meetupPrior, this.meetupPrior != meetupPrior || isChanged(EditedSeries::meetupPrior)),
        EditedField(autoAccept, this.autoAccept != autoAccept || isChanged(EditedSeries::autoAccept)),
        EditedField(inviteMuted, this.inviteMuted != inviteMuted || isChanged(EditedSeries::inviteMuted)),
        EditedField(
            participantsHidden,
            this.participantsHidden != participantsHidden || isChanged(EditedSeries::participantsHidden)
        ),
        EditedField(
            commentsDisabled,
            this.commentsDisabled != commentsDisabled || isChanged(EditedSeries::commentsDisabled)
        ),
        EditedField(subgroupIds, this.subgroupIds != subgroupIds || isChanged(EditedSeries::subgroupIds)),
        EditedField(hostProfileIds, this.hostProfileIds != hostProfileIds || isChanged(EditedSeries::hostProfileIds)),
        EditedField(respondentIds, this.respondentIds != respondentIds || isChanged(EditedSeries::respondentIds)),
        EditedField(
            autoReminderType,
            this.autoReminderType != autoReminderType || isChanged(EditedSeries::autoReminderType)
        ),
        EditedField(visibility, this.visibility != visibility || isChanged(EditedSeries::visibility)),
        EditedField(location, this.location != location || isChanged(EditedSeries::location)),
        EditedField(payment, this.payment != payment || isChanged(EditedSeries::payment))
    )
}
