/*
 * Implements the two-argument failable function by passing both arguments unchanged to a static
 * helper on that interface and returning its result.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiFunction;

public final class ApplyBiFunctionAdapter implements FailableBiFunction {
    @Override // org.apache.commons.lang3.function.FailableBiFunction
    public final Object apply(Object obj, Object obj2) {
        return FailableBiFunction.a(obj, obj2);
    }
}
