/*
 * Tracks edits to one group membership: each attribute lives in its own EditableField, all built
 * with the same isNewEntity flag. Typed properties read and write each field's currentValue, and
 * per-field flags report whether it changed. Callers change the properties, then call buildResult
 * to freeze every value and its changed flag into an immutable EditResult. EditResult implements
 * EditedMembership and turns the relevant attributes into a JSON object through the private
 * encodeValue helper. markAsNotChanged clears the per-field flags, and dumpChanges prints the
 * names of changed fields.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import com.bellenor.sdk.domain.model.EditableField
import com.bellenor.sdk.domain.model.EditedField
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.util.json.JSON
import com.bellenor.sdk.util.json.JsonConvertible
import kotlin.reflect.KProperty
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement

/**
 * The seventeen primary-constructor properties, isNewEntity plus sixteen EditableField holders,
 * are what Parcelize writes and what the data-class equals and copy compare. Everything declared
 * in the class body is derived from them, except isDeleted.
 */
@Parcelize
data class EditableMembership constructor(
    val isNewEntity: Boolean,
    val idField: EditableField<String?>,
    val profileField: EditableField<EditedMembership.Profile?>,
    val firstNameField: EditableField<String>,
    val lastNameField: EditableField<String>,
    val phoneNumberField: EditableField<String?>,
    val emailField: EditableField<String?>,
    val dateOfBirthField: EditableField<String?>,
    val addressField: EditableField<Address?>,
    val genderField: EditableField<Gender?>,
    val countryField: EditableField<String?>,
    val nationalityField: EditableField<String?>,
    val fieldsField: EditableField<CustomMemberFields?>,
    val subgroupIdsField: EditableField<Set<String>>,
    val roleIdsField: EditableField<Set<String>>,
    val guardiansField: EditableField<List<EditedGuardian>>,
    val isMemberField: EditableField<Boolean>
) : Parcelable {

    /**
     * Builds the editor from plain values by wrapping each of the sixteen values in its own
     * EditableField with the same isNewEntity. The flag is also kept as a property of its own.
     */
    constructor(
        isNewEntity: Boolean,
        id: String?,
        profile: EditedMembership.Profile?,
        firstName: String,
        lastName: String,
        phoneNumber: String?,
        email: String?,
        dateOfBirth: String?,
        address: Address?,
        gender: Gender?,
        country: String?,
        nationality: String?,
        fields: CustomMemberFields?,
        subgroupIds: Set<String>,
        roleIds: Set<String>,
        guardians: List<EditedGuardian>,
        isMember: Boolean
    ) : this(
        isNewEntity,
        EditableField(isNewEntity, id),
        EditableField(isNewEntity, profile),
        EditableField(isNewEntity, firstName),
        EditableField(isNewEntity, lastName),
        EditableField(isNewEntity, phoneNumber),
        EditableField(isNewEntity, email),
        EditableField(isNewEntity, dateOfBirth),
        EditableField(isNewEntity, address),
        EditableField(isNewEntity, gender),
        EditableField(isNewEntity, country),
        EditableField(isNewEntity, nationality),
        EditableField(isNewEntity, fields),
        EditableField(isNewEntity, subgroupIds),
        EditableField(isNewEntity, roleIds),
        EditableField(isNewEntity, guardians),
        EditableField(isNewEntity, isMember)
    )

    /**
     * Every property pair below follows this pattern: the getter and setter forward to the field's
     * currentValue, so writes land in the EditableField. The class keeps no copy of the value, and
     * the change state is whatever that field's isChanged reports.
     */
    var id: String?
        get() = idField.currentValue
        set(value) {
            idField.currentValue = value
        }

    /**
     * Computed from idField on every read rather than stored, so it reflects the latest write
     * through the id setter.
     */
    @IgnoredOnParcel
    val isIdChanged: Boolean
        get() = idField.isChanged()

    var profile: EditedMembership.Profile?
        get() = profileField.currentValue
        set(value) {
            profileField.currentValue = value
        }

    @IgnoredOnParcel
    val isProfileChanged: Boolean
        get() = profileField.isChanged()

    var firstName: String
        get() = firstNameField.currentValue
        set(value) {
            firstNameField.currentValue = value
        }

    @IgnoredOnParcel
    val isFirstNameChanged: Boolean
        get() = firstNameField.isChanged()

    var lastName: String
        get() = lastNameField.currentValue
        set(value) {
            lastNameField.currentValue = value
        }

    @IgnoredOnParcel
    val isLastNameChanged: Boolean
        get() = lastNameField.isChanged()

    var phoneNumber: String?
        get() = phoneNumberField.currentValue
        set(value) {
            phoneNumberField.currentValue = value
        }

    @IgnoredOnParcel
    val isPhoneNumberChanged: Boolean
        get() = phoneNumberField.isChanged()

    var email: String?
        get() = emailField.currentValue
        set(value) {
            emailField.currentValue = value
        }

    @IgnoredOnParcel
    val isEmailChanged: Boolean
        get() = emailField.isChanged()

    var dateOfBirth: String?
        get() = dateOfBirthField.currentValue
        set(value) {
            dateOfBirthField.currentValue = value
        }

    @IgnoredOnParcel
    val isDateOfBirthChanged: Boolean
        get() = dateOfBirthField.isChanged()

    var address: Address?
        get() = addressField.currentValue
        set(value) {
            addressField.currentValue = value
        }

    @IgnoredOnParcel
    val isAddressChanged: Boolean
        get() = addressField.isChanged()

    var gender: Gender?
        get() = genderField.currentValue
        set(value) {
            genderField.currentValue = value
        }

    @IgnoredOnParcel
    val isGenderChanged: Boolean
        get() = genderField.isChanged()

    var country: String?
        get() = countryField.currentValue
        set(value) {
            countryField.currentValue = value
        }

    @IgnoredOnParcel
    val isCountryChanged: Boolean
        get() = countryField.isChanged()

    var nationality: String?
        get() = nationalityField.currentValue
        set(value) {
            nationalityField.currentValue = value
        }

    @IgnoredOnParcel
    val isNationalityChanged: Boolean
        get() = nationalityField.isChanged()

    var fields: CustomMemberFields?
        get() = fieldsField.currentValue
        set(value) {
            fieldsField.currentValue = value
        }

    @IgnoredOnParcel
    val isFieldsChanged: Boolean
        get() = fieldsField.isChanged()

    var subgroupIds: Set<String>
        get() = subgroupIdsField.currentValue
        set(value) {
            subgroupIdsField.currentValue = value
        }

    @IgnoredOnParcel
    val isSubgroupIdsChanged: Boolean
        get() = subgroupIdsField.isChanged()

    var roleIds: Set<String>
        get() = roleIdsField.currentValue
        set(value) {
            roleIdsField.currentValue = value
        }

    @IgnoredOnParcel
    val isRoleIdsChanged: Boolean
        get() = roleIdsField.isChanged()

    var guardians: List<EditedGuardian>
        get() = guardiansField.currentValue
        set(value) {
            guardiansField.currentValue = value
        }

    @IgnoredOnParcel
    val isGuardiansChanged: Boolean
        get() = guardiansField.isChanged()

    var isMember: Boolean
        get() = isMemberField.currentValue
        set(value) {
            isMemberField.currentValue = value
        }

    @IgnoredOnParcel
    val isIsMemberChanged: Boolean
        get() = isMemberField.isChanged()

    /**
     * Declared in the class body, not the constructor, so it is left out of equals, copy and the
     * parcel. A copied or unparcelled instance starts at false.
     */
    @IgnoredOnParcel
    var isDeleted: Boolean = false

    @IgnoredOnParcel
    val isChanged: Boolean
        get() {
            // isDeleted comes first, so a deleted membership counts as changed even when no field
            // differs. The chain stops at the first true term.
            return isDeleted ||
                    isIdChanged ||
                    isProfileChanged ||

                    isFirstNameChanged ||
                    isLastNameChanged ||
                    isPhoneNumberChanged ||
                    isEmailChanged ||
                    isDateOfBirthChanged ||
                    isAddressChanged ||
                    isGenderChanged ||
                    isCountryChanged ||
                    isNationalityChanged ||
                    isFieldsChanged ||
                    isSubgroupIdsChanged ||
                    isRoleIdsChanged ||
                    isGuardiansChanged ||
                    isIsMemberChanged
        }

    @IgnoredOnParcel
    val isNotChanged: Boolean
        get() = !isChanged

    /**
     * Immutable snapshot made by buildResult: each EditedField pairs a value with the changed flag
     * taken at that moment. Reassigning a property on the editor afterwards does not alter an
     * existing snapshot.
     */
    data class EditResult constructor(
        private val idField: EditedField<String?>,
        private val profileField: EditedField<EditedMembership.Profile?>,
        private val firstNameField: EditedField<String>,
        private val lastNameField: EditedField<String>,
        private val phoneNumberField: EditedField<String?>,
        private val emailField: EditedField<String?>,
        private val dateOfBirthField: EditedField<String?>,
        private val addressField: EditedField<Address?>,
        private val genderField: EditedField<Gender?>,
        private val countryField: EditedField<String?>,
        private val nationalityField: EditedField<String?>,
        private val fieldsField: EditedField<CustomMemberFields?>,
        private val subgroupIdsField: EditedField<Set<String>>,
        private val roleIdsField: EditedField<Set<String>>,
        private val guardiansField: EditedField<List<EditedGuardian>>,
        private val isMemberField: EditedField<Boolean>
    ) : EditedMembership {

        /**
         * Each getter returns the value captured in the snapshot, and the matching changed getter
         * returns the flag captured with it.
         */
        override val id: String?
            get() = idField.value
        val isIdChanged: Boolean
            get() = idField.isChanged

        override val profile: EditedMembership.Profile?
            get() = profileField.value
        val isProfileChanged: Boolean
            get() = profileField.isChanged

        override val firstName: String
            get() = firstNameField.value
        val isFirstNameChanged: Boolean
            get() = firstNameField.isChanged

        override val lastName: String
            get() = lastNameField.value
        val isLastNameChanged: Boolean
            get() = lastNameField.isChanged

        override val phoneNumber: String?
            get() = phoneNumberField.value
        val isPhoneNumberChanged: Boolean
            get() = phoneNumberField.isChanged

        override val email: String?
            get() = emailField.value
        val isEmailChanged: Boolean
            get() = emailField.isChanged

        override val dateOfBirth: String?
            get() = dateOfBirthField.value
        val isDateOfBirthChanged: Boolean
            get() = dateOfBirthField.isChanged

        override val address: Address?
            get() = addressField.value
        val isAddressChanged: Boolean
            get() = addressField.isChanged

        override val gender: Gender?
            get() = genderField.value
        val isGenderChanged: Boolean
            get() = genderField.isChanged

        override val country: String?
            get() = countryField.value
        val isCountryChanged: Boolean
            get() = countryField.isChanged

        override val nationality: String?
            get() = nationalityField.value
        val isNationalityChanged: Boolean
            get() = nationalityField.isChanged

        override val fields: CustomMemberFields?
            get() = fieldsField.value
        val isFieldsChanged: Boolean
            get() = fieldsField.isChanged

        override val subgroupIds: Set<String>
            get() = subgroupIdsField.value
        val isSubgroupIdsChanged: Boolean
            get() = subgroupIdsField.isChanged

        override val roleIds: Set<String>
            get() = roleIdsField.value
        val isRoleIdsChanged: Boolean
            get() = roleIdsField.isChanged

        override val guardians: List<EditedGuardian>
            get() = guardiansField.value
        val isGuardiansChanged: Boolean
            get() = guardiansField.isChanged

        override val isMember: Boolean
            get() = isMemberField.value
        val isIsMemberChanged: Boolean
            get() = isMemberField.isChanged

        val isChanged: Boolean
            get() {
                // Only field flags count here. isDeleted is not carried into the snapshot, so a
                // deleted membership with no field edits gives false.
                return idField.isChanged ||
                        profileField.isChanged ||

                        firstNameField.isChanged ||
                        lastNameField.isChanged ||
                        phoneNumberField.isChanged ||
                        emailField.isChanged ||
                        dateOfBirthField.isChanged ||
                        addressField.isChanged ||
                        genderField.isChanged ||
                        countryField.isChanged ||
                        nationalityField.isChanged ||
                        fieldsField.isChanged ||
                        subgroupIdsField.isChanged ||
                        roleIdsField.isChanged ||
                        guardiansField.isChanged ||
                        isMemberField.isChanged
            }

        val isNotChanged: Boolean
            get() = !isChanged

        override fun isChanged(field: KProperty<*>): Boolean {
            // Dispatch is on the property's simple name, so any KProperty whose name matches, such
            // as EditedMembership::email, selects that field. Any other name gives false instead
            // of failing, and renaming a property means updating its string here.
            return when (field.name) {
                "id" -> idField.isChanged
                "profile" -> profileField.isChanged
                "firstName" -> firstNameField.isChanged
                "lastName" -> lastNameField.isChanged
                "phoneNumber" -> phoneNumberField.isChanged
                "email" -> emailField.isChanged
                "dateOfBirth" -> dateOfBirthField.isChanged
                "address" -> addressField.isChanged
                "gender" -> genderField.isChanged
                "country" -> countryField.isChanged
                "nationality" -> nationalityField.isChanged
                "fields" -> fieldsField.isChanged
                "subgroupIds" -> subgroupIdsField.isChanged
                "roleIds" -> roleIdsField.isChanged
                "guardians" -> guardiansField.isChanged
                "isMember" -> isMemberField.isChanged
                else -> false
            }
        }

        /**
         * Builds a partial-update body in which only the attributes that must be sent appear as
         * keys. Example: an existing membership with id "m1" where only email was cleared gives
         * {"id":"m1","email":null}.
         */
        override fun toJsonElement(): JsonElement {
            return buildJsonObject {
                // The id is sent whenever it is non-null, changed or not, and left out when it is
                // null.
                if (idField.value != null) {
                    put("id", encodeValue(idField.value))
                }
                // For profile through address, and for the collections and the member flag, a
                // changed value is sent even when it is null. A null encodes as JsonNull, so the
                // body can carry a cleared value.
                if (profileField.isChanged) {
                    put("profile", encodeValue(profileField.value))
                }
                if (firstNameField.isChanged) {
                    put("firstName", encodeValue(firstNameField.value))
                }
                if (lastNameField.isChanged) {
                    put("lastName", encodeValue(lastNameField.value))
                }
                if (phoneNumberField.isChanged) {
                    put("phoneNumber", encodeValue(phoneNumberField.value))
                }
                if (emailField.isChanged) {
                    put("email", encodeValue(emailField.value))
                }
                if (dateOfBirthField.isChanged) {
                    put("dateOfBirth", encodeValue(dateOfBirthField.value))
                }
                if (addressField.isChanged) {
                    put("address", encodeValue(addressField.value))
                }
                // Gender, country, nationality and fields also need a non-null value. A change
                // back to null is dropped from the body, so these four can be set but not cleared
                // through this JSON.
                if (genderField.isChanged && genderField.value != null) {
                    put("gender", encodeValue(genderField.value))
                }
                if (countryField.isChanged && countryField.value != null) {
                    put("country", encodeValue(countryField.value))
                }
                if (nationalityField.isChanged && nationalityField.value != null) {
                    put("nationality", encodeValue(nationalityField.value))
                }
                if (fieldsField.isChanged && fieldsField.value != null) {
                    put("fields", encodeValue(fieldsField.value))
                }
                // subgroupIds goes out under the key subGroups. A set of strings has no
                // JsonConvertible items, so encodeValue hands it to the JSON serializer: {"a","b"}
                // gives ["a","b"], and an empty set gives [].
                if (subgroupIdsField.isChanged) {
                    put("subGroups", encodeValue(subgroupIdsField.value))
                }
                // roleIds goes out under the key roles, encoded the same way as the subgroup ids.
                if (roleIdsField.isChanged) {
                    put("roles", encodeValue(roleIdsField.value))
                }
                if (guardiansField.isChanged) {
                    put("guardians", encodeValue(guardiansField.value))
                }
                // isMember goes out under the key respondent as a JSON boolean.
                if (isMemberField.isChanged) {
                    put("respondent", encodeValue(isMemberField.value))
                }
            }
        }
    }

    /**
     * Reads every property and its change flag when called, so call it after all edits are made.
     * isDeleted is not passed into the result.
     */
    fun buildResult(): EditResult {
        return EditResult(
            EditedField(id, isIdChanged),
            EditedField(profile, isProfileChanged),
            EditedField(firstName, isFirstNameChanged),
            EditedField(lastName, isLastNameChanged),
            EditedField(phoneNumber, isPhoneNumberChanged),
            EditedField(email, isEmailChanged),
            EditedField(dateOfBirth, isDateOfBirthChanged),
            EditedField(address, isAddressChanged),
            EditedField(gender, isGenderChanged),
            EditedField(country, isCountryChanged),
            EditedField(nationality, isNationalityChanged),
            EditedField(fields, isFieldsChanged),
            EditedField(subgroupIds, isSubgroupIdsChanged),
            EditedField(roleIds, isRoleIdsChanged),
            EditedField(guardians, isGuardiansChanged),
            EditedField(isMember, isIsMemberChanged),
        )
    }

    /**
     * Prints the name of each changed field to standard output, one per line in declaration order.
     * It does not report isDeleted and changes no state.
     */
    fun dumpChanges() {
        if (idField.isChanged()) {
            println("id")
        }
        if (profileField.isChanged()) {
            println("profile")
        }
        if (firstNameField.isChanged()) {
            println("firstName")
        }
        if (lastNameField.isChanged()) {
            println("lastName")
        }
        if (phoneNumberField.isChanged()) {
            println("phoneNumber")
        }
        if (emailField.isChanged()) {
            println("email")
        }
        if (dateOfBirthField.isChanged()) {
            println("dateOfBirth")
        }
        if (addressField.isChanged()) {
            println("address")
        }
        if (genderField.isChanged()) {
            println("gender")
        }
        if (countryField.isChanged()) {
            println("country")
        }
        if (nationalityField.isChanged()) {
            println("nationality")
        }
        if (fieldsField.isChanged()) {
            println("fields")
        }
        if (subgroupIdsField.isChanged()) {
            println("subgroupIds")
        }
        if (roleIdsField.isChanged()) {
            println("roleIds")
        }
        if (guardiansField.isChanged()) {
            println("guardians")
        }
        if (isMemberField.isChanged()) {
            println("isMember")
        }
    }

    /**
     * Asks each changed field to reset its own change state through
     * EditableField.markAsNotChanged. isDeleted is not touched, so isChanged stays true for a
     * deleted membership after this call.
     */
    fun markAsNotChanged() {
        // The isChanged guard means a field that is not changed is never asked to reset.
        if (idField.isChanged()) {
            idField.markAsNotChanged()
        }
        if (profileField.isChanged()) {
            profileField.markAsNotChanged()
        }
        if (firstNameField.isChanged()) {
            firstNameField.markAsNotChanged()
        }
        if (lastNameField.isChanged()) {
            lastNameField.markAsNotChanged()
        }
        if (phoneNumberField.isChanged()) {
            phoneNumberField.markAsNotChanged()
        }
        if (emailField.isChanged()) {
            emailField.markAsNotChanged()
        }
        if (dateOfBirthField.isChanged()) {
            dateOfBirthField.markAsNotChanged()
        }
        if (addressField.isChanged()) {
            addressField.markAsNotChanged()
        }
        if (genderField.isChanged()) {
            genderField.markAsNotChanged()
        }
        if (countryField.isChanged()) {
            countryField.markAsNotChanged()
        }
        if (nationalityField.isChanged()) {
            nationalityField.markAsNotChanged()
        }
        if (fieldsField.isChanged()) {
            fieldsField.markAsNotChanged()
        }
        if (subgroupIdsField.isChanged()) {
            subgroupIdsField.markAsNotChanged()
        }
        if (roleIdsField.isChanged()) {
            roleIdsField.markAsNotChanged()
        }
        if (guardiansField.isChanged()) {
            guardiansField.markAsNotChanged()
        }
        if (isMemberField.isChanged()) {
            isMemberField.markAsNotChanged()
        }
    }
}

// Collections holding JsonConvertible items become arrays of their JSON forms; other values
// use their own JSON form or the shared serializer.
private inline fun <reified T> encodeValue(value: T): JsonElement {
    // Collections are checked first, so a collection of JsonConvertible items becomes an array of
    // their own JSON forms instead of going through the serializer.
    if (value is Collection<*>) {
        // An empty collection gives [] before any item is looked at.
        if (value.isEmpty()) {
            return JsonArray(emptyList())
        }
        // One JsonConvertible item is enough to take this branch, and then every item is cast.
        // Every item of such a collection must therefore be JsonConvertible, or the cast throws.
        if (value.any { it is JsonConvertible }) {
            return buildJsonArray {
                for (item in value) {
                    add((item as JsonConvertible).toJsonElement())
                }
            }
        }
    }
    // Non-collections and collections without JsonConvertible items end up here. null becomes
    // JsonNull, and a JsonConvertible supplies its own form. Anything else is encoded by the
    // shared JSON instance using the reified T from the call site, so true gives true and "x"
    // gives "x".
    return when (value) {
        null -> JsonNull
        is JsonConvertible -> value.toJsonElement()
        else -> JSON.encodeToJsonElement(value)
    }
}
