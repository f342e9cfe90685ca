/*
 * Draws one row of the subgroup admin list. It takes the membership at the given index and marks
 * it checked when its id is in the shared snapshot set. It then gives AdminItem a toggle that adds
 * or removes that id in the same set.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateSet
import com.bellenor.sdk.domain.model.group.Membership

/**
 * Lazy list row showing an admin candidate with its selection state.
 */
internal class SubgroupAdminItem(
    private val items: List<Membership>,
    private val selectedMembershipIds: SnapshotStateSet<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val admin = items[index]
        // This reads the snapshot set during composition, so the row recomposes when the set
        // changes.
        val checked = selectedMembershipIds.contains(admin.id)
        // Keyed on admin, so the row keeps one callback across recompositions and gets a new one
        // when it shows a different membership.
        val onCheckedChange = remember(admin) {
            CreateSubgroupAdminSelection(
                selectedMembershipIds = selectedMembershipIds,
                admin = admin,
            )
        }
        AdminItem(
            membership = admin,
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
    }
}
