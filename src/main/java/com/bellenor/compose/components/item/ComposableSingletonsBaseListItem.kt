/*
 * Holds three composable lambdas: a share icon, a forward arrow, and a list item that fills its
 * leading and trailing slots with those two and shows fixed text.
 */
package com.bellenor.compose.components.item

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.bellenor.compose.components.ForwardArrow

internal val shareIconLambda: @Composable () -> Unit = {
    Icon(Icons.Default.Share, contentDescription = null)
}

internal val forwardArrowLambda: @Composable () -> Unit = {
    ForwardArrow()
}

/**
 * The slot lambdas are read only when this lambda runs, so the order of these declarations does
 * not change what gets passed.
 */
internal val groupNameItemLambda: @Composable () -> Unit = {
    BaseListItem(
        "Group Name",
        "Group Description",
        leadingContent = shareIconLambda,
        trailingContent = forwardArrowLambda
    )
}
