/*
 * Collects stateless static shortcuts for repeated code: PathBuilder helpers that either start a
 * new path or append a fixed run of line and close commands to an existing one, hash combiners,
 * arithmetic one-liners, StringBuilder concatenations, and single calls into Compose, Ktor and an
 * AspectJ aspect. The append helpers take a builder, such as one a start helper returned, and
 * continue from its current point.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.text.TextStyle;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.util.reflect.TypeInfo;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import org.aspectj.lang.JoinPoint;
import org.mp4parser.support.RequiresParseDetailAspect;

public abstract class MiscHelpers {
    /**
     * e.g. (0, 0, 10, 5, 20) visits (0,0), (0,10), (5,10), then (5,20).
     */
    public static PathBuilder startPathWithVerticalSteps(float x, float y, float dy, float dx, float endY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(endY);
        return pathBuilder;
    }

    /**
     * close joins the last point back to the current subpath's start.
     */
    public static void appendHorizontalVerticalClose(PathBuilder pb, float horizReset, float verticalTo, float horizFinal) {
        pb.horizontalLineTo(horizReset);
        pb.verticalLineTo(verticalTo);
        pb.horizontalLineTo(horizFinal);
        pb.close();
    }

    /**
     * Leaves a new open subpath starting at (moveTo, verticalStart), so later commands extend that
     * subpath, not the closed one.
     */
    public static void appendSubpathAfterClose(PathBuilder pb, float horizReset, float moveTo, float verticalStart, float horizFinal) {
        pb.horizontalLineTo(horizReset);
        pb.close();
        pb.moveTo(moveTo, verticalStart);
        pb.horizontalLineTo(horizFinal);
    }

    /**
     * Unlike startPathWithVerticalSteps the horizontal step is absolute: (2, 0, 4, 9, 1) visits
     * (2,0), (2,4), (9,4), (9,1).
     */
    public static PathBuilder startPathWithAbsoluteSteps(float x, float y, float dy, float endX, float endY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(endX);
        pathBuilder.verticalLineTo(endY);
        return pathBuilder;
    }

    /**
     * e.g. v = π/2, scale 3, offset 1 gives 3·1 + 1 = 4.
     */
    public static double sinScaleOffset(double v, double scale, double offset) {
        return (scale * Math.sin(v)) + offset;
    }

    /**
     * e.g. value 7, from 5, scale 3, offset 10 gives 2·3 + 10 = 16; int arithmetic wraps silently
     * on overflow.
     */
    public static int scaledDifferenceOffset(int value, int from, int scale, int offset) {
        return ((value - from) * scale) + offset;
    }

    /**
     * Adds before multiplying, one step of a hash chain; a null textStyle throws
     * NullPointerException.
     */
    public static int hashTextStyleCombine(int prev, int multiplier, TextStyle textStyle) {
        return (prev + textStyle.hashCode()) * multiplier;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so prev 0, multiplier 31, true
     * yields 38161.
     */
    public static int hashBooleanCombine(int prev, int multiplier, boolean flag) {
        return (prev + Boolean.hashCode(flag)) * multiplier;
    }

    public static PathBuilder startPathWithLine(float x, float y, float lineX, float lineY, float endY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.verticalLineTo(endY);
        return pathBuilder;
    }

    /**
     * The char goes after both strings, not between them: ('-', "a", "b") gives "ab-".
     */
    public static String concatWithChar(char delimiter, String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).append(delimiter).toString();
    }

    /**
     * mid leads: (1, 2, "x=", ",") gives "x=1,2".
     */
    public static String formatIntPair(int first, int second, String mid, String suffix) {
        return new StringBuilder(mid).append(first).append(suffix).append(second).toString();
    }

    public static String concatTwoStrings(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concatFourStrings(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * Returns the builder's whole contents, including text appended before this call, and leaves
     * sb modified.
     */
    public static String appendStringAndInt(StringBuilder sb, String labelA, int valA) {
        sb.append(labelA);
        sb.append(valA);
        return sb.toString();
    }

    public static String appendListAndChar(StringBuilder sb, List list, char ch) {
        sb.append(list);
        sb.append(ch);
        return sb.toString();
    }

    public static String appendMapAndChar(StringBuilder sb, Map map, char ch) {
        sb.append(map);
        sb.append(ch);
        return sb.toString();
    }

    /**
     * The aspect's before advice for jp runs first, then a fresh builder seeded with initial is
     * returned.
     */
    public static StringBuilder createAspectTrackedBuilder(JoinPoint jp, String initial) {
        RequiresParseDetailAspect.aspectOf().before(jp);
        return new StringBuilder(initial);
    }

    /**
     * Opens and at once closes an empty replace group keyed by tag so the Composer's groups stay
     * balanced; the exception is returned, not thrown, for the caller to throw.
     */
    public static NoWhenBranchMatchedException endReplaceGroupAndFail(Composer composer, int tag) {
        composer.startReplaceGroup(tag);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }

    /**
     * e.g. (3, 4, "w=", ",h=") appends "w=3,h=4".
     */
    public static void appendIntsAndStrings(int n1, int n2, String label1, String label2, StringBuilder sb) {
        sb.append(label1);
        sb.append(n1);
        sb.append(label2);
        sb.append(n2);
    }

    /**
     * Relative counterpart of appendHorizontalVerticalClose: only the third segment is absolute.
     */
    public static void appendRelativeHorizontalVerticalClose(PathBuilder pb, float dx, float dy, float x) {
        pb.horizontalLineToRelative(dx);
        pb.verticalLineToRelative(dy);
        pb.horizontalLineTo(x);
        pb.close();
    }

    /**
     * Relative counterpart of appendSubpathAfterClose: the new subpath's first segment is also
     * relative, measured from (moveX, moveY).
     */
    public static void appendRelativeSubpathAfterClose(PathBuilder pb, float dx, float moveX, float moveY, float dx2) {
        pb.horizontalLineToRelative(dx);
        pb.close();
        pb.moveTo(moveX, moveY);
        pb.horizontalLineToRelative(dx2);
    }

    /**
     * The boolean is appended as the text true or false.
     */
    public static void appendBooleanListString(StringBuilder sb, boolean flag, String label, List list, String suffix) {
        sb.append(flag);
        sb.append(label);
        sb.append(list);
        sb.append(suffix);
    }

    /**
     * Pairs the class with its full type so the request records the declared body type.
     */
    public static void setTypedBodyType(KClass kClass, KType kType, HttpRequestBuilder requestBuilder) {
        requestBuilder.setBodyType(new TypeInfo(kClass, kType));
    }
}
