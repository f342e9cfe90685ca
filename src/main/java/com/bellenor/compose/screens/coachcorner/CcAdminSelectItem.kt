/*
 * Renders one admin from a lazy list as a checkable person row, bound to a shared mutable set of
 * selected ids. Reading that set sets the row's checked state, and toggling writes a new set back
 * so the row recomposes.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.bellenor.app.coil.ProfileId
import com.bellenor.compose.screens.coachcorner.view.CcCheckablePersonItem
import com.bellenor.sdk.domain.model.coachescorner.CcAdmin

private class CcAdminSelectItem(
    private val items: List<CcAdmin>,
    private val disabledIds: Set<String>?,
    private val selectedIdsState: MutableState<Set<String>>,
    private val adminGroupNamesState: State<Map<String, List<String>>>,
) {
    @Composable
    @Suppress("NestedContentEmitters")
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Index must be within items, or this throws.
        val admin = items[index]
        // The checkbox is shown when disabledIds is null or lacks this id; trailing text joins the
        // admin's group names with ", ", or is empty when the map has no entry for the id.
        CcCheckablePersonItem(
            text = admin.name,
            imageModel =
                if (admin.imageUrl.isNullOrEmpty()) {
                    ProfileId(admin.id)
                } else {
                    admin.imageUrl
                },
            checked = admin.id in selectedIdsState.value,
            onToggle =
                remember(selectedIdsState, admin) {
                    { checked: Boolean ->
                        selectedIdsState.value =
                            if (checked) {
                                // Set plus and minus return new sets, so the assignment replaces
                                // the state value; re-adding a present id leaves an equal set.
                                selectedIdsState.value + admin.id
                            } else {
                                selectedIdsState.value - admin.id
                            }
                    }
                },
            showCheckbox = disabledIds?.contains(admin.id) != true,
            trailingText = adminGroupNamesState.value[admin.id]?.joinToString().orEmpty(),
        )
    }
}
