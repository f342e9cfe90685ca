/*
 * Binds one custom field to a click callback as a no-argument function that passes that field when
 * called.
 */
package com.bellenor.compose.screens

import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef

private class CustomFieldClickAction(
    val onCustomFieldClicked: (CustomMemberFieldDef) -> Unit,
    val customField: CustomMemberFieldDef
) : Function0<Unit> {
    override fun invoke() {
        onCustomFieldClicked(customField)
    }
}
