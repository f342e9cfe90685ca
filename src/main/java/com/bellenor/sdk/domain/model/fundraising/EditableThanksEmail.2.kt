package com.bellenor.sdk.domain.model.fundraising

import com.bellenor.sdk.domain.model.EditedField

/**
 * Each changed flag stays true once set: copying an edited field back to its first value does not
 * clear it, because isChanged still reports the earlier edit.
 */
fun EditedThanksEmail.copy(
    headerUrl: String = this.headerUrl,
    groupName: String = this.groupName,
    title: String = this.title,
    message: String = this.message
) = EditableThanksEmail.EditResult(
    headerUrl = EditedField(
        value = headerUrl,
        changed = (this.headerUrl != headerUrl) || isChanged(EditedThanksEmail::headerUrl)
    ),
    groupName = EditedField(
        value = groupName,
        changed = (this.groupName != groupName) || isChanged(EditedThanksEmail::groupName)
    ),
    title = EditedField(
        value = title,
        changed = (this.title != title) || isChanged(EditedThanksEmail::title)
    ),
    message = EditedField(
        value = message,
        changed = (this.message != message) || isChanged(EditedThanksEmail::message)
    )
)
