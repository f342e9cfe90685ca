/*
 * Holds two failable double operators and, on each call, passes both of them with the input to
 * FailableDoubleUnaryOperator.a or .d, according to kind.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

public final class FailableDoubleOperatorPair implements FailableDoubleUnaryOperator {

    public final int kind;
    public final FailableDoubleUnaryOperator first;
    public final FailableDoubleUnaryOperator second;

    public FailableDoubleOperatorPair(FailableDoubleUnaryOperator first, FailableDoubleUnaryOperator second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final double applyAsDouble(double d) {
        // Kind 0 selects a; every other value, not only 1, selects d.
        switch (this.kind) {
            case 0:
                return FailableDoubleUnaryOperator.a(this.first, this.second, d);
            default:
                return FailableDoubleUnaryOperator.d(this.first, this.second, d);
        }
    }
}
