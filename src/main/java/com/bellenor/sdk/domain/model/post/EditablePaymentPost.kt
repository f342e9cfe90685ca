package com.bellenor.sdk.domain.model.post

import android.os.Parcelable
import com.bellenor.sdk.domain.model.EditableField
import com.bellenor.sdk.domain.model.EditedField
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.payment.PaymentProduct
import com.bellenor.sdk.util.time.spanDaysAt
import kotlin.reflect.KProperty
import kotlinx.datetime.Instant
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * An [EditablePaymentPost] holds the data of a payment post that can be edited.
 *
 * Each field is wrapped in an [EditableField] that keeps track of the value and of whether or not it has changed.
 * The post counts as changed when any of its fields has changed or when it has been marked as deleted.
 *
 * Since fields are wrapped in [EditableField], updating a field requires either accessing the [EditableField] directly,
 * or using the matching Kotlin property.
 *
 * @param isNewEntity Whether the entity is new or not.
 * @param groupIdField A [EditableField] containing the group ID for the payment.
 * @param subgroupIdsField A [EditableField] containing the subgroup IDs for the payment.
 * @param membershipIdsField A [EditableField] containing the membership IDs for the payment.
 * @param attachmentsField A [EditableField] containing the list of [Attachment]s for the payment.
 * @param productsField A [EditableField] containing the list of [PaymentProduct]s that the payment contains.
 * @param titleField A [EditableField] containing the title for the payment.
 * @param descriptionField A [EditableField] containing the description for the payment.
 * @param accountIdField A [EditableField] containing the account ID for the payment.
 * @param accountNameField A [EditableField] containing the name of the account for the payment.
 * @param dueByField A [EditableField] containing the [Instant] that the payment is due by.
 * @param basePriceField A [EditableField] containing the base price for the payment.
 * @param totalField A [EditableField] containing the total price for the payment.
 * @param isPayerPaysFeeField A [EditableField] containing whether the fee is paid by the payer or not.
 * @param isMandatoryField A [EditableField] containing whether the payment is mandatory or not.
 * @param isCommentsDisabledField A [EditableField] containing whether the payment's comments are disabled or not.
 * @param currencyField A [EditableField] containing the currency for the payment.
 */
