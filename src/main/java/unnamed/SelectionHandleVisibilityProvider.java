/*
 * Holds off a query on an OffsetProvider until invoke() runs, so the call is made again on each
 * invoke() rather than once at construction. Selector 0 calls AndroidSelectionHandles_androidKt.i,
 * and any other value calls a, both with the stored provider.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;

import kotlin.jvm.functions.Function0;

public final class SelectionHandleVisibilityProvider implements Function0 {
    // Chooses which handle check invoke() runs.
    public final int selector;
    public final OffsetProvider provider;

    public SelectionHandleVisibilityProvider(OffsetProvider provider, int selector) {
        this.selector = selector;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: {
                return AndroidSelectionHandles_androidKt.i(provider);
            }
            default: {
                return AndroidSelectionHandles_androidKt.a(provider);
            }
        }
    }
}
