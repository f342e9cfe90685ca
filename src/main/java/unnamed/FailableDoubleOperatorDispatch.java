/*
 * Adapts one of two static functions on FailableDoubleUnaryOperator to an instance of that
 * interface: selector 0 uses one and any other value uses the other, with the input double passed
 * straight through.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

public final class FailableDoubleOperatorDispatch implements FailableDoubleUnaryOperator {
    public final int selector;

    public FailableDoubleOperatorDispatch(int i) {
        this.selector = i;
    }

    @Override // org.apache.commons.lang3.function.FailableDoubleUnaryOperator
    public final double applyAsDouble(double d) {
        switch (this.selector) {
            case 0:
                return FailableDoubleUnaryOperator.b(d);
            default:
                return FailableDoubleUnaryOperator.c(d);
        }
    }
}
