/*
 * Defers a call into the lazy grid or lazy list state helpers until invoked, for use as a
 * no-argument factory. The index and offset pass straight through; the untyped strategy field is
 * cast to a grid prefetch strategy for variant 0 and to a list prefetch strategy otherwise, so a
 * mismatched strategy fails with ClassCastException only at invoke time.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

import kotlin.jvm.functions.Function0;

public final class PrefetchStateFunction0Dispatcher implements Function0 {
    public final int variant;
    public final int index;
    public final int offset;
    public final Object prefetchStrategy;

    /**
     * The variant is the third parameter, between offset and strategy, so the two leading ints
     * must not be confused with it.
     */
    public PrefetchStateFunction0Dispatcher(int index, int offset, int i, Object prefetchStrategy) {
        this.variant = i;
        this.index = index;
        this.offset = offset;
        this.prefetchStrategy = prefetchStrategy;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LazyGridStateKt.c(this.index, this.offset, (LazyGridPrefetchStrategy) this.prefetchStrategy);
            default:
                return LazyListStateKt.c(this.index, this.offset, (LazyListPrefetchStrategy) this.prefetchStrategy);
        }
    }
}
