/*
 * Static helpers with no shared state, most of which append a fixed run of PathBuilder commands so
 * a vector shape can be written as a few calls. Commands without the Relative suffix take absolute
 * coordinates, while those with it take offsets from the current pen point. Each command starts
 * where the previous one ended, so the calling order builds the shape. The build methods start a
 * new builder with moveTo and return it for further appends, and the close methods end the
 * subpath, some of them returning the builder's nodes. A few other helpers compute layout offsets,
 * end a Compose node, write a Parcel map header or build strings.
 */
package unnamed;

import android.os.Parcel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Placeable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public abstract class VectorPathHelper {
    /**
     * Starting from (0,0), appendLineHV(b, 2, 3, 8, 9) draws to (2,3), then to (8,3), then to
     * (8,9).
     */
    public static void appendLineHV(PathBuilder pathBuilder, float x, float y, float x2, float y2) {
        pathBuilder.lineTo(x, y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineTo(y2);
    }

    /**
     * Mixes relative and absolute steps. From (2,3) with dx 4, dy 1, y 10 and dx2 5, the pen moves
     * to (6,4), then (6,10), then (11,10).
     */
    public static void appendRelativeStep(PathBuilder pathBuilder, float dx, float dy, float y, float dx2) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx2);
    }

    /**
     * With x 1, y 1, y2 6 and dx 3, the pen reaches (1,1), then (1,6), then (4,6). None of these
     * points depends on where the pen started.
     */
    public static void appendCornerStep(PathBuilder pathBuilder, float x, float y, float y2, float dx) {
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * The first step is relative, so where it lands depends on the current pen position. The two
     * steps after it are absolute.
     */
    public static void appendMixedStep(PathBuilder pathBuilder, float dx, float x, float y, float y2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineTo(y2);
    }

    /**
     * close() joins the last point back to the start of the current subpath, so the final edge
     * needs no command of its own.
     */
    public static void closeMixedTriangle(PathBuilder pathBuilder, float dx, float y, float x, float y2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.lineTo(x, y2);
        pathBuilder.close();
    }

    /**
     * All three steps are relative. From (0,0) with (2, 1, 3, 4), the pen moves to (2,0), then
     * (3,3), then (3,7).
     */
    public static void appendMixedSegments(PathBuilder pathBuilder, float dx, float dx2, float dy, float dy2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(dx2, dy);
        pathBuilder.verticalLineToRelative(dy2);
    }

    /**
     * The pen ends at (x, y2) before close draws the edge back to the subpath start.
     */
    public static void closeCornerPath(PathBuilder pathBuilder, float x, float y, float y2) {
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
    }

    /**
     * The returned list is taken after close, so it includes the closing node and every earlier
     * command on this builder.
     */
    public static List closeMixedPath(PathBuilder pathBuilder, float dy, float dx, float dy2, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineToRelative(dx, dy2);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * From a moveTo at (0,0), buildPathHL(0, 0, 10, 10, 5) goes to (10,0) and then (10,5). The
     * builder is returned with the subpath still open.
     */
    public static PathBuilder buildPathHL(float x, float y, float x2, float x3, float y2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.lineTo(x3, y2);
        return pathBuilder;
    }

    /**
     * Integer division truncates. Height 40 in space 100 with divisor = 2 gives (100 - 40) / 2 = 30. divisor
     * = 0 throws ArithmeticException, and a child taller than space gives a negative offset.
     */
    public static int centerOffsetY(int space, int divisor, Placeable placeable) {
        return (space - placeable.getHeight()) / divisor;
    }

    /**
     * Both steps are relative, so the second offset is measured from where the first one ended.
     */
    public static void closeTwoLinePath(PathBuilder pathBuilder, float dx, float dy, float dx2, float dy2) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.lineToRelative(dx2, dy2);
        pathBuilder.close();
    }

    /**
     * Starting from the absolute point (x, y), it draws a horizontal run of dx and then closes
     * back to the subpath start.
     */
    public static void closeHorizontalTriangle(PathBuilder pathBuilder, float x, float y, float dx) {
        pathBuilder.lineTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.close();
    }

    /**
     * endNode runs only after content returns normally. If invoke throws, the node is left open.
     */
    public static void invokeAndEndNode(Composer composer, int changed, Function2 content) {
        content.invoke(composer, Integer.valueOf(changed));
        composer.endNode();
    }

    /**
     * Appends value, then first, then second, with no separators.
     */
    public static void appendTriple(long value, String first, String second, StringBuilder sb) {
        sb.append(value);
        sb.append(first);
        sb.append(second);
    }

    /**
     * From (0,0) with dy 2, dx 3, dy2 2 and x 0, the pen moves to (0,2), (3,2), (3,4), then (0,4),
     * and close returns it to the start.
     */
    public static List closeZigzagPath(PathBuilder pathBuilder, float dy, float dx, float dy2, float x) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closeLinePath(PathBuilder pathBuilder, float dx, float dy) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closeVerticalPath(PathBuilder pathBuilder, float y) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Writes i and then the entry count, and returns the iterator so the caller can write each
     * entry after them. The count is taken here, before any entry is written.
     */
    public static Iterator writeMapEntries(Parcel parcel, int i, Map map) {
        parcel.writeInt(i);
        parcel.writeInt(map.size());
        return map.entrySet().iterator();
    }

    /**
     * append(float) uses the float's decimal form, so the prefix "w=" with 2f gives "w=2.0".
     */
    public static String concatWithFloat(String prefix, float value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * With moveTo(1,1), y2 5, dx 4 and y3 2, the path goes to (1,5), then (5,5), then (5,2).
     */
    public static PathBuilder buildPathVHV(float x, float y, float y2, float dx, float y3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y3);
        return pathBuilder;
    }

    /**
     * Both lines are relative to the start point: (1, 1) with dy 3 and dx 2 goes to (1,4) and ends
     * at (3,4).
     */
    public static PathBuilder buildPathVH(float x, float y, float dy, float dx) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        return pathBuilder;
    }

    /**
     * The result is never below minimum, whatever capacity the list size yields.
     */
    public static int mapCapacityAtLeast(List list, int defaultSize, int minimum) {
        // collectionSizeOrDefault returns the list's own size, since every List is a Collection.
        // mapCapacity then scales that size up, so 9 becomes 13, and a minimum of 16 raises it to
        // 16.
        return RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, defaultSize)), minimum);
    }

    /**
     * Same rule as centerOffsetY, using width. Width 30 in 90 with divisor = 2 gives 30.
     */
    public static int centerOffsetX(int space, int divisor, Placeable placeable) {
        return (space - placeable.getWidth()) / divisor;
    }

    /**
     * Multiplies before dividing to keep precision: (7 * 3) / 2 + 1 = 11, not 7 / 2 * 3 + 1 = 10.
     * value * multiplier can overflow int, and divisor = 0 throws.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return ((value * multiplier) / divisor) + offset;
    }

    /**
     * Every step is absolute, so the shape does not depend on the pen position before the call.
     */
    public static void appendLineAndVerticalStep(PathBuilder pathBuilder, float x, float y, float y2, float x2) {
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineTo(x2);
    }

    /**
     * Only the final horizontal line is absolute, so the end x is fixed while the end y depends on
     * the starting pen position.
     */
    public static void appendVerticalStepReversed(PathBuilder pathBuilder, float dy, float dx, float dy2, float x) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineTo(x);
    }

    /**
     * The first step fixes only y and keeps the pen's x. The remaining moves are relative to the
     * point it reaches.
     */
    public static void appendVerticalZigzag(PathBuilder pathBuilder, float y, float dx, float dy, float dx2) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx2);
    }

    /**
     * The same pattern as appendVerticalZigzag with the axes swapped: an absolute x comes first,
     * then three relative steps.
     */
    public static void appendHorizontalZigzag(PathBuilder pathBuilder, float x, float dy, float dx, float dy2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy2);
    }
}
