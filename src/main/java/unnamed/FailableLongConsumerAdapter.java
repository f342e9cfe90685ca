/*
 * Implements FailableLongConsumer by passing each long to the static FailableLongConsumer.b.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongConsumer;

public final class FailableLongConsumerAdapter implements FailableLongConsumer {
    @Override
    public final void accept(long j) {
        FailableLongConsumer.b(j);
    }
}
