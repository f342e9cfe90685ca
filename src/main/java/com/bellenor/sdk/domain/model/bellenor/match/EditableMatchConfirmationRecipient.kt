/*
 * Holds a match confirmation recipient as five EditableField wrappers plus a deletion flag, so a
 * form can edit values and later report which ones changed. Reads and writes through the mutable
 * properties go to each field's currentValue, and change flags come from each field's isChanged().
 * buildResult freezes the current values and flags into an EditResult, which can serialize itself
 * to JSON. markAsNotChanged clears the flags of changed fields, and the copy extension builds a
 * new EditResult that keeps any change flags set earlier.
 */
package com.bellenor.sdk.domain.model.bellenor.match

import android.os.Parcelable
import com.bellenor.sdk.domain.model.EditableField
import com.bellenor.sdk.domain.model.EditedField
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRecipient.Role
import com.bellenor.sdk.util.json.JSON
import com.bellenor.sdk.util.json.JsonConvertible
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.serializer
import kotlin.reflect.KProperty

@Parcelize
data class EditableMatchConfirmationRecipient(
        val isNewEntity: Boolean,
        val firstNameField: EditableField<String?>,
        val lastNameField: EditableField<String?>,
        val emailAddressField: EditableField<String?>,
        val phoneNumberField: EditableField<String?>,
        val roleField: EditableField<Role>
) : Parcelable {

    /**
     * Wraps each raw value in an EditableField and passes the same isNewEntity flag to all five
     * fields.
     */
    constructor(
            isNewEntity: Boolean,
            firstName: String?,
            lastName: String?,
            emailAddress: String?,
            phoneNumber: String?,
            role: Role
    ) : this(
            isNewEntity,
            EditableField(isNewEntity, firstName),
            EditableField(isNewEntity, lastName),
            EditableField(isNewEntity, emailAddress),
            EditableField(isNewEntity, phoneNumber),
            EditableField(isNewEntity, role)
    )

    /**
     * Immutable snapshot: values and change flags are fixed when it is built, so later edits to
     * the editable recipient do not show up here.
     */
    data class EditResult(
            private val firstNameField: EditedField<String?>,
            private val lastNameField: EditedField<String?>,
            private val emailAddressField: EditedField<String?>,
            private val phoneNumberField: EditedField<String?>,
            private val roleField: EditedField<Role>
    ) : EditedMatchConfirmationRecipient {

        override val firstName: String? get() = firstNameField.value

        override val lastName: String? get() = lastNameField.value

        override val emailAddress: String? get() = emailAddressField.value

        override val phoneNumber: String? get() = phoneNumberField.value

        override val role: Role get() = roleField.value

        // Matches on the property name alone, so a reference such as
        // EditedMatchConfirmationRecipient::firstName, which copy passes, finds the same field. An
        // unknown name gives false rather than throwing.
        override fun isChanged(property: KProperty<*>): Boolean {
            return when (property.name) {
                ::firstName.name -> firstNameField.isChanged
                ::lastName.name -> lastNameField.isChanged
                ::emailAddress.name -> emailAddressField.isChanged
                ::phoneNumber.name -> phoneNumberField.isChanged
                ::role.name -> roleField.isChanged
                else -> false
            }
        }

        val isFirstNameChanged get() = firstNameField.isChanged

        val isLastNameChanged get() = lastNameField.isChanged

        val isEmailAddressChanged get() = emailAddressField.isChanged

        val isPhoneNumberChanged get() = phoneNumberField.isChanged

        val isRoleChanged get() = roleField.isChanged

        // True when at least one of the five fields is flagged. Unlike the outer isChanged, there
        // is no deletion flag here.
        fun isChanged() = isFirstNameChanged || isLastNameChanged || isEmailAddressChanged || isPhoneNumberChanged || isRoleChanged

        val isNotChanged get() = !isChanged()

        // Null text values are left out instead of being written as JSON null, so a cleared name
        // and an absent name serialize the same way. Role is non-null and always written; for
        // example, firstName "Ann" with the other texts null gives only the firstName and role
        // keys.
        override fun toJsonElement(): JsonElement = buildJsonObject {
            firstNameField.value?.let { put(::firstName.name, it.toJsonValue()) }
            lastNameField.value?.let { put(::lastName.name, it.toJsonValue()) }
            emailAddressField.value?.let { put(::emailAddress.name, it.toJsonValue()) }
            phoneNumberField.value?.let { put(::phoneNumber.name, it.toJsonValue()) }
            put(::role.name, roleField.value.toJsonValue())
        }

        // Collections holding JsonConvertible items become arrays; everything else uses the shared JSON serializer.
        private inline fun <reified T> T.toJsonValue(): JsonElement {
            val value = this
            if (value is Collection<*>) {
                // An empty collection returns an empty array before any element checks run.
                if (value.isEmpty()) return JsonArray(emptyList())
                // A collection with no JsonConvertible elements skips this branch and goes to the
                // serializer below.
                if (value.any { it is JsonConvertible }) {
                    return buildJsonArray {
                        value.forEach { add((it as JsonConvertible).toJsonElement()) }
                    }
                }
            }
            return when (value) {
                null -> JsonNull
                is JsonConvertible -> value.toJsonElement()
                else -> JSON.encodeToJsonElement(JSON.serializersModule.serializer<T>(), value)
            }
        }
    }

    /**
     * Not written to the parcel, so it reads false again after the object is restored from a
     * Parcel.
     */
    @IgnoredOnParcel
    var isDeleted = false

    /**
     * A deleted recipient counts as changed even when no field was edited.
     */
    @IgnoredOnParcel
    val isChanged get() = isDeleted || firstNameField.isChanged() || lastNameField.isChanged() || emailAddressField.isChanged() || phoneNumberField.isChanged() || roleField.isChanged()

    @IgnoredOnParcel
    val isNotChanged get() = !isChanged

    @IgnoredOnParcel
    val isFirstNameChanged get() = firstNameField.isChanged()

    @IgnoredOnParcel
    val isLastNameChanged get() = lastNameField.isChanged()

    @IgnoredOnParcel
    val isEmailAddressChanged get() = emailAddressField.isChanged()

    @IgnoredOnParcel
    val isPhoneNumberChanged get() = phoneNumberField.isChanged()

    @IgnoredOnParcel
    val isRoleChanged get() = roleField.isChanged()

    /**
     * Writes only set currentValue; EditableField itself decides whether that counts as a change.
     */
    var firstName: String?
        get() = firstNameField.currentValue
        set(value) {
            firstNameField.currentValue = value
        }

    var lastName: String?
        get() = lastNameField.currentValue
        set(value) {
            lastNameField.currentValue = value
        }

    var emailAddress: String?
        get() = emailAddressField.currentValue
        set(value) {
            emailAddressField.currentValue = value
        }

    var phoneNumber: String?
        get() = phoneNumberField.currentValue
        set(value) {
            phoneNumberField.currentValue = value
        }

    var role: Role
        get() = roleField.currentValue
        set(value) {
            roleField.currentValue = value
        }

    /**
     * Prints the name of each changed property to standard output, one per line. The deletion flag
     * is not printed.
     */
    fun dumpChanges() {
        if (isFirstNameChanged) println(::firstName.name)
        if (isLastNameChanged) println((::lastName.name))
        if (isEmailAddressChanged) println((::emailAddress.name))
        if (isPhoneNumberChanged) println((::phoneNumber.name))
        if (isRoleChanged) println((::role.name))
    }

    /**
     * Reads each value and its flag at the moment of the call. isDeleted and isNewEntity are not
     * carried into the result.
     */
    fun buildResult() = EditResult(
            EditedField(firstName, isFirstNameChanged),
            EditedField(lastName, isLastNameChanged),
            EditedField(emailAddress, isEmailAddressChanged),
            EditedField(phoneNumber, isPhoneNumberChanged),
            EditedField(role, isRoleChanged)
    )

    /**
     * Only fields that report a change are reset. isDeleted is left as it is, so isChanged stays
     * true for a deleted recipient.
     */
    fun markAsNotChanged() {
        if (isFirstNameChanged) firstNameField.markAsNotChanged()
        if (isLastNameChanged) lastNameField.markAsNotChanged()
        if (isEmailAddressChanged) emailAddressField.markAsNotChanged()
        if (isPhoneNumberChanged) phoneNumberField.markAsNotChanged()
        if (isRoleChanged) roleField.markAsNotChanged()
    }
}

