/*
 * Wraps a LazyListState in a Function0. On each call it computes an int from that state through
 * one of two static methods chosen by kind, and returns it boxed.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerKt;

import kotlin.jvm.functions.Function0;

public final class LazyListIndexFunction implements Function0 {
    public final int kind;
    public final LazyListState state;

    public LazyListIndexFunction(LazyListState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int result;
        switch (this.kind) {
            case 0:
                result = DatePickerKt.f(this.state);
                break;
            // Any kind other than 0, such as 1 or -1, takes this branch.
            default:
                result = LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1.a(this.state);
                break;
        }
        return result;
    }
}
