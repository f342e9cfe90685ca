/*
 * Evaluates one of four boolean pager conditions on demand. Each call passes the stored PagerState
 * and CoroutineScope to a PagerKt helper and boxes the result. Because the check reruns on each
 * invoke, the answer follows the pager's current state rather than its state at construction.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class DelegatingPagerConditionFunction0 implements Function0 {
    /**
     * Control 0 selects PagerKt.b, 1 selects e, 2 selects d, and any other value selects g.
     */
    public final int control;
    public final PagerState pagerState;
    public final CoroutineScope coroutineScope;

    public DelegatingPagerConditionFunction0(CoroutineScope coroutineScope, PagerState pagerState, int control) {
        this.control = control;
        this.pagerState = pagerState;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        int control = this.control;
        PagerState pagerState = this.pagerState;
        CoroutineScope coroutineScope = this.coroutineScope;
        switch (control) {
            case 0:
                // Boolean.valueOf returns the shared TRUE or FALSE instance, so no new object is
                // allocated per call.
                return Boolean.valueOf(PagerKt.b(pagerState, coroutineScope));
            case 1:
                return Boolean.valueOf(PagerKt.e(pagerState, coroutineScope));
            case 2:
                return Boolean.valueOf(PagerKt.d(pagerState, coroutineScope));
            default:
                return Boolean.valueOf(PagerKt.g(pagerState, coroutineScope));
        }
    }
}
