/*
 * Renders one selectable group row of a lazy list. The group at the given index goes to
 * CcCheckableGroupItem, checked when its id is in firstSectionSelectedIds, together with a
 * remembered CcGroupSelectionHandler built from the same inputs.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.bellenor.compose.screens.coachcorner.view.CcCheckableGroupItem
import com.bellenor.sdk.domain.model.coachescorner.CcGroup

private class CcGroupItemContent(
    private val items: List<CcGroup>,
    private val firstSectionSelectedIds: Set<String>,
    private val type: CcOnboardingType,
    private val otherGroupSelectedIdsChanged: State<Set<String>>,
    private val myGroupSelectedIdsChanged: State<Set<String>>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        val group = items[index]
        // Checked state example: with firstSectionSelectedIds = {a, b}, a group with id a renders
        // checked and one with id c does not.
        CcCheckableGroupItem(
            group.name,
            group.imageUrl,
            group.id,
            group.id in firstSectionSelectedIds,
            remember(
                firstSectionSelectedIds,
                group,
                type,
                otherGroupSelectedIdsChanged,
                myGroupSelectedIdsChanged
            ) {
                // This is rebuilt only when one of the five remember keys changes, so
                // recompositions with equal inputs reuse the same handler.
                CcGroupSelectionHandler(
                    firstSectionSelectedIds,
                    group,
                    type,
                    otherGroupSelectedIdsChanged,
                    myGroupSelectedIdsChanged
                )
            }
        )
    }
}
