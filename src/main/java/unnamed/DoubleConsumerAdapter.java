/*
 * Implements FailableDoubleConsumer by passing each accepted double straight to the static
 * FailableDoubleConsumer.a, keeping no state of its own.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoubleConsumer;

public final class DoubleConsumerAdapter implements FailableDoubleConsumer {
    @Override // org.apache.commons.lang3.function.FailableDoubleConsumer
    public final void accept(double d) {
        FailableDoubleConsumer.a(d);
    }
}
