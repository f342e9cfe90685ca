/*
 * Creates lazy layout state on demand from a stored cache window, initial index and scroll offset,
 * building list state for a non-zero kind and grid state for kind 0.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import kotlin.jvm.functions.Function0;

public final class LazyStateProvider implements Function0 {
    public final LazyLayoutCacheWindow cacheWindow;
    public final int initialIndex;
    public final int initialScrollOffset;
    public final int kind;

    public LazyStateProvider(LazyLayoutCacheWindow cacheWindow, int initialIndex, int initialScrollOffset, int kind) {
        this.kind = kind;
        this.cacheWindow = cacheWindow;
        this.initialIndex = initialIndex;
        this.initialScrollOffset = initialScrollOffset;
    }

    @Override
    public final Object invoke() {
        // Both factories receive the three stored values in the same order, so changing kind
        // changes only which kind of state is produced.
        return kind != 0
                ? LazyListStateKt.b(cacheWindow, initialIndex, initialScrollOffset)
                : LazyGridStateKt.a(cacheWindow, initialIndex, initialScrollOffset);
    }
}