/**
 * A flag is set when the new value differs from the source by != or when the source already
 * flagged that property. For example, if the source has firstName "Ann" unflagged, copy(firstName
 * = "Ann") keeps it false and copy(firstName = "Bo") sets it true. A flag that is already set is
 * never cleared here.
 */
fun EditedMatchConfirmationRecipient.copy(
    firstName: String? = this.firstName,
    lastName: String? = this.lastName,
    emailAddress: String? = this.emailAddress,
    phoneNumber: String? = this.phoneNumber,
    role: MatchConfirmationRecipient.Role = this.role
): EditableMatchConfirmationRecipient.EditResult =
    EditableMatchConfirmationRecipient.EditResult(
        firstNameField = EditedField(firstName, this.firstName != firstName || isChanged(EditedMatchConfirmationRecipient::firstName)),
        lastNameField = EditedField(lastName, this.lastName != lastName || isChanged(EditedMatchConfirmationRecipient::lastName)),
        emailAddressField = EditedField(emailAddress, this.emailAddress != emailAddress || isChanged(EditedMatchConfirmationRecipient::emailAddress)),
        phoneNumberField = EditedField(phoneNumber, this.phoneNumber != phoneNumber || isChanged(EditedMatchConfirmationRecipient::phoneNumber)),
        roleField = EditedField(role, this.role != role || isChanged(EditedMatchConfirmationRecipient::role))
    )
