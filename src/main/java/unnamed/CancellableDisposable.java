/*
 * Implements DisposableHandle: dispose() picks one of two static calls by id and hands it the two
 * objects stored at construction, cast to the types that call expects.
 */
package unnamed;

import androidx.datastore.core.MulticastFileObserver;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class CancellableDisposable implements DisposableHandle {
    public final int id;
    public final Object input1;
    public final Object input2;

    public CancellableDisposable(Object input1, Object input2, int id) {
        this.id = id;
        this.input1 = input1;
        this.input2 = input2;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        switch (this.id) {
            case 0:
                HandlerContext.b((HandlerContext) this.input1, (Runnable) this.input2);
                break;
            default:
                // Any id other than 0, negatives included, lands here, so input1 must be a String
                // and input2 a Function1, or the casts throw ClassCastException.
                MulticastFileObserver.Companion.a((String) this.input1, (Function1) this.input2);
                break;
        }
    }
}
