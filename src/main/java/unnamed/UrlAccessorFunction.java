/*
 * Defers a call on a stored ktor Url as a no-argument function. The variant picks one of five
 * static Url routines, and any value outside 0 to 3 reaches e.
 */
package unnamed;

import io.ktor.http.Url;

import kotlin.jvm.functions.Function0;

public final class UrlAccessorFunction implements Function0 {
  public final Url url;
  public final int variant;

  public UrlAccessorFunction(Url url, int variant) {
    this.variant = variant;
    this.url = url;
  }

  @Override
  public final Object invoke() {
    switch(variant) {
      case 0:
        return Url.a(this.url);
      case 1:
        return Url.c(this.url);
      case 2:
        return Url.d(this.url);
      case 3:
        return Url.b(this.url);
      default:
        return Url.e(this.url);
    }
  }
}