@Parcelize
data class EditablePaymentPost(
    val isNewEntity: Boolean,
    val groupIdField: EditableField<String>,
    val subgroupIdsField: EditableField<Set<String>>,
    val membershipIdsField: EditableField<Set<String>>,
    val attachmentsField: EditableField<List<Attachment>>,
    val productsField: EditableField<List<PaymentProduct>>,
    val titleField: EditableField<String>,
    val descriptionField: EditableField<String>,
    val accountIdField: EditableField<String>,
    val accountNameField: EditableField<String>,
    val dueByField: EditableField<Instant>,
    val basePriceField: EditableField<Long>,
    val totalField: EditableField<Long>,
    val isPayerPaysFeeField: EditableField<Boolean>,
    val isMandatoryField: EditableField<Boolean>,
    val isCommentsDisabledField: EditableField<Boolean>,
    val currencyField: EditableField<String>,
) : Parcelable {

    /**
     * Whether this entity has been marked as deleted or not.
     */
    @IgnoredOnParcel
    var isDeleted: Boolean = false

    /**
     * Creates an [EditablePaymentPost] from plain values, wrapping each one in an [EditableField].
     *
     * @param isNewEntity Whether the entity is new or not.
     * @param groupId The group ID for the payment.
     * @param subgroupIds The subgroup IDs for the payment.
     * @param membershipIds The membership IDs for the payment.
     * @param attachments The list of [Attachment]s for the payment.
     * @param products The list of [PaymentProduct]s that the payment contains.
     * @param title The title for the payment.
     * @param description The description for the payment.
     * @param accountId The account ID for the payment.
     * @param accountName The name of the account for the payment.
     * @param dueBy The [Instant] that the payment is due by.
     * @param basePrice The base price for the payment.
     * @param total The total price for the payment.
     * @param isPayerPaysFee Whether the fee is paid by the payer or not.
     * @param isMandatory Whether the payment is mandatory or not.
     * @param isCommentsDisabled Whether the payment's comments are disabled or not.
     * @param currency The currency for the payment.
     */
    constructor(
        isNewEntity: Boolean,
        groupId: String,
        subgroupIds: Set<String>,
        membershipIds: Set<String>,
        attachments: List<Attachment>,
        products: List<PaymentProduct>,
        title: String,
        description: String,
        accountId: String,
        accountName: String,
        dueBy: Instant,
        basePrice: Long,
        total: Long,
        isPayerPaysFee: Boolean,
        isMandatory: Boolean,
        isCommentsDisabled: Boolean,
        currency: String,
    ) : this(
        isNewEntity,
        EditableField(isNewEntity, groupId),
        EditableField(isNewEntity, subgroupIds),
        EditableField(isNewEntity, membershipIds),
        EditableField(isNewEntity, attachments),
        EditableField(isNewEntity, products),
        EditableField(isNewEntity, title),
        EditableField(isNewEntity, description),
        EditableField(isNewEntity, accountId),
        EditableField(isNewEntity, accountName),
        EditableField(isNewEntity, dueBy),
        EditableField(isNewEntity, basePrice),
        EditableField(isNewEntity, total),
        EditableField(isNewEntity, isPayerPaysFee),
        EditableField(isNewEntity, isMandatory),
        EditableField(isNewEntity, isCommentsDisabled),
        EditableField(isNewEntity, currency),
    )

    /**
     * The group ID for the entity.
     */
    var groupId: String
        get() = groupIdField.currentValue
        set(value) {
            // The property and groupIdField share one wrapper, so a write here is visible through
            // both. Every property below follows the same pattern.
            groupIdField.currentValue = value
        }

    /**
     * The subgroup IDs for the entity.
     */
    var subgroupIds: Set<String>
        get() = subgroupIdsField.currentValue
        set(value) {
            subgroupIdsField.currentValue = value
        }

    /**
     * The membership IDs for the entity.
     */
    var membershipIds: Set<String>
        get() = membershipIdsField.currentValue
        set(value) {
            membershipIdsField.currentValue = value
        }

    /**
     * The attachments for the entity.
     */
    var attachments: List<Attachment>
        get() = attachmentsField.currentValue
        set(value) {
            attachmentsField.currentValue = value
        }

    /**
     * The products for the entity.
     */
    var products: List<PaymentProduct>
        get() = productsField.currentValue
        set(value) {
            productsField.currentValue = value
        }

    /**
     * The title for the entity.
     */
    var title: String
        get() = titleField.currentValue
        set(value) {
            titleField.currentValue = value
        }

    /**
     * The description for the entity.
     */
    var description: String
        get() = descriptionField.currentValue
        set(value) {
            descriptionField.currentValue = value
        }

    /**
     * The account ID for the entity.
     */
    var accountId: String
        get() = accountIdField.currentValue
        set(value) {
            accountIdField.currentValue = value
        }

    /**
     * The account name for the entity.
     */
    var accountName: String
        get() = accountNameField.currentValue
        set(value) {
            accountNameField.currentValue = value
        }

    /**
     * The due by date for the entity.
     */
    var dueBy: Instant
        get() = dueByField.currentValue
        set(value) {
            dueByField.currentValue = value
        }

    /**
     * The base price for the entity.
     */
    var basePrice: Long
        get() = basePriceField.currentValue
        set(value) {
            basePriceField.currentValue = value
        }

    /**
     * The total price for the entity.
     */
    var total: Long
        get() = totalField.currentValue
        set(value) {
            totalField.currentValue = value
        }

    /**
     * Whether the payer pays the fee or not.
     */
    var isPayerPaysFee: Boolean
        get() = isPayerPaysFeeField.currentValue
        set(value) {
            isPayerPaysFeeField.currentValue = value
        }

    /**
     * Whether the entity is mandatory or not.
     */
    var isMandatory: Boolean
        get() = isMandatoryField.currentValue
        set(value) {
            isMandatoryField.currentValue = value
        }

    /**
     * Whether the comments are disabled or not.
     */
    var isCommentsDisabled: Boolean
        get() = isCommentsDisabledField.currentValue
        set(value) {
            isCommentsDisabledField.currentValue = value
        }

    /**
     * The currency for the entity.
     */
    var currency: String
        get() = currencyField.currentValue
        set(value) {
            currencyField.currentValue = value
        }

    /**
     * Returns true if the entity has changed or was deleted, false otherwise.
     */
    fun isChanged(): Boolean =
        isDeleted ||
            isGroupIdChanged() ||
            isSubgroupIdsChanged() ||
            isMembershipIdsChanged() ||
            isAttachmentsChanged() ||
            isProductsChanged() ||
            isTitleChanged() ||
            isDescriptionChanged() ||
            isAccountIdChanged() ||
            isAccountNameChanged() ||
            isDueByChanged() ||
            isBasePriceChanged() ||
            isTotalChanged() ||
            isIsPayerPaysFeeChanged() ||
            isIsMandatoryChanged() ||
            isIsCommentsDisabledChanged() ||
            isCurrencyChanged()

    /**
     * Returns true if the entity has not changed, false otherwise.
     */
    fun isNotChanged(): Boolean = isChanged().not()

    /**
     * Return true if the group ID has changed, false otherwise.
     */
    fun isGroupIdChanged(): Boolean = groupIdField.isChanged()

    /**
     * Return true if the subgroup IDs have changed, false otherwise.
     */
    fun isSubgroupIdsChanged(): Boolean = subgroupIdsField.isChanged()

    /**
     * Return true if the membership IDs have changed, false otherwise.
     */
    fun isMembershipIdsChanged(): Boolean = membershipIdsField.isChanged()

    /**
     * Return true if the attachments have changed, false otherwise.
     */
    fun isAttachmentsChanged(): Boolean = attachmentsField.isChanged()

    /**
     * Return true if the products have changed, false otherwise.
     */
    fun isProductsChanged(): Boolean = productsField.isChanged()

    /**
     * Return true if the title has changed, false otherwise.
     */
    fun isTitleChanged(): Boolean = titleField.isChanged()

    /**
     * Return true if the description has changed, false otherwise.
     */
    fun isDescriptionChanged(): Boolean = descriptionField.isChanged()

    /**
     * Return true if the account ID has changed, false otherwise.
     */
    fun isAccountIdChanged(): Boolean = accountIdField.isChanged()

    /**
     * Return true if the account name has changed, false otherwise.
     */
    fun isAccountNameChanged(): Boolean = accountNameField.isChanged()

    /**
     * Return true if the due by date has changed, false otherwise.
     */
    fun isDueByChanged(): Boolean = dueByField.isChanged()

    /**
     * Return true if the base price has changed, false otherwise.
     */
    fun isBasePriceChanged(): Boolean = basePriceField.isChanged()

    /**
     * Return true if the total price has changed, false otherwise.
     */
    fun isTotalChanged(): Boolean = totalField.isChanged()

    /**
     * Return true if the is payer pays fee flag has changed, false otherwise.
     */
    fun isIsPayerPaysFeeChanged(): Boolean = isPayerPaysFeeField.isChanged()

    /**
     * Return true if the is mandatory flag has changed, false otherwise.
     */
    fun isIsMandatoryChanged(): Boolean = isMandatoryField.isChanged()

    /**
     * Return true if the is comments disabled flag has changed, false otherwise.
     */
    fun isIsCommentsDisabledChanged(): Boolean = isCommentsDisabledField.isChanged()

    /**
     * Return true if the currency has changed, false otherwise.
     */
    fun isCurrencyChanged(): Boolean = currencyField.isChanged()

    /**
     * Returns an [EditResult] that contains the edited fields.
     */
    fun buildResult() = EditResult(
        groupIdField = EditedField(groupId, isGroupIdChanged()),
        subgroupIdsField = EditedField(subgroupIds, isSubgroupIdsChanged()),
        membershipIdsField = EditedField(membershipIds, isMembershipIdsChanged()),
        attachmentsField = EditedField(attachments, isAttachmentsChanged()),
        productsField = EditedField(products, isProductsChanged()),
        titleField = EditedField(title, isTitleChanged()),
        descriptionField = EditedField(description, isDescriptionChanged()),
        accountIdField = EditedField(accountId, isAccountIdChanged()),
        accountNameField = EditedField(accountName, isAccountNameChanged()),
        dueByField = EditedField(dueBy, isDueByChanged()),
        basePriceField = EditedField(basePrice, isBasePriceChanged()),
        totalField = EditedField(total, isTotalChanged()),
        isPayerPaysFeeField = EditedField(isPayerPaysFee, isIsPayerPaysFeeChanged()),
        isMandatoryField = EditedField(isMandatory, isIsMandatoryChanged()),
        isCommentsDisabledField = EditedField(isCommentsDisabled, isIsCommentsDisabledChanged()),
        currencyField = EditedField(currency, isCurrencyChanged()),
    )

    /**
     * Prints the names of the changed fields to the standard output.
     */
    @Suppress("NestedBlockDepth")
    fun dumpChanges() {
        // Names are printed in constructor order, one per line. Deletion is not reported, so a
        // deleted post with no edited fields prints nothing even though isChanged() returns true.
        if (isGroupIdChanged()) {
            println("groupId")
        }
        if (isSubgroupIdsChanged()) {
            println("subgroupIds")
        }
        if (isMembershipIdsChanged()) {
            println("membershipIds")
        }
        if (isAttachmentsChanged()) {
            println("attachments")
        }
        if (isProductsChanged()) {
            println("products")
        }
        if (isTitleChanged()) {
            println("title")
        }
        if (isDescriptionChanged()) {
            println("description")
        }
        if (isAccountIdChanged()) {
            println("accountId")
        }
        if (isAccountNameChanged()) {
            println("accountName")
        }
        if (isDueByChanged()) {
            println("dueBy")
        }
        if (isBasePriceChanged()) {
            println("basePrice")
        }
        if (isTotalChanged()) {
            println("total")
        }
        if (isIsPayerPaysFeeChanged()) {
            println("isPayerPaysFee")
        }
        if (isIsMandatoryChanged()) {
            println("isMandatory")
        }
        if (isIsCommentsDisabledChanged()) {
            println("isCommentsDisabled")
        }
        if (isCurrencyChanged()) {
            println("currency")
        }
    }

    /**
     * Marks all changed fields as not changed.
     */
    fun markAsNotChanged() {
        // Only fields that report a change are reset. isDeleted and isNewEntity stay as they are,
        // so a deleted post still reports isChanged() as true after this call. An EditResult built
        // earlier keeps the flags it captured.
        if (isGroupIdChanged()) {
            groupIdField.markAsNotChanged()
        }
        if (isSubgroupIdsChanged()) {
            subgroupIdsField.markAsNotChanged()
        }
        if (isMembershipIdsChanged()) {
            membershipIdsField.markAsNotChanged()
        }
        if (isAttachmentsChanged()) {
            attachmentsField.markAsNotChanged()
        }
        if (isProductsChanged()) {
            productsField.markAsNotChanged()
        }
        if (isTitleChanged()) {
            titleField.markAsNotChanged()
        }
        if (isDescriptionChanged()) {
            descriptionField.markAsNotChanged()
        }
        if (isAccountIdChanged()) {
            accountIdField.markAsNotChanged()
        }
        if (isAccountNameChanged()) {
            accountNameField.markAsNotChanged()
        }
        if (isDueByChanged()) {
            dueByField.markAsNotChanged()
        }
        if (isBasePriceChanged()) {
            basePriceField.markAsNotChanged()
        }
        if (isTotalChanged()) {
            totalField.markAsNotChanged()
        }
        if (isIsPayerPaysFeeChanged()) {
            isPayerPaysFeeField.markAsNotChanged()
        }
        if (isIsMandatoryChanged()) {
            isMandatoryField.markAsNotChanged()
        }
        if (isIsCommentsDisabledChanged()) {
            isCommentsDisabledField.markAsNotChanged()
        }
        if (isCurrencyChanged()) {
            currencyField.markAsNotChanged()
        }
    }

    /**
     * Equals implementation for [EditablePaymentPost].
     */
    override fun equals(other: Any?): Boolean {
        // isDeleted is never compared, so a post marked as deleted equals an otherwise identical
        // one that is not. It is also @IgnoredOnParcel and lives outside the primary constructor,
        // so after a parcel round trip or copy() it starts out false again.
        if (this === other) return true
        if (other !is EditablePaymentPost) return false

        // isNewEntity takes part in equality: the same values loaded as new and as existing give
        // unequal posts.
        if (isNewEntity != other.isNewEntity) return false

        // Fields are compared as EditableField wrappers, so equality here follows EditableField's
        // own equals for each of the sixteen fields.
        if (groupIdField != other.groupIdField) return false
        if (subgroupIdsField != other.subgroupIdsField) return false
        if (membershipIdsField != other.membershipIdsField) return false
        if (attachmentsField != other.attachmentsField) return false
        if (productsField != other.productsField) return false
        if (titleField != other.titleField) return false
        if (descriptionField != other.descriptionField) return false
        if (accountIdField != other.accountIdField) return false
        if (accountNameField != other.accountNameField) return false
        if (dueByField != other.dueByField) return false
        if (basePriceField != other.basePriceField) return false
        if (totalField != other.totalField) return false
        if (isPayerPaysFeeField != other.isPayerPaysFeeField) return false
        if (isMandatoryField != other.isMandatoryField) return false
        if (isCommentsDisabledField != other.isCommentsDisabledField) return false
        if (currencyField != other.currencyField) return false

        return true
    }

    /**
     * Hash code implementation for [EditablePaymentPost].
     */
    override fun hashCode(): Int {
        // This hashes exactly the values compared in equals, leaving out isDeleted, so marking a
        // post as deleted never moves its hash. Boolean.hashCode() is 1231 for true and 1237 for
        // false, so a new entity starts at 1231 and the next step gives 31 * 1231 = 38161 plus the
        // group wrapper's hash. Int arithmetic wraps silently on overflow.
        var result = isNewEntity.hashCode()
        result = 31 * result + groupIdField.hashCode()
        result = 31 * result + subgroupIdsField.hashCode()
        result = 31 * result + membershipIdsField.hashCode()
        result = 31 * result + attachmentsField.hashCode()
        result = 31 * result + productsField.hashCode()
        result = 31 * result + titleField.hashCode()
        result = 31 * result + descriptionField.hashCode()
        result = 31 * result + accountIdField.hashCode()
        result = 31 * result + accountNameField.hashCode()
        result = 31 * result + dueByField.hashCode()
        result = 31 * result + basePriceField.hashCode()
        result = 31 * result + totalField.hashCode()
        result = 31 * result + isPayerPaysFeeField.hashCode()
        result = 31 * result + isMandatoryField.hashCode()
        result = 31 * result + isCommentsDisabledField.hashCode()
        result = 31 * result + currencyField.hashCode()
        return result
    }

    /**
     * The [EditResult] for an [EditablePaymentPost].
     */
    data class EditResult(
        private val groupIdField: EditedField<String>,
        private val subgroupIdsField: EditedField<Set<String>>,
        private val membershipIdsField: EditedField<Set<String>>,
        private val attachmentsField: EditedField<List<Attachment>>,
        private val productsField: EditedField<List<PaymentProduct>>,
        private val titleField: EditedField<String>,
        private val descriptionField: EditedField<String>,
        private val accountIdField: EditedField<String>,
        private val accountNameField: EditedField<String>,
        private val dueByField: EditedField<Instant>,
        private val basePriceField: EditedField<Long>,
        private val totalField: EditedField<Long>,
        private val isPayerPaysFeeField: EditedField<Boolean>,
        private val isMandatoryField: EditedField<Boolean>,
        private val isCommentsDisabledField: EditedField<Boolean>,
        private val currencyField: EditedField<String>,
    ) : EditedPaymentPost {

        /**
         * Each getter reads the value that buildResult() passed to EditedField. The change flags
         * were evaluated once at that call, so later edits or markAsNotChanged() on the
         * EditablePaymentPost do not alter them.
         */
        override val groupId: String
            get() = groupIdField.value

        override val subgroupIds: Set<String>
            get() = subgroupIdsField.value

        override val membershipIds: Set<String>
            get() = membershipIdsField.value

        override val attachments: List<Attachment>
            get() = attachmentsField.value

        override val products: List<PaymentProduct>
            get() = productsField.value

        override val title: String
            get() = titleField.value

        override val description: String
            get() = descriptionField.value

        override val accountId: String
            get() = accountIdField.value

        override val accountName: String
            get() = accountNameField.value

        override val dueBy: Instant
            get() = dueByField.value

        override val basePrice: Long
            get() = basePriceField.value

        override val total: Long
            get() = totalField.value

        override val isPayerPaysFee: Boolean
            get() = isPayerPaysFeeField.value

        override val isMandatory: Boolean
            get() = isMandatoryField.value

        override val isCommentsDisabled: Boolean
            get() = isCommentsDisabledField.value

        override val currency: String
            get() = currencyField.value

        /**
         * Returns true if the entity has changed, false otherwise.
         */
        fun isChanged(): Boolean =

            groupIdField.isChanged ||
                subgroupIdsField.isChanged ||
                membershipIdsField.isChanged ||
                attachmentsField.isChanged ||
                productsField.isChanged ||
                titleField.isChanged ||
                descriptionField.isChanged ||
                accountIdField.isChanged ||
                accountNameField.isChanged ||
                dueByField.isChanged ||
                basePriceField.isChanged ||
                totalField.isChanged ||
                isPayerPaysFeeField.isChanged ||
                isMandatoryField.isChanged ||
                isCommentsDisabledField.isChanged ||
                currencyField.isChanged

        /**
         * Returns true if the entity has not changed, false otherwise.
         */
        fun isNotChanged(): Boolean = isChanged().not()

        /**
         * Return true if the group ID has changed, false otherwise.
         */
        fun isGroupIdChanged(): Boolean = groupIdField.isChanged

        /**
         * Return true if the subgroup IDs have changed, false otherwise.
         */
        fun isSubgroupIdsChanged(): Boolean = subgroupIdsField.isChanged

        /**
         * Return true if the membership IDs have changed, false otherwise.
         */
        fun isMembershipIdsChanged(): Boolean = membershipIdsField.isChanged

        /**
         * Return true if the attachments have changed, false otherwise.
         */
        fun isAttachmentsChanged(): Boolean = attachmentsField.isChanged

        /**
         * Return true if the products have changed, false otherwise.
         */
        fun isProductsChanged(): Boolean = productsField.isChanged

        /**
         * Return true if the title has changed, false otherwise.
         */
        fun isTitleChanged(): Boolean = titleField.isChanged

        /**
         * Return true if the description has changed, false otherwise.
         */
        fun isDescriptionChanged(): Boolean = descriptionField.isChanged

        /**
         * Return true if the account ID has changed, false otherwise.
         */
        fun isAccountIdChanged(): Boolean = accountIdField.isChanged

        /**
         * Return true if the account name has changed, false otherwise.
         */
        fun isAccountNameChanged(): Boolean = accountNameField.isChanged

        /**
         * Return true if the due by date has changed, false otherwise.
         */
        fun isDueByChanged(): Boolean = dueByField.isChanged

        /**
         * Return true if the base price has changed, false otherwise.
         */
        fun isBasePriceChanged(): Boolean = basePriceField.isChanged

        /**
         * Return true if the total price has changed, false otherwise.
         */
        fun isTotalChanged(): Boolean = totalField.isChanged

        /**
         * Return true if the is payer pays fee flag has changed, false otherwise.
         */
        fun isIsPayerPaysFeeChanged(): Boolean = isPayerPaysFeeField.isChanged

        /**
         * Return true if the is mandatory flag has changed, false otherwise.
         */
        fun isIsMandatoryChanged(): Boolean = isMandatoryField.isChanged

        /**
         * Return true if the is comments disabled flag has changed, false otherwise.
         */
        fun isIsCommentsDisabledChanged(): Boolean = isCommentsDisabledField.isChanged

        /**
         * Return true if the currency has changed, false otherwise.
         */
        fun isCurrencyChanged(): Boolean = currencyField.isChanged

        /**
         * Return true if the provided [property] has changed, false otherwise.
         */
        override fun isChanged(property: KProperty<*>): Boolean = when (property.name) {
            // Matching uses the property name only. Any KProperty with one of these names, from
            // any class, gets that field's flag, so EditablePaymentPost::title matches the same
            // way as EditedPaymentPost::title.
            EditedPaymentPost::groupId.name -> groupIdField.isChanged
            EditedPaymentPost::subgroupIds.name -> subgroupIdsField.isChanged
            EditedPaymentPost::membershipIds.name -> membershipIdsField.isChanged
            EditedPaymentPost::attachments.name -> attachmentsField.isChanged
            EditedPaymentPost::products.name -> productsField.isChanged
            EditedPaymentPost::title.name -> titleField.isChanged
            EditedPaymentPost::description.name -> descriptionField.isChanged
            EditedPaymentPost::accountId.name -> accountIdField.isChanged
            EditedPaymentPost::accountName.name -> accountNameField.isChanged
            EditedPaymentPost::dueBy.name -> dueByField.isChanged
            EditedPaymentPost::basePrice.name -> basePriceField.isChanged
            EditedPaymentPost::total.name -> totalField.isChanged
            EditedPaymentPost::isPayerPaysFee.name -> isPayerPaysFeeField.isChanged
            EditedPaymentPost::isMandatory.name -> isMandatoryField.isChanged
            EditedPaymentPost::isCommentsDisabled.name -> isCommentsDisabledField.isChanged
            EditedPaymentPost::currency.name -> currencyField.isChanged
            else -> false
        }

        /**
         * Implementation of the equals method for [EditResult].
         */
        override fun equals(other: Any?): Boolean {
            // An EditResult carries no deletion state. Its isChanged() reflects field flags only,
            // unlike EditablePaymentPost.isChanged(), which also counts isDeleted.
            if (this === other) return true
            if (other !is EditResult) return false

            // Each EditedField holds both a value and a changed flag, so equality depends on
            // EditedField's own equals for both of them.
            if (groupIdField != other.groupIdField) return false
            if (subgroupIdsField != other.subgroupIdsField) return false
            if (membershipIdsField != other.membershipIdsField) return false
            if (attachmentsField != other.attachmentsField) return false
            if (productsField != other.productsField) return false
            if (titleField != other.titleField) return false
            if (descriptionField != other.descriptionField) return false
            if (accountIdField != other.accountIdField) return false
            if (accountNameField != other.accountNameField) return false
            if (dueByField != other.dueByField) return false
            if (basePriceField != other.basePriceField) return false
            if (totalField != other.totalField) return false
            if (isPayerPaysFeeField != other.isPayerPaysFeeField) return false
            if (isMandatoryField != other.isMandatoryField) return false
            if (isCommentsDisabledField != other.isCommentsDisabledField) return false
            if (currencyField != other.currencyField) return false

            return true
        }

        /**
         * Implementation of the hash code method for [EditResult].
         */
        override fun hashCode(): Int {
            // There is no isNewEntity here, so the hash starts from the group field and folds in
            // the other fifteen in the same order that equals compares them.
            var result = groupIdField.hashCode()
            result = 31 * result + subgroupIdsField.hashCode()
            result = 31 * result + membershipIdsField.hashCode()
            result = 31 * result + attachmentsField.hashCode()
            result = 31 * result + productsField.hashCode()
            result = 31 * result + titleField.hashCode()
            result = 31 * result + descriptionField.hashCode()
            result = 31 * result + accountIdField.hashCode()
            result = 31 * result + accountNameField.hashCode()
            result = 31 * result + dueByField.hashCode()
            result = 31 * result + basePriceField.hashCode()
            result = 31 * result + totalField.hashCode()
            result = 31 * result + isPayerPaysFeeField.hashCode()
            result = 31 * result + isMandatoryField.hashCode()
            result = 31 * result + isCommentsDisabledField.hashCode()
            result = 31 * result + currencyField.hashCode()
            return result
        }

        /**
         * Implementation of the toString method for [EditResult].
         */
        override fun toString(): String {
            // The fields are private, yet every one appears here in full, including description
            // and all attachments and products.
            return "EditResult(" +
                "groupIdField=$groupIdField, " +
                "subgroupIdsField=$subgroupIdsField, " +
                "membershipIdsField=$membershipIdsField, " +
                "attachmentsField=$attachmentsField, " +
                "productsField=$productsField, " +
                "titleField=$titleField, " +
                "descriptionField=$descriptionField, " +
                "accountIdField=$accountIdField, " +
                "accountNameField=$accountNameField, " +
                "dueByField=$dueByField, " +
                "basePriceField=$basePriceField, " +
                "totalField=$totalField, " +
                "isPayerPaysFeeField=$isPayerPaysFeeField, " +
                "isMandatoryField=$isMandatoryField, " +
                "isCommentsDisabledField=$isCommentsDisabledField, " +
                "currencyField=$currencyField" +
                ")"
        }
    }

    /**
     * Implementation of the toString method for [EditablePaymentPost].
     */
    override fun toString(): String {
        // isDeleted is not printed, so the output looks the same whether or not the post has been
        // marked as deleted.
        return "EditablePaymentPost(" +
            "isNewEntity=$isNewEntity, " +
            "groupIdField=$groupIdField, " +
            "subgroupIdsField=$subgroupIdsField, " +
            "membershipIdsField=$membershipIdsField, " +
            "attachmentsField=$attachmentsField, " +
            "productsField=$productsField, " +
            "titleField=$titleField, " +
            "descriptionField=$descriptionField, " +
            "accountIdField=$accountIdField, " +
            "accountNameField=$accountNameField, " +
            "dueByField=$dueByField, " +
            "basePriceField=$basePriceField, " +
            "totalField=$totalField, " +
            "isPayerPaysFeeField=$isPayerPaysFeeField, " +
            "isMandatoryField=$isMandatoryField, " +
            "isCommentsDisabledField=$isCommentsDisabledField, " +
            "currencyField=$currencyField" +
            ")"
    }
}

