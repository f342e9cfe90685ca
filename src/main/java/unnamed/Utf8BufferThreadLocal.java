/*
 * Gives each thread its own value, created by Utf8Old.a the first time that thread reads it.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

public final class Utf8BufferThreadLocal extends ThreadLocal {
  public final BuilderSupplier source;

  public Utf8BufferThreadLocal(BuilderSupplier source) {
    this.source = source;
  }

  @Override
  public final Object initialValue() {
    // A null source fails here with a NullPointerException, before any value is created.
    source.getClass();
    return Utf8Old.a();
  }
}
