package com.bellenor.sdk.domain.model.bellenor.match

import com.bellenor.sdk.domain.model.EditedField

/**
 * A field is flagged as edited if its new value differs from the current one or it was already
 * flagged, so flags stay set through chained copies even when a value is set back.
 */
fun EditedMatchConfirmationRecipient.copy(
    firstName: String? = this.firstName,
    lastName: String? = this.lastName,
    emailAddress: String? = this.emailAddress,
    phoneNumber: String? = this.phoneNumber,
    role: MatchConfirmationRecipient.Role = this.role
): EditableMatchConfirmationRecipient.EditResult =
    EditableMatchConfirmationRecipient.EditResult(
        firstName = EditedField(firstName, this.firstName != firstName || isChanged(EditedMatchConfirmationRecipient::firstName)),
        lastName = EditedField(lastName, this.lastName != lastName || isChanged(EditedMatchConfirmationRecipient::lastName)),
        emailAddress = EditedField(emailAddress, this.emailAddress != emailAddress || isChanged(EditedMatchConfirmationRecipient::emailAddress)),
        phoneNumber = EditedField(phoneNumber, this.phoneNumber != phoneNumber || isChanged(EditedMatchConfirmationRecipient::phoneNumber)),
        role = EditedField(role, this.role != role || isChanged(EditedMatchConfirmationRecipient::role))
    )