/**
 * Creates a payment post edit result with change tracking for all fields.
 *
 * A field counts as changed when its new value differs from the current one
 * or when it has already been marked as changed on this post.
 *
 * @return EditablePaymentPost.EditResult containing EditedField wrappers for all properties
 */
fun EditedPaymentPost.copy(
  groupId: String = this.groupId,
  subgroupIds: Set<String> = this.subgroupIds,
  membershipIds: Set<String> = this.membershipIds,
  attachments: List<Attachment> = this.attachments,
  products: List<PaymentProduct> = this.products,
  title: String = this.title,
  description: String = this.description,
  accountId: String = this.accountId,
  accountName: String = this.accountName,
  dueBy: Instant = this.dueBy,
  basePrice: Long = this.basePrice,
  total: Long = this.total,
  isPayerPaysFee: Boolean = this.isPayerPaysFee,
  isMandatory: Boolean = this.isMandatory,
  isCommentsDisabled: Boolean = this.isCommentsDisabled,
  currency: String = this.currency
): EditablePaymentPost.EditResult = EditablePaymentPost.EditResult(
  groupIdField = EditedField(
    groupId,
    this.groupId != groupId || this.isChanged(EditedPaymentPost::groupId)
  ),
  subgroupIdsField = EditedField(
    subgroupIds,
    this.subgroupIds != subgroupIds || this.isChanged(EditedPaymentPost::subgroupIds)
  ),
  membershipIdsField = EditedField(
    membershipIds,
    this.membershipIds != membershipIds || this.isChanged(EditedPaymentPost::membershipIds)
  ),
  attachmentsField = EditedField(
    attachments,
    this.attachments != attachments || this.isChanged(EditedPaymentPost::attachments)
  ),
  productsField = EditedField(
    products,
    this.products != products || this.isChanged(EditedPaymentPost::products)
  ),
  titleField = EditedField(
    title,
    this.title != title || this.isChanged(EditedPaymentPost::title)
  ),
  descriptionField = EditedField(
    description,
    this.description != description || this.isChanged(EditedPaymentPost::description)
  ),
  accountIdField = EditedField(
    accountId,
    this.accountId != accountId || this.isChanged(EditedPaymentPost::accountId)
  ),
  accountNameField = EditedField(
    accountName,
    this.accountName != accountName || this.isChanged(EditedPaymentPost::accountName)
  ),
  dueByField = EditedField(
    dueBy,
    this.dueBy != dueBy || this.isChanged(EditedPaymentPost::dueBy)
  ),
  basePriceField = EditedField(
    basePrice,
    this.basePrice != basePrice || this.isChanged(EditedPaymentPost::basePrice)
  ),
  totalField = EditedField(
    total,
    this.total != total || this.isChanged(EditedPaymentPost::total)
  ),
  isPayerPaysFeeField = EditedField(
    isPayerPaysFee,
    this.isPayerPaysFee != isPayerPaysFee || this.isChanged(EditedPaymentPost::isPayerPaysFee)
  ),
  isMandatoryField = EditedField(
    isMandatory,
    this.isMandatory != isMandatory || this.isChanged(EditedPaymentPost::isMandatory)
  ),
  isCommentsDisabledField = EditedField(
    isCommentsDisabled,
    this.isCommentsDisabled != isCommentsDisabled || this.isChanged(EditedPaymentPost::isCommentsDisabled)
  ),
  currencyField = EditedField(
    currency,
    this.currency != currency || this.isChanged(EditedPaymentPost::currency)
  )
)

