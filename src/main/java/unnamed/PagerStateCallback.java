/*
 * One-argument callback tied to a PagerState that passes it, with the invoke argument, to one of
 * two static PagerState methods.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function1;

public final class PagerStateCallback implements Function1 {
    public final PagerState pagerState;
    public final int kind;

    public PagerStateCallback(PagerState pagerState, int n) {
        this.kind = n;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 casts the argument to Float and calls b. Any other kind casts it to
        // NestedPrefetchScope and calls d.
        switch (this.kind) {
            default: {
                return PagerState.d(this.pagerState, (NestedPrefetchScope)object);
            }
            case 0: 
        }
        return PagerState.b(this.pagerState, (Float)object);
    }
}
