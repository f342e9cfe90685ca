/*
 * Builds an editable recipient from an optional existing one; passing null gives a new entity with
 * no contact fields and the default role.
 */
package com.bellenor.sdk.domain.model.bellenor.match

fun EditableMatchConfirmationRecipient(
    original: MatchConfirmationRecipient? = null,
): EditableMatchConfirmationRecipient {
    val isNew = original == null
    // Empty strings become null, so a recipient with lastName "" is edited as having no last name.
    val firstName = original?.firstName?.takeIf { it.isNotEmpty() }
    val lastName = original?.lastName?.takeIf { it.isNotEmpty() }
    val emailAddress = original?.emailAddress?.takeIf { it.isNotEmpty() }
    val phoneNumber = original?.phoneNumber?.takeIf { it.isNotEmpty() }
    val role = original?.role ?: MatchConfirmationRecipient.Role.OPPONENT_COACH
    return EditableMatchConfirmationRecipient(
        isNewEntity = isNew,
        firstName = firstName,
        lastName = lastName,
        emailAddress = emailAddress,
        phoneNumber = phoneNumber,
        role = role,
    )
}
