/*
 * Keeps an in-progress campaign edit as one editable field object per campaign attribute, and
 * turns it into a read-only snapshot of values and change flags. Each public property reads and
 * writes the currentValue of its abstract field, which subclasses supply, so the subclass decides
 * where values and change tracking live. Change flags are read from the fields and combined with
 * the deletion flag into isChanged. buildResult captures the values and flags into an EditResult
 * that answers EditedCampaign queries. markAsNotChanged clears the field flags, so calling it
 * before buildResult yields a result that reports no field changes.
 */
package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import com.bellenor.sdk.domain.model.EditableField
import com.bellenor.sdk.domain.model.EditedField
import kotlin.reflect.KProperty
import kotlinx.datetime.LocalDate

/**
 * Subclasses supply the fourteen field objects and the Parcelable implementation. The accessors
 * here only forward to those fields, so a value written through a property is the value
 * buildResult later reads.
 */
abstract class BaseEditableCampaign : Parcelable {

    /**
     * A write through this property goes to typeField.currentValue, so whether it counts as a
     * change is decided by that field's isChanged(), not by this class.
     */
    var type: CampaignType?
        get() = typeField.currentValue
        set(value) {
            typeField.currentValue = value
        }

    var groupId: String
        get() = groupIdField.currentValue
        set(value) {
            groupIdField.currentValue = value
        }

    var groupName: String
        get() = groupNameField.currentValue
        set(value) {
            groupNameField.currentValue = value
        }

    var description: String
        get() = descriptionField.currentValue
        set(value) {
            descriptionField.currentValue = value
        }

    var activity: String?
        get() = activityField.currentValue
        set(value) {
            activityField.currentValue = value
        }

    /**
     * LocalDate from kotlinx-datetime holds a calendar date with no time of day or time zone; null
     * is a value the field can hold.
     */
    var startDate: LocalDate?
        get() = startDateField.currentValue
        set(value) {
            startDateField.currentValue = value
        }

    var salesCountGoal: Int
        get() = salesCountGoalField.currentValue
        set(value) {
            salesCountGoalField.currentValue = value
        }

    var salesPriceGoal: Long
        get() = salesPriceGoalField.currentValue
        set(value) {
            salesPriceGoalField.currentValue = value
        }

    var template: CampaignTemplate?
        get() = templateField.currentValue
        set(value) {
            templateField.currentValue = value
        }

    var theme: CampaignTheme?
        get() = themeField.currentValue
        set(value) {
            themeField.currentValue = value
        }

    var promotion: Campaign.Promotion?
        get() = promotionField.currentValue
        set(value) {
            promotionField.currentValue = value
        }

    var payoutAccount: CampaignPayoutAccount?
        get() = payoutAccountField.currentValue
        set(value) {
            payoutAccountField.currentValue = value
        }

    var prize: Campaign.Prize?
        get() = prizeField.currentValue
        set(value) {
            prizeField.currentValue = value
        }

    /**
     * The value is a Set, so an id can appear only once. Each write hands the field a whole new
     * set, replacing the previous one rather than adding to it.
     */
    var participantIds: Set<String>
        get() = participantIdsField.currentValue
        set(value) {
            participantIdsField.currentValue = value
        }

    /**
     * Declared for subclasses. Nothing in this class reads it, so it has no effect on isChanged or
     * buildResult.
     */
    abstract val isNewEntity: Boolean

    /**
     * The only piece of state here with no field object behind it. It counts toward isChanged, but
     * it is not passed into EditResult and markAsNotChanged does not clear it.
     */
    var isDeleted: Boolean = false

    /**
     * Each abstract field must return the same object on every read. The property getter, the
     * setter and the change flag each read it separately, so a getter that built a new field each
     * time would lose written values.
     */
    abstract val typeField: EditableField<CampaignType?>

    abstract val groupIdField: EditableField<String>

    abstract val groupNameField: EditableField<String>

    abstract val descriptionField: EditableField<String>

