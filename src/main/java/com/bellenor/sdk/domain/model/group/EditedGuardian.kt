/*
 * Holds a guardian's id, names, phone number and email as a serializable value, optionally copied
 * from an existing Guardian.
 */
package com.bellenor.sdk.domain.model.group

import kotlinx.serialization.Serializable

/**
 * Helper serialization data object with guardian information to be edited.
 */
@Serializable
data class EditedGuardian(
    val id: String?,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val email: String?,
) {
    /**
     * A null original gives an instance whose fields are all null.
     */
    constructor(original: Guardian?) :
        this(
            id = original?.id,
            firstName = original?.firstName,
            lastName = original?.lastName,
            phoneNumber = original?.phoneNumber,
            email = original?.email,
        )
}
