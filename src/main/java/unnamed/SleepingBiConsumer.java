/*
 * A two-argument failable consumer: kind 0 forwards both arguments to a static helper on
 * FailableBiConsumer, and any other kind sleeps the current thread for the given milliseconds plus
 * nanoseconds.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiConsumer;

public final class SleepingBiConsumer implements FailableBiConsumer {
    public final int kind;

    public SleepingBiConsumer(int i) {
        this.kind = i;
    }

    @Override // org.apache.commons.lang3.function.FailableBiConsumer
    public final void accept(Object obj, Object obj2) {
        try {
            switch (this.kind) {
                case 0:
                    FailableBiConsumer.b(obj, obj2);
                    return;
                default:
                    // The first argument must be a Long of milliseconds and the second an Integer
                    // of nanoseconds. Thread.sleep throws IllegalArgumentException for negative
                    // millis or for nanos outside 0 to 999999, and a null argument throws
                    // NullPointerException on unboxing.
                    Thread.sleep(((Long) obj).longValue(), ((Integer) obj2).intValue());
                    return;
            }
        } catch (Throwable thrown) {
            // Every throwable, including the InterruptedException from sleep, is rethrown
            // unchanged, even though this accept declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so this throws the original object. The
        // RuntimeException return type exists only so that callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