    abstract val activityField: EditableField<String?>

    abstract val startDateField: EditableField<LocalDate?>

    abstract val salesCountGoalField: EditableField<Int>

    abstract val salesPriceGoalField: EditableField<Long>

    abstract val templateField: EditableField<CampaignTemplate?>

    abstract val themeField: EditableField<CampaignTheme?>

    abstract val promotionField: EditableField<Campaign.Promotion?>

    abstract val payoutAccountField: EditableField<CampaignPayoutAccount?>

    abstract val prizeField: EditableField<Campaign.Prize?>

    abstract val participantIdsField: EditableField<Set<String>>

    /**
     * Each flag below asks its field on every read, so it reflects the latest write without
     * caching anything.
     */
    val isTypeChanged: Boolean
        get() = typeField.isChanged()

    val isGroupIdChanged: Boolean
        get() = groupIdField.isChanged()

    val isGroupNameChanged: Boolean
        get() = groupNameField.isChanged()

    val isDescriptionChanged: Boolean
        get() = descriptionField.isChanged()

    val isActivityChanged: Boolean
        get() = activityField.isChanged()

    val isStartDateChanged: Boolean
        get() = startDateField.isChanged()

    val isSalesCountGoalChanged: Boolean
        get() = salesCountGoalField.isChanged()

    val isSalesPriceGoalChanged: Boolean
        get() = salesPriceGoalField.isChanged()

    val isTemplateChanged: Boolean
        get() = templateField.isChanged()

    val isThemeChanged: Boolean
        get() = themeField.isChanged()

    val isPromotionChanged: Boolean
        get() = promotionField.isChanged()

    val isPayoutAccountChanged: Boolean
        get() = payoutAccountField.isChanged()

    val isPrizeChanged: Boolean
        get() = prizeField.isChanged()

    val isParticipantIdsChanged: Boolean
        get() = participantIdsField.isChanged()

    /**
     * True for a deleted entity even when no field changed. The field checks short-circuit in the
     * order listed and stop at the first one that is true.
     */
    val isChanged: Boolean
        get() = isDeleted ||
                isTypeChanged ||
                isGroupIdChanged ||
                isGroupNameChanged ||
                isDescriptionChanged ||
                isActivityChanged ||
                isStartDateChanged ||
                isSalesCountGoalChanged ||
                isSalesPriceGoalChanged ||
                isTemplateChanged ||
                isThemeChanged ||
                isPromotionChanged ||
                isPayoutAccountChanged ||
                isPrizeChanged ||
                isParticipantIdsChanged

    /**
     * True only when the entity is not deleted and all fourteen field flags are false.
     */
    val isNotChanged: Boolean
        get() = !isChanged

    /**
     * Snapshots each current value together with its flag at call time; assigning a new value
     * through a setter afterwards does not change what this result already holds. isDeleted is not
     * carried over, so for a deleted entity with no field edits this object's isChanged is true
     * while the result's isChanged is false. The method is open, so subclasses can return a richer
     * result, for instance one that wraps this one through EditResult's copy constructor.
     */
    open fun buildResult(): EditResult = EditResult(
        typeField = EditedField(type, isTypeChanged),
        groupIdField = EditedField(groupId, isGroupIdChanged),
        groupNameField = EditedField(groupName, isGroupNameChanged),
        descriptionField = EditedField(description, isDescriptionChanged),
        activityField = EditedField(activity, isActivityChanged),
        startDateField = EditedField(startDate, isStartDateChanged),
        salesCountGoalField = EditedField(salesCountGoal, isSalesCountGoalChanged),
        salesPriceGoalField = EditedField(salesPriceGoal, isSalesPriceGoalChanged),
        templateField = EditedField(template, isTemplateChanged),
        themeField = EditedField(theme, isThemeChanged),
        promotionField = EditedField(promotion, isPromotionChanged),
        payoutAccountField = EditedField(payoutAccount, isPayoutAccountChanged),
        prizeField = EditedField(prize, isPrizeChanged),
        participantIdsField = EditedField(participantIds, isParticipantIdsChanged),
    )

