/*
 * Draws one admin row in a lazy list from items[index]. It builds the group-name subtitle, the
 * avatar, and the enabled and checked flags, and adds or removes the admin's id in selectedIds
 * when the row is toggled.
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

private class CcAdminItemContent(
    private val items: List<*>,
    private val disabledIds: Set<String>?,
    private val selectedIds: MutableState<Set<String>>,
    private val adminGroupNames: State<Map<String, List<String>>>,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // This throws if the item at this index is not a CcAdmin or the index is out of range.
        val admin = items[index] as CcAdmin
        val name = admin.name
        val groupNames: List<String>? = adminGroupNames.value[admin.id]
        // For example, groups ["A", "B"] give "A, B", and an admin with no map entry gets "".
        val s = groupNames?.joinToString() ?: ""
        val imageUrl = admin.imageUrl
        // A null or empty URL falls back to a ProfileId built from the admin id.
        val image: Any = if (imageUrl.isNullOrEmpty()) ProfileId(admin.id) else imageUrl
        // A null disabledIds enables every row.
        val enabled = disabledIds == null || !disabledIds.contains(admin.id)
        val contains = selectedIds.value.contains(admin.id)
        // The plus and minus calls build new sets, so adding an id already present or removing a
        // missing one leaves the contents unchanged.
        val onToggle = remember(selectedIds, admin) {
            { checked: Boolean ->
                selectedIds.value = if (checked) selectedIds.value + admin.id else selectedIds.value - admin.id
            }
        }
        CcCheckablePersonItem(name, image, contains, onToggle, enabled, null, s)
    }
}
