/*
 * Turns a span function that works on items into the (scope, index) form.
 */
package com.bellenor.compose.screens.groups

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class GridItemSpanLookup(
    private val span: LazyGridItemSpanScope.(item: Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The span function runs with the given scope as its receiver, and index must fall within
     * items.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) = scope.span(items[index])
}
