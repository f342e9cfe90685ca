/*
 * Wraps an action and a CatchingHandleImpl as a one-argument function, so the same class can serve
 * as both the success and the failure callback of an operation. Variant 0 passes the argument on
 * uncast; any other variant casts it to Throwable, so a non-Throwable argument there throws
 * ClassCastException.
 */
package unnamed;

import com.bellenor.utils.CatchingHandleImpl;
import com.bellenor.utils.LifecycleOwnerExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CatchingHandleFunction1Dispatcher implements Function1 {
    public final int variant;
    public final Function0 action;
    public final CatchingHandleImpl handle;

    public CatchingHandleFunction1Dispatcher(Function0 action, CatchingHandleImpl handle, int i) {
        this.variant = i;
        this.action = action;
        this.handle = handle;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                return LifecycleOwnerExtKt.handleSuccess(this.action, this.handle, p1);
            default:
                return LifecycleOwnerExtKt.handleFailure(this.action, this.handle, (Throwable) p1);
        }
    }
}
