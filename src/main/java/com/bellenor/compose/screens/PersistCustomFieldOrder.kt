/*
 * Reports the reordered custom fields after a drag ends. If a move is pending, it compares field
 * ids against the original order and calls the reorder callback only when they differ.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.util.StartStopCallback
import sh.calvin.reorderable.ReorderableLazyListState

private suspend fun persistCustomFieldOrder(
    reorderableLazyListState: ReorderableLazyListState,
    mutableCustomFields: SnapshotStateList<CustomMemberFieldDef>,
    originalOrder: List<String>,
    needsSave: MutableState<Boolean>,
    onCustomFieldsReordered: State<(List<CustomMemberFieldDef>, StartStopCallback) -> Unit>,
    progressCallback: State<StartStopCallback>
) {
    // Nothing happens while an item is still dragging, so the intermediate moves are not sent one
    // by one.
    if (!reorderableLazyListState.isAnyItemDragging && needsSave.value) {
        // Only report the new order when it differs from the original one
        if (mutableCustomFields.map { it.id } != originalOrder) {
            onCustomFieldsReordered.value(mutableCustomFields, progressCallback.value)
        }
        // The flag is also cleared when the order matches the original, so a field dragged back to
        // its place sends nothing.
        needsSave.value = false
    }
}
