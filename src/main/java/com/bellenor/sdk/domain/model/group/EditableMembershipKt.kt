package com.bellenor.sdk.domain.model.group

import com.bellenor.sdk.domain.model.EditedField
import com.bellenor.sdk.domain.model.Gender

/**
 * Builds an edit result in which each field is marked changed if its new value differs from the
 * current one or it was already marked changed. A field therefore never loses its flag. Copying
 * firstName back to its current value yields false only if firstName was never marked before.
 * Gender compares by reference, everything else by equality. For subgroupIds and roleIds that
 * means set equality, so order is ignored. Guardians is a list, so reordering the same guardians
 * counts as a change. The profile value fills profileField.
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
        value = id,
        isChanged = this.id != id || this.isChanged(EditedMembership::id)
    ),
    profileField = EditedField(
        value = profile,
        isChanged = this.profile != profile || this.isChanged(EditedMembership::profile)
    ),
    firstNameField = EditedField(
        value = firstName,
        isChanged = this.firstName != firstName || this.isChanged(EditedMembership::firstName)
    ),
    lastNameField = EditedField(
        value = lastName,
        isChanged = this.lastName != lastName || this.isChanged(EditedMembership::lastName)
    ),
    phoneNumberField = EditedField(
        value = phoneNumber,
        isChanged = this.phoneNumber != phoneNumber ||
            this.isChanged(EditedMembership::phoneNumber)
    ),
    emailField = EditedField(
        value = email,
        isChanged = this.email != email || this.isChanged(EditedMembership::email)
    ),
    dateOfBirthField = EditedField(
        value = dateOfBirth,
        isChanged = this.dateOfBirth != dateOfBirth || this.isChanged(EditedMembership::dateOfBirth)
    ),
    addressField = EditedField(
        value = address,
        isChanged = this.address != address || this.isChanged(EditedMembership::address)
    ),
    genderField = EditedField(
        value = gender,
        isChanged = this.gender !== gender || this.isChanged(EditedMembership::gender)
    ),
    countryField = EditedField(
        value = country,
        isChanged = this.country != country || this.isChanged(EditedMembership::country)
    ),
    nationalityField = EditedField(
        value = nationality,
        isChanged = this.nationality != nationality ||
            this.isChanged(EditedMembership::nationality)
    ),
    fieldsField = EditedField(
        value = fields,
        isChanged = this.fields != fields || this.isChanged(EditedMembership::fields)
    ),
    subgroupIdsField = EditedField(
        value = subgroupIds,
        isChanged = this.subgroupIds != subgroupIds || this.isChanged(EditedMembership::subgroupIds)
    ),
    roleIdsField = EditedField(
        value = roleIds,
        isChanged = this.roleIds != roleIds || this.isChanged(EditedMembership::roleIds)
    ),
    guardiansField = EditedField(
        value = guardians,
        isChanged = this.guardians != guardians || this.isChanged(EditedMembership::guardians)
    ),
    isMemberField = EditedField(
        value = isMember,
        isChanged = this.isMember != isMember || this.isChanged(EditedMembership::isMember)
    )
)
