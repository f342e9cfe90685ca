/*
 * Groups unrelated static helpers. Most of them append straight-line segments to a Compose
 * PathBuilder, mixing absolute and relative commands; the others concatenate strings, build
 * intents, check for null or write to a Parcel. The path helpers change the builder passed in, and
 * some return its node list after closing, so the order of calls on one builder defines the shape.
 * None of them keeps state between calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import androidx.compose.runtime.snapshots.SnapshotStateMapKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.fragment.app.Fragment;

import io.intercom.android.sdk.Injector;

import java.util.ArrayList;
import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;

public abstract class PathAndTextHelpers {

    /**
     * Draws horizontal, vertical and horizontal steps to absolute targets, then a final vertical
     * step relative to the point reached. For example, from (0,0) with 4, 2, 6, 3 the path passes
     * (4,0), (4,2) and (6,2) and ends at (6,5).
     */
    public static void addHvhLines(PathBuilder pb, float x0, float y0, float x1, float y1) {
        pb.horizontalLineTo(x0);
        pb.verticalLineTo(y0);
        pb.horizontalLineTo(x1);
        pb.verticalLineToRelative(y1);
    }

    /**
     * y and y2 are absolute y coordinates. dx and dx2 are x offsets from the current point.
     */
    public static void addVhvLines(PathBuilder pb, float y, float dx, float y2, float dx2) {
        pb.verticalLineTo(y);
        pb.horizontalLineToRelative(dx);
        pb.verticalLineTo(y2);
        pb.horizontalLineToRelative(dx2);
    }

    /**
     * Only the first vertical step is relative. x, y and x2 are used as
     * absolute coordinates.
     */
    public static void addRelativeVhvLines(PathBuilder pb, float dy, float x, float y, float x2) {
        pb.verticalLineToRelative(dy);
        pb.horizontalLineTo(x);
        pb.verticalLineTo(y);
        pb.horizontalLineTo(x2);
    }

    /**
     * After the absolute line to (x, y), close joins back to the start of the current
     * subpath.
     */
    public static void addRelativeLineAndClose(PathBuilder pb, float dx, float dy, float x, float y) {
        pb.lineToRelative(dx, dy);
        pb.lineTo(x, y);
        pb.close();
    }

    /**
     * Offsets value by origin, scales by scale, then shifts by offset. For example, value = 5, origin = 2, scale = 3 and offset
     * = 1 give (3 * 3) + 1 = 10.
     */
    public static double mapValue(double value, double origin, double scale, double offset) {
        return ((value - origin) * scale) + offset;
    }

    /**
     * Returns (f3 - f * f2) * f4; for example, f = 2, f2 = 3, f3 = 10 and f4 = 0.5 give (10 - 6) *
     * 0.5 = 2.
     */
    public static float computeScaledOffset(float f, float f2, float f3, float f4) {
        return (f3 - (f * f2)) * f4;
    }

    /**
     * setFlags overwrites rather than ORs, so the caller must pass the flags already combined.
     */
    public static Intent createComponentIntent(Context context, Class<?> cls, int flags) {
        Intent intent = new Intent(context, cls);
        intent.setFlags(flags);
        return intent;
    }

    /**
     * Starts a new builder at (x, y), moves horizontally by relH and vertically by relV, then goes
     * to the absolute x endX. The builder is returned open so callers can keep adding segments.
     */
    public static PathBuilder createHorizontalPath(float x, float y, float relH, float relV, float endX) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(x, y);
        pb.horizontalLineToRelative(relH);
        pb.verticalLineToRelative(relV);
        pb.horizontalLineTo(endX);
        return pb;
    }

    /**
     * Fetches the current app config from Intercom's Injector singleton on each call, without
     * caching it.
     */
    public static Object getAppConfig() {
        return Injector.get().getAppConfigProvider().get();
    }

    /**
     * Counts from the end, with index 1 as the last element; index 0 or an index above the size
     * makes list.get throw IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList list, int index) {
        return list.get(list.size() - index);
    }

    /**
     * The fragment is appended through its toString, between prefix and suffix.
     */
    public static String concatWithFragment(Fragment fragment, String prefix, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatFourStrings(String s1, String s2, String s3, String s4) {
        return new StringBuilder(s1)
                .append(s2)
                .append(s3)
                .append(s4)
                .toString();
    }

    /**
     * Appends into the caller's builder, so sb keeps the added text after the call returns.
     */
    public static String appendThreeStrings(StringBuilder sb, String s1, String s2, String s3) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    /**
     * throwOnFailure rethrows the exception held by a failed Kotlin Result, so the builder is only
     * created for a successful result. It is returned unfinished so callers can append more.
     */
    public static StringBuilder appendFourStringsChecked(Object result, String s1, String s2, String s3, String s4) {
        ResultKt.throwOnFailure(result);
        return new StringBuilder(s1)
                .append(s2)
                .append(s3)
                .append(s4);
    }

    public static StringBuilder concatWithList(String s1, String s2, String s3, List list, String s4) {
        return new StringBuilder(s1)
                .append(s2)
                .append(s3)
                .append(list)
                .append(s4);
    }

    /**
     * Closes the current subpath and returns the builder's whole node list, including nodes added
     * before this call.
     */
    public static List buildClosedVhPath(PathBuilder pb, float v, float h) {
        pb.verticalLineTo(v);
        pb.horizontalLineTo(h);
        pb.close();
        return pb.getNodes();
    }

    public static List buildClosedHlPath(PathBuilder pb, float h1, float x, float y) {
        pb.horizontalLineTo(h1);
        pb.lineTo(x, y);
        pb.close();
        return pb.getNodes();
    }

    /**
     * The exception is only created if unsupported() returns normally; returning it lets callers
     * write throw throwUnsupported() where a value is required.
     */
    public static KotlinNothingValueException throwUnsupported() {
        SnapshotStateMapKt.unsupported();
        return new KotlinNothingValueException();
    }

    /**
     * second is unboxed. A null second throws NullPointerException after first has already been written,
     * leaving one extra int in the parcel.
     */
    public static void writeIntPair(Parcel parcel, int first, Integer second) {
        parcel.writeInt(first);
        parcel.writeInt(second);
    }

    public static void addRelativeHlClose(PathBuilder pb, float hDelta, float x, float y) {
        pb.horizontalLineToRelative(hDelta);
        pb.lineTo(x, y);
        pb.close();
    }

    public static void addRelativeHvPath(PathBuilder pb, float dx, float dy, float x, float y) {
        pb.horizontalLineToRelative(dx);
        pb.verticalLineToRelative(dy);
        pb.horizontalLineTo(x);
        pb.verticalLineTo(y);
    }

    /**
     * getClass() is called only for its side effect: a null argument throws NullPointerException,
     * with the arguments checked left to right.
     */
    public static void requireNonNullThree(String m1, String m2, String m3) {
        m1.getClass();
        m2.getClass();
        m3.getClass();
    }

    public static void requireNonNullFour(String m1, String m2, String m3, String m4) {
        m1.getClass();
        m2.getClass();
        m3.getClass();
        m4.getClass();
    }

    public static void requireNonNullFive(String m1, String m2, String m3, String m4, String m5) {
        m1.getClass();
        m2.getClass();
        m3.getClass();
        m4.getClass();
        m5.getClass();
    }

    /**
     * The boolean is written as true or false between s2 and s3, into the caller's builder.
     */
    public static void appendWithFlag(String s1, String s2, String s3, StringBuilder sb, boolean flag) {
        sb.append(s1);
        sb.append(s2);
        sb.append(flag);
        sb.append(s3);
    }

    /**
     * Unlike createHorizontalPath, the second step is a diagonal line to an absolute point, made
     * before the relative horizontal step.
     */
    public static PathBuilder createLinePath(float x, float y, float toX, float toY, float relH) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(x, y);
        pb.lineTo(toX, toY);
        pb.horizontalLineToRelative(relH);
        return pb;
    }

    /**
     * All three steps are relative, so the shape is the same wherever the current point is; the
     * nodes are returned after closing.
     */
    public static List buildRelativeClosedPath(PathBuilder pb, float v1, float h, float v2) {
        pb.verticalLineToRelative(v1);
        pb.horizontalLineToRelative(h);
        pb.verticalLineToRelative(v2);
        pb.close();
        return pb.getNodes();
    }

    public static void addRelativeVhClose(PathBuilder pb, float v1, float h, float v2) {
        pb.verticalLineToRelative(v1);
        pb.horizontalLineTo(h);
        pb.verticalLineTo(v2);
        pb.close();
    }

    /**
     * Makes two relative steps and then two absolute ones before closing. For example, from (0,0)
     * with 2, 3, 5, 1 the points are (2,0), (2,3), (5,3) and (5,1).
     */
    public static void addRelativeHvClose(PathBuilder pb, float hDelta, float vDelta, float x, float y) {
        pb.horizontalLineToRelative(hDelta);
        pb.verticalLineToRelative(vDelta);
        pb.horizontalLineTo(x);
        pb.verticalLineTo(y);
        pb.close();
    }
}
