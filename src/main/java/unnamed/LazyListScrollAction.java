/*
 * Pairs a LazyListState with a CoroutineScope as a no-argument function that calls a date-picker
 * helper with both. Kinds 0 and 1 return the DatePickerKt result directly. Kind 2 and any other
 * value call DateRangePickerKt helpers whose boolean result is boxed on return.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LazyListScrollAction implements Function0 {
    public final int kind;
    public final LazyListState listState;
    public final CoroutineScope scope;

    public LazyListScrollAction(LazyListState lazyListState, CoroutineScope coroutineScope, int kind) {
        this.kind = kind;
        this.listState = lazyListState;
        this.scope = coroutineScope;
    }

    /**
     * Sets the same fields as the other constructor with the parameter order swapped, so either
     * argument order builds an identical object.
     */
    public LazyListScrollAction(CoroutineScope coroutineScope, LazyListState lazyListState, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke() {
        boolean scrolled;
        switch (this.kind) {
            case 0:
                return DatePickerKt.r(this.listState, this.scope);
            case 1:
                return DatePickerKt.B(this.listState, this.scope);
            case 2:
                scrolled = DateRangePickerKt.c(this.listState, this.scope);
                break;
            default:
                scrolled = DateRangePickerKt.h(this.listState, this.scope);
                break;
        }
        return scrolled;
    }
}