    /** Prints the name of every changed field. */
    fun dumpChanges() {
        // Writes one line per changed field to standard output, in declaration order. isDeleted is
        // not printed, so a deleted entity with no edits prints nothing.
        if (isTypeChanged) println("type")
        if (isGroupIdChanged) println("groupId")
        if (isGroupNameChanged) println("groupName")
        if (isDescriptionChanged) println("description")
        if (isActivityChanged) println("activity")
        if (isStartDateChanged) println("startDate")
        if (isSalesCountGoalChanged) println("salesCountGoal")
        if (isSalesPriceGoalChanged) println("salesPriceGoal")
        if (isTemplateChanged) println("template")
        if (isThemeChanged) println("theme")
        if (isPromotionChanged) println("promotion")
        if (isPayoutAccountChanged) println("payoutAccount")
        if (isPrizeChanged) println("prize")
        if (isParticipantIdsChanged) println("participantIds")
    }

    /**
     * Only fields that report a change are reset, so untouched fields never receive a
     * markAsNotChanged call. isDeleted is left as it is, so isChanged stays true for a deleted
     * entity after this call.
     */
    fun markAsNotChanged() {
        if (isTypeChanged) typeField.markAsNotChanged()
        if (isGroupIdChanged) groupIdField.markAsNotChanged()
        if (isGroupNameChanged) groupNameField.markAsNotChanged()
        if (isDescriptionChanged) descriptionField.markAsNotChanged()
        if (isActivityChanged) activityField.markAsNotChanged()
        if (isStartDateChanged) startDateField.markAsNotChanged()
        if (isSalesCountGoalChanged) salesCountGoalField.markAsNotChanged()
        if (isSalesPriceGoalChanged) salesPriceGoalField.markAsNotChanged()
        if (isTemplateChanged) templateField.markAsNotChanged()
        if (isThemeChanged) themeField.markAsNotChanged()
        if (isPromotionChanged) promotionField.markAsNotChanged()
        if (isPayoutAccountChanged) payoutAccountField.markAsNotChanged()
        if (isPrizeChanged) prizeField.markAsNotChanged()
        if (isParticipantIdsChanged) participantIdsField.markAsNotChanged()
    }

