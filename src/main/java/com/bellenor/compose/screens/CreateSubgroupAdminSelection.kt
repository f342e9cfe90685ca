package com.bellenor.compose.screens

import androidx.compose.runtime.snapshots.SnapshotStateSet
import com.bellenor.sdk.domain.model.group.Membership

/**
 * Adds the admin's membership id to the selection when checked, removes it otherwise.
 */
internal class CreateSubgroupAdminSelection(
    private val selectedMembershipIds: SnapshotStateSet<String>,
    private val admin: Membership,
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        // Set add and remove are idempotent, so repeated checks or unchecks keep at most one
        // entry.
        if (selected) selectedMembershipIds.add(admin.id) else selectedMembershipIds.remove(admin.id)
    }
}