/**
 * Editor for an existing post (isCreation false). A missing group, description or account becomes
 * an empty string. Attachments and products keep their keys and ids.
 */
fun EditablePaymentPost(original: PaymentPost): EditablePaymentPost =
    EditablePaymentPost(
        isNewEntity = false,
        groupId = original.group?.id ?: "",
        subgroupIds = original.subgroups.map { it.id }.toSet(),
        membershipIds = original.payment.respondents.map { it.membershipId }.toSet(),
        attachments = original.attachments,
        products = original.payment.products,
        title = original.payment.title,
        description = original.payment.description ?: "",
        accountId = original.payment.accountId ?: "",
        accountName = original.payment.accountName ?: "",
        dueBy = original.payment.dueBy,
        basePrice = original.payment.basePrice,
        total = original.payment.total,
        isPayerPaysFee = original.payment.isPayerPaysFee,
        isMandatory = original.payment.isMandatory,
        isCommentsDisabled = original.isCommentsDisabled,
        currency = original.payment.currency,
    )

/**
 * Fills this same instance in place from another post. Attachment and product ids are
 * blanked, so the copies carry none of the original's.
 */
fun EditablePaymentPost.clone(original: PaymentPost): EditablePaymentPost = apply {
    groupId = original.group?.id ?: ""
    subgroupIds = original.subgroups.map { it.id }.toSet()
    membershipIds = original.payment.respondents.map { it.membershipId }.toSet()
    attachments = original.attachments.map { it.copy(id = "") }
    products = original.payment.products.map { it.copy(id = "") }
    title = original.payment.title
    description = original.payment.description ?: ""
    accountId = original.payment.accountId ?: ""
    accountName = original.payment.accountName ?: ""
    dueBy = original.payment.dueBy
    basePrice = original.payment.basePrice
    total = original.payment.total
    isPayerPaysFee = original.payment.isPayerPaysFee
    isMandatory = original.payment.isMandatory
    isCommentsDisabled = original.isCommentsDisabled
    currency = original.payment.currency
}

fun EditablePaymentPost(): EditablePaymentPost =
    EditablePaymentPost(
        isNewEntity = true,
        groupId = "",
        subgroupIds = emptySet(),
        membershipIds = emptySet(),
        attachments = emptyList(),
        products = emptyList(),
        title = "",
        description = "",
        accountId = "",
        accountName = "",
        dueBy = 14.spanDaysAt(21),
        basePrice = 0L,
        total = 0L,
        isPayerPaysFee = true,
        isMandatory = false,
        isCommentsDisabled = true,
        currency = "",
    ).apply {
        // Marks only the four preset defaults as changed. The other fields start empty and stay
        // unmarked.
        dueByField.markAsChanged()
        isPayerPaysFeeField.markAsChanged()
        isMandatoryField.markAsChanged()
        isCommentsDisabledField.markAsChanged()
    }
