/*
 * Extracts the zone offset from any temporal object through ZoneOffset.from.
 */
package unnamed;

import java.time.ZoneOffset;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class ZoneOffsetQuery implements TemporalQuery {
  @Override
  public Object queryFrom(final TemporalAccessor temporalAccessor) {
      // Throws DateTimeException when the accessor carries no offset.
      return ZoneOffset.from(temporalAccessor);
  }
}
