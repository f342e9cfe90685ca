/*
 * Wraps one of two static FailableFunction calls as a FailableFunction instance with no captured
 * state. $id 0 picks the first call, any other value picks the second, and the argument passes
 * straight through.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableFunction;

public final class FailableFunctionAdapter implements FailableFunction {
    // Selects which wrapped call is run.
    public final int $id;

    public FailableFunctionAdapter(int i) {
        this.$id = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.$id) {
            case 0:
                return FailableFunction.c(obj);
            default:
                return FailableFunction.d(obj);
        }
    }
}
