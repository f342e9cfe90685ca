/*
 * Adapts one of four two-argument function types to java.util.function.BiFunction, with selector
 * deciding which helper apply calls with target. Selectors 0 and 1 go through Commons Lang helpers
 * taking failable function types, while 2 and every other value go through kotlinx coroutines
 * future helpers that receive the second argument as a Throwable.
 */
package unnamed;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.future.FutureKt;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiFunction;

public final class FailableBiFunctionAdapter
implements BiFunction {
    // Chooses how the wrapped target is applied.
    public final int selector;
    /**
     * Its type must match the cast in the case for selector; a mismatch throws ClassCastException
     * on the first apply, not at construction.
     */
    public final Object target;

    public FailableBiFunctionAdapter(Object object, int selector) {
        this.selector = selector;
        this.target = object;
    }

    @Override
    public final Object apply(Object object, Object object2) {
        switch (this.selector) {
            case 0: {
                return Failable.s((FailableBiFunction)this.target, object, object2);
            }
            case 1: {
                return Functions.e((Functions.FailableBiFunction)this.target, object, object2);
            }
            // The second argument must be a Throwable or null, since it is cast before the call.
            case 2: {
                return FutureKt.d((Function2Dispatcher)this.target, object, (Throwable)object2);
            }
            // Reached for every selector other than 0, 1 and 2, treating target as a Kotlin
            // Function2.
            default: {
                return FutureKt.e((Function2)this.target, object, (Throwable)object2);
            }
        }
    }
}
