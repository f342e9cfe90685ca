/*
 * Three-argument function that wraps a Function1. Kind decides whether the call goes to a
 * coroutine cancellation helper, a drag-gesture helper or a signup screen helper, and each of them
 * receives the wrapped function first.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreenKt;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class Function3Dispatcher implements Function3 {
    public final int kind;
    public final Function1 function;

    public Function3Dispatcher(Function1 function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override
    public final Object invoke(Object cause, Object value, Object value2) {
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                return CancellableContinuationImpl.a(function1, (Throwable) cause, value, (CoroutineContext) value2);
            case 1:
                return DragGestureDetectorKt.o(function1, (PointerInputChange) cause, (PointerInputChange) value, (Offset) value2);
            default:
                return SignupGroupFlowExtraInfoScreenKt.l(function1, (StartStopCallback) cause, (Composer) value, (Integer) value2);
        }
    }
}
