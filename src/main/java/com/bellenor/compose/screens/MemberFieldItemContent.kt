/*
 * Draws one built-in member field row in a lazy list from the type and label pair at the given
 * index, and reports that field type on click.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef

@Composable
private fun LazyItemScope.MemberFieldItemContent(
    index: Int,
    items: List<Pair<CoreMemberFieldDef.Type, String>>,
    onDefaultFieldClicked: (CoreMemberFieldDef.Type) -> Unit
) {
    val fieldType = items[index]
    MemberFieldItem(
        title = fieldType.second,
        tag = when (fieldType.first) {
            CoreMemberFieldDef.Type.ADDRESS -> "com.bellenor.bellenor:id/address"
            CoreMemberFieldDef.Type.DOB -> "com.bellenor.bellenor:id/birth_date"
            CoreMemberFieldDef.Type.GUARDIAN -> "com.bellenor.bellenor:id/guardians"
            CoreMemberFieldDef.Type.GENDER -> "com.bellenor.bellenor:id/gender"
            CoreMemberFieldDef.Type.NATIONALITY -> "com.bellenor.bellenor:id/nationality"
            CoreMemberFieldDef.Type.COUNTRY -> "com.bellenor.bellenor:id/country"
        },
        onClick = {
            onDefaultFieldClicked(fieldType.first)
        }
    )
}
