/*
 * Implements FailableIntConsumer by handing each int to the interface's static b method, keeping
 * no state of its own.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntConsumer;

public final class IntConsumerAdapter implements FailableIntConsumer {
    @Override // org.apache.commons.lang3.function.FailableIntConsumer
    public final void accept(int value) {
        FailableIntConsumer.b(value);
    }
}
