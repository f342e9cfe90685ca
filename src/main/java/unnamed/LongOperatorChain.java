/*
 * Combines two FailableLongUnaryOperator instances into one. It forwards the input value, with
 * both operators, to one of two static methods of that interface, chosen by a mode fixed at
 * construction.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

public final class LongOperatorChain implements FailableLongUnaryOperator {
    public final int mode;
    public final FailableLongUnaryOperator first;
    public final FailableLongUnaryOperator second;

    public LongOperatorChain(FailableLongUnaryOperator first, FailableLongUnaryOperator second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final long applyAsLong(long l) {
        // Mode 0 calls c and any other value calls a. Both receive the operators in the same
        // order: first, then second.
        switch (this.mode) {
            case 0: {
                return FailableLongUnaryOperator.c(this.first, this.second, l);
            }
        }
        return FailableLongUnaryOperator.a(this.first, this.second, l);
    }
}
