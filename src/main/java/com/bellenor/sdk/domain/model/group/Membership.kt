package com.bellenor.sdk.domain.model.group

/**
 * Creates an [EditableMembership] from [original], or a new empty one when it is null.
 */
fun EditableMembership(
    original: Membership? = null,
): EditableMembership {
    // isNew is true only for a null original. Missing names become empty strings. Subgroup and
    // role ids become sets, so duplicates collapse. Guardians are wrapped as EditedGuardian, and
    // isMember defaults to false.
    return EditableMembership(
        isNew = original == null,
        id = original?.id,
        profile = original?.profileId?.let { profileId ->
            EditedMembership.Profile(profileId)
        },
        firstName = original?.firstName ?: "",
        lastName = original?.lastName ?: "",
        phoneNumber = original?.phoneNumber,
        email = original?.email,
        defaultFieldDob = original?.defaultFields?.dateOfBirth,
        defaultFieldAddress = original?.defaultFields?.address,
        defaultFieldGender = original?.defaultFields?.gender,
        defaultFieldCountry = original?.defaultFields?.country,
        defaultFieldNationality = original?.defaultFields?.nationality,
        customFields = original?.customFields,
        subgroupIds = original?.subgroups?.map { it.id }?.toSet() ?: emptySet(),
        roleIds = original?.roles?.map { it.roleId }?.toSet() ?: emptySet(),
        guardians = original?.guardians?.map { EditedGuardian(it) } ?: emptyList(),
        isMember = original?.isMember ?: false
    )
}
