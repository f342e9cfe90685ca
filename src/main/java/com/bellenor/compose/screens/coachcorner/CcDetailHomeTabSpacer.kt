/*
 * Adds fixed empty space as its own lazy list item.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The 80.dp height does not depend on content or screen size, so it adds the same gap wherever the
 * list places it.
 */
val CcDetailHomeTabSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(80.dp))
}
