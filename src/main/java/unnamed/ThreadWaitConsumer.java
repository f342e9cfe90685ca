/*
 * Lets a timed Object.wait or Thread.join on a stored target be passed around as a two-argument
 * failable consumer of milliseconds and nanoseconds.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiConsumer;

public final class ThreadWaitConsumer implements FailableBiConsumer {
  public final Object target;
  public final int variant;

  public ThreadWaitConsumer(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final void accept(Object millis, Object nanos) throws InterruptedException {
    // For variant 0 the caller must hold target's monitor, as Object.wait requires. Other variants
    // cast target to Thread.
    switch(this.variant) {
      case 0:
        this.target.wait(((Long)millis).longValue(), (int)(nanos));
        break;
      default:
        ((Thread)this.target).join(((Long)millis).longValue(), (int)(nanos));
    }
  }
}
