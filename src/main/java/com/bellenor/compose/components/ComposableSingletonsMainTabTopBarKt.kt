/*
 * Keeps an empty row-scoped lambda and a lambda that draws MainTabTopBar with a fixed title, a
 * null content description and a main action that does nothing.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsMainTabTopBarKt {
    internal val emptyRowContent: @Composable RowScope.() -> Unit = { invokeEmptyRowContent(this) }

    internal val topBarPreview: @Composable () -> Unit = { invokeTopBarPreview() }

    private fun emptyAction() {
    }

    @Composable
    private fun invokeEmptyRowContent(rowScope: androidx.compose.foundation.layout.RowScope) {
    }

    @Composable
    private fun invokeTopBarPreview() {
        // onMainAction is set to a handler that returns at once.
        MainTabTopBar(
            title = "Title",
            mainActionContentDesc = null,
            onMainAction = ::emptyAction,
        )
    }

}
