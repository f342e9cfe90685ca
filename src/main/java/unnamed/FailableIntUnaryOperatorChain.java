/*
 * Joins two FailableIntUnaryOperator instances into one by delegating applyAsInt to a static
 * helper picked by kind: FailableIntUnaryOperator.b for kind 0 and FailableIntUnaryOperator.c for
 * any other kind.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

public final class FailableIntUnaryOperatorChain implements FailableIntUnaryOperator {
    public final int kind;
    public final FailableIntUnaryOperator after;
    public final FailableIntUnaryOperator before;

    public FailableIntUnaryOperatorChain(FailableIntUnaryOperator failableIntUnaryOperator, FailableIntUnaryOperator failableIntUnaryOperator2, int kind) {
        this.kind = kind;
        // The first constructor argument is stored as before and the second as after, and both
        // helpers receive them in that order, followed by the input int.
        this.before = failableIntUnaryOperator;
        this.after = failableIntUnaryOperator2;
    }

    @Override // org.apache.commons.lang3.function.FailableIntUnaryOperator
    public final int applyAsInt(int i) {
        switch (this.kind) {
            case 0:
                return FailableIntUnaryOperator.b(this.before, this.after, i);
            default:
                return FailableIntUnaryOperator.c(this.before, this.after, i);
        }
    }
}
