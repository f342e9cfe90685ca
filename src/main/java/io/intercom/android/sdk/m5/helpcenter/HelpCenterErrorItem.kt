/*
 * Renders a lazy-list item that shows the help-center error screen for a collection view state,
 * sized to the list's height. The list invokes it with its item scope, a composer and change
 * flags; it records whether the scope changed, skips when the composer allows, and otherwise draws
 * the error screen inside optional trace events.
 */
package io.intercom.android.sdk.m5.helpcenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.helpcenter.collections.CollectionViewState
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * The view state is captured at construction and read only when the item is invoked.
 */
private class HelpCenterErrorItem(private val uiState: CollectionViewState) : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override operator fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Mark whether the item scope changed since the last composition
        if ((dirty and 0xe) == 0) {
            // Example: with changed = 0 and an unchanged scope, dirty becomes 2.
            dirty = dirty or if (composer.changed(itemScope)) 4 else 2
        }
        // With dirty = 2, the masked value is 2 rather than 18, so the item recomposes instead of
        // skipping.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1642019961, dirty, -1,
                "io.intercom.android.sdk.m5.helpcenter.HelpCenterCollectionListScreen.<anonymous>.<anonymous>.<anonymous> (HelpCenterCollectionListScreen.kt:70)"
            )
        }
        // Calling this inside the item scope makes the error content as tall as the list's
        // viewport.
        val modifier = with(itemScope) { Modifier.fillParentMaxHeight() }
        // Precondition: uiState must be the Error variant, or the cast throws ClassCastException.
        HelpCenterErrorScreen((uiState as CollectionViewState.Error).errorState, modifier, composer, 0x0, 0)
        if (isTraceInProgress()) {
            // This runs only while tracing is active, closing the section opened above.
            traceEventEnd()
        }
    }
}
