/*
 * Renders one custom field as a reorderable row that shows the field's name and reports taps on
 * that row through the click callback.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import sh.calvin.reorderable.ReorderableCollectionItemScope

@Composable
private fun customFieldReorderItem(
    reorderableState: ReorderableCollectionItemScope,
    reordering: Boolean,
    customField: CustomMemberFieldDef,
    hapticFeedback: HapticFeedback,
    onCustomFieldClicked: (CustomMemberFieldDef) -> Unit
) {
    ReorderableMemberFieldItem(
        reorderableState,
        customField.name,
        reordering,
        hapticFeedback
    ) {
        // The trailing lambda captures this row's field, so the callback learns exactly which
        // field was tapped.
        onCustomFieldClicked(customField)
    }
}
