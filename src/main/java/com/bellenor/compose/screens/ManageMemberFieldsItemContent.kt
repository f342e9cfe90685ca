/*
 * Renders one custom member field row of a lazy list by index. When there is more than one custom
 * field, the row is wrapped in a reorderable item keyed by field id. Otherwise it is shown as a
 * plain clickable row.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

class ManageMemberFieldsItemContent(
  private val items: List<CustomMemberFieldDef>,
  private val mutableCustomFields: SnapshotStateList<CustomMemberFieldDef>,
  private val reorderableLazyListState: ReorderableLazyListState,
  private val onCustomFieldClicked: (CustomMemberFieldDef) -> Unit,
  private val hapticFeedback: HapticFeedback,
) : @Composable LazyItemScope.(index: Int) -> Unit {
  @Composable
  override fun invoke(
    lazyItemScope: LazyItemScope,
    index: Int,
  ) {
    // Throws if index is outside items.
    val customFieldDef = items[index]
    // Reordering is only offered when there is more than one custom field.
    if (mutableCustomFields.size > 1) {
      // Keyed by the field id so the reorder state can identify this row.
      lazyItemScope.ReorderableItem(
        reorderableLazyListState,
        key = customFieldDef.id,
        content = ManageMemberFieldsCustomFieldContent(customFieldDef, hapticFeedback, onCustomFieldClicked),
      )
    } else {
      MemberFieldItem(
        title = customFieldDef.name,
        onClick =
          remember(onCustomFieldClicked, customFieldDef) {
            // remember keeps the same click action across recompositions until the callback or
            // field changes.
            CustomFieldClickAction(onCustomFieldClicked, customFieldDef)
          },
      )
    }
  }
}
