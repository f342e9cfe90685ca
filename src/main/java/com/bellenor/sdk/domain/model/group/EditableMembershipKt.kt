package com.bellenor.sdk.domain.model.group

import com.bellenor.sdk.domain.model.EditedField
import com.bellenor.sdk.domain.model.Gender

/**
 * Builds an edit result in which each field is marked changed if its new value differs from the
 * current one or it was already marked changed. A field therefore never loses its flag. Copying
 * firstName back to its current value yields false only if firstName was never marked before.
 * Gender compares by reference, everything else by equality. For subgroupIds and roleIds that
 * means set equality, so order is ignored. Guardians is a list, so reordering the same guardians
 * counts as a change. The profile value fills profileIdField.
 */
fun EditedMembership.copy(
    id: String? = this.id,
    profile: EditedMembership.Profile? = this.profile,
    firstName: String = this.firstName,
    lastName: String = this.lastName,
    phoneNumber: String? = this.phoneNumber,
    email: String? = this.email,
    dateOfBirth: String? = this.dateOfBirth,
    address: Address? = this.address,
    gender: Gender? = this.gender,
    country: String? = this.country,
    nationality: String? = this.nationality,
    fields: CustomMemberFields? = this.fields,
    subgroupIds: Set<String> = this.subgroupIds,
    roleIds: Set<String> = this.roleIds,
    guardians: List<EditedGuardian> = this.guardians,
    isMember: Boolean = this.isMember,
): EditableMembership.EditResult = EditableMembership.EditResult(
    idField = EditedField(
        newValue = id,
        isChanged = this.id != id || this.isChanged(EditedMembership::id)
    ),
    profileIdField = EditedField(
        newValue = profile,
        isChanged = this.profile != profile || this.isChanged(EditedMembership::profile)
    ),
    firstNameField = EditedField(
        newValue = firstName,
        isChanged = this.firstName != firstName || this.isChanged(EditedMembership::firstName)
    ),
    lastNameField = EditedField(
        newValue = lastName,
        isChanged = this.lastName != lastName || this.isChanged(EditedMembership::lastName)
    ),
    phoneNumberField = EditedField(
        newValue = phoneNumber,
        isChanged = this.phoneNumber != phoneNumber ||
            this.isChanged(EditedMembership::phoneNumber)
    ),
    emailField = EditedField(
        newValue = email,
        isChanged = this.email != email || this.isChanged(EditedMembership::email)
    ),
    dateOfBirthField = EditedField(
        newValue = dateOfBirth,
        isChanged = this.dateOfBirth != dateOfBirth || this.isChanged(EditedMembership::dateOfBirth)
    ),
    addressField = EditedField(
        newValue = address,
        isChanged = this.address != address || this.isChanged(EditedMembership::address)
    ),
    genderField = EditedField(
        newValue = gender,
        isChanged = this.gender !== gender || this.isChanged(EditedMembership::gender)
    ),
    countryField = EditedField(
        newValue = country,
        isChanged = this.country != country || this.isChanged(EditedMembership::country)
    ),
    nationalityField = EditedField(
        newValue = nationality,
        isChanged = this.nationality != nationality ||
            this.isChanged(EditedMembership::nationality)
    ),
    fieldsField = EditedField(
        newValue = fields,
        isChanged = this.fields != fields || this.isChanged(EditedMembership::fields)
    ),
    subgroupIdsField = EditedField(
        newValue = subgroupIds,
        isChanged = this.subgroupIds != subgroupIds || this.isChanged(EditedMembership::subgroupIds)
    ),
    roleIdsField = EditedField(
        newValue = roleIds,
        isChanged = this.roleIds != roleIds || this.isChanged(EditedMembership::roleIds)
    ),
    guardiansField = EditedField(
        newValue = guardians,
        isChanged = this.guardians != guardians || this.isChanged(EditedMembership::guardians)
    ),
    isMemberField = EditedField(
        newValue = isMember,
        isChanged = this.isMember != isMember || this.isChanged(EditedMembership::isMember)
    )
)
