/*
 * Function1 that takes a List argument and forwards it, together with a captured
 * LazyLayoutCacheWindow, to a companion-level helper of either LazyGridState or LazyListState,
 * returning that helper's result.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyCacheWindowListAction implements Function1 {
    public final int variant;
    public final LazyLayoutCacheWindow cacheWindow;

    public LazyCacheWindowListAction(LazyLayoutCacheWindow lazyLayoutCacheWindow, int variant) {
        this.variant = variant;
        this.cacheWindow = lazyLayoutCacheWindow;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 selects the grid helper and any other value the list helper. The argument is
        // cast to List, so a non-List input throws ClassCastException.
        switch (this.variant) {
            case 0:
                return ((LazyGridState.Companion) null).d(this.cacheWindow, (List) obj);
            default:
                return ((LazyListState.Companion) null).b(this.cacheWindow, (List) obj);
        }
    }
}
