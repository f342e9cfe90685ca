/*
 * Builds an editable thanks email from an existing one, or a blank one.
 */
package com.bellenor.sdk.domain.model.fundraising

/**
 * A null original marks a new entity; any missing field becomes an empty string.
 */
fun EditableThanksEmail(original: Campaign.ThanksEmail? = null): EditableThanksEmail = EditableThanksEmail(
    isNewEntity = original == null,
    headerUrl = original?.headerUrl.orEmpty(),
    groupName = original?.groupName.orEmpty(),
    title = original?.title.orEmpty(),
    message = original?.message.orEmpty(),
)
