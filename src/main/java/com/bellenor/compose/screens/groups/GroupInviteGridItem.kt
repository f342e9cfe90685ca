/*
 * Renders one lazy grid cell as a group invite view, and a click passes that invite to the
 * callback.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bellenor.sdk.domain.model.group.GroupInvite

// Grid item content for a group invite.
class GroupInviteGridItem(
    private val items: List<Any?>,
    private val onGroupInviteClicked: ((GroupInvite) -> Unit)?,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Throws if the item at this index is not a GroupInvite.
        val item = items[index] as GroupInvite
        // The handler is rebuilt only when the callback or the item changes.
        val callback = remember(onGroupInviteClicked, item) { GroupInviteClick(onGroupInviteClicked, item) }
        GroupInviteItemView(item, callback)
    }
}
