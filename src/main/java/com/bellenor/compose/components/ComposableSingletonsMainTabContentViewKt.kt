/*
 * Supplies three shared composable lambdas that draw nothing: one for a RowScope slot, one for a
 * ColumnScope slot and one for an unscoped slot.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsMainTabContentViewKt {
    /**
     * The scope receiver is passed on but never used, so the slot has no children.
     */
    internal val emptyRowContent: @Composable RowScope.() -> Unit = { invokeEmptyRowContent(this) }

    internal val emptyColumnContent: @Composable ColumnScope.() -> Unit = { invokeEmptyColumnContent(this) }

    internal val emptyContent: @Composable () -> Unit = { invokeEmptyComposable() }

    @Composable
    private fun invokeEmptyColumnContent(columnScope: androidx.compose.foundation.layout.ColumnScope) {
    }

    @Composable
    private fun invokeEmptyRowContent(rowScope: androidx.compose.foundation.layout.RowScope) {
    }

    @Composable
    private fun invokeEmptyComposable() {
    }
}
