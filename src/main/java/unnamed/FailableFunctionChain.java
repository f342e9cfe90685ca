/*
 * Forwards a pair of FailableFunction values, plus the argument given to apply, to one of two
 * static FailableFunction helpers chosen by the index, and returns that helper's result.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableFunction;

public final class FailableFunctionChain implements FailableFunction {
    public final int index;
    public final FailableFunction first;
    public final FailableFunction second;

    public FailableFunctionChain(FailableFunction first, FailableFunction second, int n) {
        this.index = n;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object input) {
        FailableFunction first = this.first;
        FailableFunction second = this.second;
        // Only index 0 selects a; every other value selects b.
        switch (this.index) {
            case 0: 
                return FailableFunction.a(first, second, input);
        }
        return FailableFunction.b(first, second, input);
    }
}