    /**
     * Each constructor parameter is a private val that pairs one value with its edited flag.
     * Callers read them through the EditedCampaign overrides and the flags below. The copy
     * extension after this class builds new instances from any EditedCampaign.
     */
    open class EditResult(
        private val typeField: EditedField<CampaignType?>,
        private val groupIdField: EditedField<String>,
        private val groupNameField: EditedField<String>,
        private val descriptionField: EditedField<String>,
        private val activityField: EditedField<String?>,
        private val startDateField: EditedField<LocalDate?>,
        private val salesCountGoalField: EditedField<Int>,
        private val salesPriceGoalField: EditedField<Long>,
        private val templateField: EditedField<CampaignTemplate?>,
        private val themeField: EditedField<CampaignTheme?>,
        private val promotionField: EditedField<Campaign.Promotion?>,
        private val payoutAccountField: EditedField<CampaignPayoutAccount?>,
        private val prizeField: EditedField<Campaign.Prize?>,
        private val participantIdsField: EditedField<Set<String>>
    ) : EditedCampaign {

        /**
         * Reuses the other result's EditedField objects as they are, so a subclass built this way
         * reports exactly the same values and flags as the result it wraps.
         */
        constructor(other: EditResult) : this(
            typeField = other.typeField,
            groupIdField = other.groupIdField,
            groupNameField = other.groupNameField,
            descriptionField = other.descriptionField,
            activityField = other.activityField,
            startDateField = other.startDateField,
            salesCountGoalField = other.salesCountGoalField,
            salesPriceGoalField = other.salesPriceGoalField,
            templateField = other.templateField,
            themeField = other.themeField,
            promotionField = other.promotionField,
            payoutAccountField = other.payoutAccountField,
            prizeField = other.prizeField,
            participantIdsField = other.participantIdsField,
        )

        /**
         * Each override returns only the stored value. Whether that value was edited is answered
         * separately, by the matching flag or by isChanged(field).
         */
        override val type: CampaignType?
            get() = typeField.value

        override val groupId: String
            get() = groupIdField.value

        override val groupName: String
            get() = groupNameField.value

        override val description: String
            get() = descriptionField.value

        override val activity: String?
            get() = activityField.value

        override val startDate: LocalDate?
            get() = startDateField.value

        override val salesCountGoal: Int
            get() = salesCountGoalField.value

        override val salesPriceGoal: Long
            get() = salesPriceGoalField.value

        override val template: CampaignTemplate?
            get() = templateField.value

        override val theme: CampaignTheme?
            get() = themeField.value

        override val promotion: Campaign.Promotion?
            get() = promotionField.value

        override val payoutAccount: CampaignPayoutAccount?
            get() = payoutAccountField.value

        override val prize: Campaign.Prize?
            get() = prizeField.value

        override val participantIds: Set<String>
            get() = participantIdsField.value

        /**
         * These flags read the stored EditedField directly. Unlike the outer class, nothing here
         * can change them after construction through this class's own members.
         */
        val isTypeChanged: Boolean
            get() = typeField.isChanged

        val isGroupIdChanged: Boolean
            get() = groupIdField.isChanged

        val isGroupNameChanged: Boolean
            get() = groupNameField.isChanged

        val isDescriptionChanged: Boolean
            get() = descriptionField.isChanged

        val isActivityChanged: Boolean
            get() = activityField.isChanged

        val isStartDateChanged: Boolean
            get() = startDateField.isChanged

        val isSalesCountGoalChanged: Boolean
            get() = salesCountGoalField.isChanged

        val isSalesPriceGoalChanged: Boolean
            get() = salesPriceGoalField.isChanged

        val isTemplateChanged: Boolean
            get() = templateField.isChanged

        val isThemeChanged: Boolean
            get() = themeField.isChanged

        val isPromotionChanged: Boolean
            get() = promotionField.isChanged

        val isPayoutAccountChanged: Boolean
            get() = payoutAccountField.isChanged

        val isPrizeChanged: Boolean
            get() = prizeField.isChanged

        val isParticipantIdsChanged: Boolean
            get() = participantIdsField.isChanged

        /** Looks up the change flag by the property's name; unknown properties count as unchanged. */
        override fun isChanged(field: KProperty<*>): Boolean = when (field.name) {
            // Matching is on the name string alone, so a property reference from either Campaign
            // or EditedCampaign works as long as the names agree. For example,
            // isChanged(EditedCampaign::theme) has the name "theme", which equals
            // Campaign::theme.name, so it returns themeField.isChanged. The copy extension depends
            // on this when it passes EditedCampaign references.
            Campaign::type.name -> typeField.isChanged
            Campaign::groupId.name -> groupIdField.isChanged
            Campaign::groupName.name -> groupNameField.isChanged
            Campaign::description.name -> descriptionField.isChanged
            Campaign::activity.name -> activityField.isChanged
            Campaign::startDate.name -> startDateField.isChanged
            Campaign::salesCountGoal.name -> salesCountGoalField.isChanged
            Campaign::salesPriceGoal.name -> salesPriceGoalField.isChanged
            Campaign::template.name -> templateField.isChanged
            Campaign::theme.name -> themeField.isChanged
            Campaign::promotion.name -> promotionField.isChanged
            Campaign::payoutAccount.name -> payoutAccountField.isChanged
            Campaign::prize.name -> prizeField.isChanged
            Campaign::participantIds.name -> participantIdsField.isChanged
            else -> false
        }

        /**
         * Unlike the outer class's isChanged, this has no deletion term, so it depends only on the
         * fourteen stored flags and short-circuits at the first true one.
         */
        val isChanged: Boolean
            get() = typeField.isChanged ||
                    groupIdField.isChanged ||
                    groupNameField.isChanged ||
                    descriptionField.isChanged ||
                    activityField.isChanged ||
                    startDateField.isChanged ||
                    salesCountGoalField.isChanged ||
                    salesPriceGoalField.isChanged ||
                    templateField.isChanged ||
                    themeField.isChanged ||
                    promotionField.isChanged ||
                    payoutAccountField.isChanged ||
                    prizeField.isChanged ||
                    participantIdsField.isChanged

        /**
         * True only when every one of the fourteen stored flags is false. A result built from a
         * deleted but unedited entity is therefore reported as not changed.
         */
        val isNotChanged: Boolean
            get() = !isChanged
    }
}

