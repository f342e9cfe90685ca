/*
 * Binds one group invite to an optional callback as a no-argument click handler.
 */
package com.bellenor.compose.screens.groups

import com.bellenor.sdk.domain.model.group.GroupInvite

internal class GroupInviteClick(
    private val onGroupInviteClicked: ((GroupInvite) -> Unit)?,
    private val item: GroupInvite,
) : () -> Unit {
    override fun invoke() {
        // A null callback makes this a no-op.
        onGroupInviteClicked?.invoke(item)
    }
}
