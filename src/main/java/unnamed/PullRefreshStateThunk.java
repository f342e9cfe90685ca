/*
 * Reads a float from a stored PullRefreshState on each invoke and returns it boxed as a Float.
 * Selector 0 takes the value from PullRefreshIndicatorKt.b and any other selector takes it from
 * PullRefreshState.a.
 */
package unnamed;

import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;

import kotlin.jvm.functions.Function0;

public final class PullRefreshStateThunk implements Function0 {
    public final int $className;
    public final PullRefreshState state;

    public PullRefreshStateThunk(PullRefreshState pullRefreshState, int i) {
        this.$className = i;
        this.state = pullRefreshState;
    }

    @Override
    public final Object invoke() {
        int i = this.$className;
        PullRefreshState pullRefreshState = this.state;
        Object result;

        if (i != 0) {
            // Boxing is needed because Function0 returns Object; callers must unbox the result to
            // get a float.
            result = Float.valueOf(PullRefreshState.a(pullRefreshState));

        } else {
            result = Float.valueOf(PullRefreshIndicatorKt.b(pullRefreshState));
        }

        return result;
    }
}
