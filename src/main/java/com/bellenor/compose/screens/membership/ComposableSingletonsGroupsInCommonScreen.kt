/*
 * Holds a shared lazy-list item lambda that adds a fixed 16 dp vertical gap wherever it is used as
 * an item.
 */
package com.bellenor.compose.screens.membership

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
}
