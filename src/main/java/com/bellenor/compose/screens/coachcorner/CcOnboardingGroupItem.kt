/*
 * Renders one checkable group row in a lazy list, picking the group from items by index. The row
 * is checked when the group's id is in secondSectionSelectedIds. Its change handler is a
 * CcGroupCheckedChange built from that set, the group, the onboarding type and both selection
 * State holders, then passed to CcCheckableGroupItem.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.bellenor.compose.screens.coachcorner.view.CcCheckableGroupItem
import com.bellenor.sdk.domain.model.coachescorner.CcGroup

class CcOnboardingGroupItem(
    val items: List<CcGroup>,
    private val secondSectionSelectedIds: Set<String>,
    private val type: CcOnboardingType,
    private val myGroupSelectedIdsChanged: State<Set<String>>,
    private val otherGroupSelectedIdsChanged: State<Set<String>>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or this throws IndexOutOfBoundsException.
        val group = items[index]
        with(group) {
            // Computed on every call without remember, so it always matches the current set.
            val checked = secondSectionSelectedIds.contains(group.id)
            // The check handler is kept across recompositions until one of its inputs changes
            val onCheckedChange = remember(
                secondSectionSelectedIds,
                group,
                type,
                myGroupSelectedIdsChanged,
                otherGroupSelectedIdsChanged,
            ) {
                CcGroupCheckedChange(secondSectionSelectedIds, group, type, myGroupSelectedIdsChanged, otherGroupSelectedIdsChanged)
            }
            // name, imageUrl and id resolve against group through the enclosing with block.
            CcCheckableGroupItem(
                name = name,
                imageUrl = imageUrl,
                id = id,
                isChecked = checked,
                onCheckedChange = onCheckedChange,
            )
        }
    }
}
