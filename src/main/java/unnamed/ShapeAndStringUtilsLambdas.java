package unnamed;

import kotlinx.io.Buffer;
import kotlinx.io.Segment;

/**
 * The merged members of ShapeAndStringUtils that call library or app members under names no published library or
 * app class has; nothing references them. ShapeAndStringUtils keeps the members the app calls.
 */
public final class ShapeAndStringUtilsLambdas {
    // writeBackData(arr, divisor); limit += i; return the buffer's size
    public static long writeSegmentData(Segment segment, byte[] arr, int divisor, int i, Buffer what) {
        segment.writeBackData(arr, divisor);
        // The limit is raised by i only after writeBackData. The returned size comes from what and
        // is not changed here.
        segment.setLimit(segment.getLimit() + i);
        return what.getSizeMut();
    }
}