/**
 * Builds an edit result in which each field is marked as edited when the new value differs from
 * the current one or when the field has already been changed.
 */
@Suppress("LongParameterList")
fun EditedCampaign.copy(
    type: CampaignType? = this.type,
    groupId: String = this.groupId,
    groupName: String = this.groupName,
    description: String = this.description,
    activity: String? = this.activity,
    startDate: LocalDate? = this.startDate,
    salesCountGoal: Int = this.salesCountGoal,
    salesPriceGoal: Long = this.salesPriceGoal,
    template: CampaignTemplate? = this.template,
    theme: CampaignTheme? = this.theme,
    promotion: Campaign.Promotion? = this.promotion,
    payoutAccount: CampaignPayoutAccount? = this.payoutAccount,
    prize: Campaign.Prize? = this.prize,
    participantIds: Set<String> = this.participantIds,
) = BaseEditableCampaign.EditResult(
    typeField =
        EditedField(
            value = type,
            isChanged = this.type != type || isChanged(EditedCampaign::type),
        ),
    groupIdField =
        EditedField(
            value = groupId,
            isChanged = this.groupId != groupId || isChanged(EditedCampaign::groupId),
        ),
    groupNameField =
        EditedField(
            value = groupName,
            isChanged = this.groupName != groupName || isChanged(EditedCampaign::groupName),
        ),
    descriptionField =
        EditedField(
            value = description,
            isChanged = this.description != description || isChanged(EditedCampaign::description),
        ),
    activityField =
        EditedField(
            value = activity,
            isChanged = this.activity != activity || isChanged(EditedCampaign::activity),
        ),
    startDateField =
        EditedField(
            value = startDate,
            isChanged = this.startDate != startDate || isChanged(EditedCampaign::startDate),
        ),
    salesCountGoalField =
        EditedField(
            value = salesCountGoal,
            isChanged =
                this.salesCountGoal != salesCountGoal ||
                    isChanged(EditedCampaign::salesCountGoal),
        ),
    salesPriceGoalField =
        EditedField(
            value = salesPriceGoal,
            isChanged =
                this.salesPriceGoal != salesPriceGoal ||
                    isChanged(EditedCampaign::salesPriceGoal),
        ),
    templateField =
        EditedField(
            value = template,
            isChanged = this.template != template || isChanged(EditedCampaign::template),
        ),
    themeField =
        EditedField(
            value = theme,
            isChanged = this.theme != theme || isChanged(EditedCampaign::theme),
        ),
    promotionField =
        EditedField(
            value = promotion,
            isChanged = this.promotion != promotion || isChanged(EditedCampaign::promotion),
        ),
    payoutAccountField =
        EditedField(
            value = payoutAccount,
            isChanged = this.payoutAccount != payoutAccount || isChanged(EditedCampaign::payoutAccount),
        ),
    prizeField =
        EditedField(
            value = prize,
            isChanged = this.prize != prize || isChanged(EditedCampaign::prize),
        ),
    participantIdsField =
        EditedField(
            value = participantIds,
            isChanged =
                this.participantIds != participantIds ||
                    isChanged(EditedCampaign::participantIds),
        ),
)
