/*
 * Applies a drag move from the reorderable list to the custom field state and marks the new order
 * as unsaved.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef

private suspend fun moveCustomField(
    visibleMemberFields: List<Pair<CoreMemberFieldDef.Type, String>>,
    mutableCustomFields: SnapshotStateList<CustomMemberFieldDef>,
    hapticFeedback: HapticFeedback,
    needsSave: MutableState<Boolean>,
    from: LazyListItemInfo,
    to: LazyListItemInfo
) {
    // Lazy list index of the first custom field row
    val offset = visibleMemberFields.size + 2
    // removeAt runs first, so the target index refers to the shortened list; with 3 visible fields
    // the offset is 5, and moving row 6 to row 8 moves field 1 to index 3.
    mutableCustomFields.add(to.index - offset, mutableCustomFields.removeAt(from.index - offset))
    hapticFeedback.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
    // The flag lets persistCustomFieldOrder report the order once dragging stops.
    needsSave.value = true
}
