/*
 * Wraps a PagerState and one of five static functions, picked by kind, as a no-argument function
 * that calls the chosen function again on every invoke.
 */
package unnamed;

import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class PagerStateInvoker implements Function0 {
    public final int kind;
    public final PagerState pagerState;

    public PagerStateInvoker(PagerState pagerState, int kind) {
        this.kind = kind;
        this.pagerState = pagerState;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        PagerState state = this.pagerState;
        // Kinds 0 and 1 go to LazyLayoutPagerKt, and kinds 2 and 3 go to PagerState. Any other
        // value, including negatives, goes to the last PagerState branch.
        switch(kind) {
            case 0: {
                return LazyLayoutPagerKt.b(state);
            }
            case 1: {
                return LazyLayoutPagerKt.a(state);
            }
            case 2: {
                return PagerState.e(state);
            }
            case 3: {
                return PagerState.c(state);
            }
            default: {
                return PagerState.a(state);
            }
        }
    }
}
