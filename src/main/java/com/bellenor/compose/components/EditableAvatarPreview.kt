/*
 * Shows EditableAvatarView twice in one row so its empty state and its loaded state can be
 * compared. Both views are fixed 100 dp squares, and one is given no avatar while the other is
 * given an image URL.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun EditableAvatarPreview() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null avatar gives the empty state; the no-op callbacks keep the preview inert.
        EditableAvatarView(
            modifier = Modifier.size(100.dp),
            avatar = null,
            onAvatarChanged = {},
            onAvatarClick = {},
        )
        // Size and callbacks match the first view, so the avatar value is the only difference
        // between the two.
        EditableAvatarView(
            modifier = Modifier.size(100.dp),
            avatar = "https://cdn.britannica.com/16/234216-050-C66F8665/beagle-hound-dog.jpg",
            onAvatarChanged = {},
            onAvatarClick = {},
        )
    }
}
