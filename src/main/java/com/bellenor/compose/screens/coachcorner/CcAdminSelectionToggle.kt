/*
 * A toggle callback that adds the admin's id to the selection when checked and removes it when
 * unchecked, storing a new set each time.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.runtime.MutableState

import com.bellenor.sdk.domain.model.coachescorner.CcAdmin

private class CcAdminSelectionToggle(
    private val admin: CcAdmin,
    private val selectedIds: MutableState<Set<String>>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        selectedIds.value = if (checked) selectedIds.value + admin.id else selectedIds.value - admin.id
    }
}
