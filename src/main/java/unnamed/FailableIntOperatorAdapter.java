/*
 * Wraps one of two static int operators on FailableIntUnaryOperator as an instance. Case 0 calls
 * a, and any other index calls d, with the operand passed straight through.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

public final class FailableIntOperatorAdapter implements FailableIntUnaryOperator {
    public final int caseIndex;

    public FailableIntOperatorAdapter(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final int applyAsInt(int operand) {
        switch(this.caseIndex) {
            case 0:
                return FailableIntUnaryOperator.a(operand);
        }
        return FailableIntUnaryOperator.d(operand);
    }
}
