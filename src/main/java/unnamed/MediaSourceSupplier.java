/*
 * Adapts one of two static media source factory methods into a Guava Supplier, capturing a
 * Supplier and a Media3 Consumer at construction. Mode 0 calls ProgressiveMediaSource.Factory.b
 * and every other mode calls SingleSampleMediaSource.Factory.a, each with both captured values.
 * Every get() repeats the call rather than returning an earlier result.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;

import com.google.common.base.Supplier;

public final class MediaSourceSupplier implements Supplier {
  public final int mode;
  public final Consumer consumer;
  public final Supplier supplier;

  public MediaSourceSupplier(Supplier supplier, Consumer consumer, int mode) {
    this.mode = mode;
    this.supplier = supplier;
    this.consumer = consumer;
  }

  @Override // com.google.common.base.Supplier
  public final Object get() {
    int mode = this.mode;
    Supplier supplier = this.supplier;
    Consumer consumer = this.consumer;
    switch (mode) {
      case 0:
        return ProgressiveMediaSource.Factory.b(supplier, consumer);
      default:
        return SingleSampleMediaSource.Factory.a(supplier, consumer);
    }
  }
}
