/*
 * Holds no state but the kind, which applyAsLong reads on every call. The long argument goes
 * straight to the chosen static method, and that method's result is returned.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

// kind 0 = FailableLongUnaryOperator.b(long)
// other kinds = FailableLongUnaryOperator.d(long)
public final class LongUnaryDispatch implements FailableLongUnaryOperator {
    public final int kind;

    public LongUnaryDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(long arg) {
        switch (kind) {
            case 0:
                return FailableLongUnaryOperator.b(arg);
            default:
                return FailableLongUnaryOperator.d(arg);
        }
    }
}
