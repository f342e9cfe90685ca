/*
 * Collects static shortcuts that each run a fixed sequence of calls. Most build vector paths on a
 * PathBuilder: some create a new builder, and some close the path and return its node list. Others
 * build strings from a prefix, number and suffix, combine an Instant hash, write to a Parcel, end
 * a Compose group with a trace check, report a null-check failure, or set up Ktor requests. Each
 * helper only mutates or returns what it is handed and keeps no state, so order matters only
 * inside each sequence.
 */
package unnamed;

import android.os.Parcel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.internal.InlineClassHelperKt;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.http.HttpMethod;

import java.util.List;

import kotlin.KotlinNothingValueException;

import kotlinx.datetime.Instant;

public abstract class UtilityHelpers {
    /**
     * close ends the current subpath before moveTo starts the next one, so the line begins at (x,
     * y) and does not join the previous figure.
     */
    public static final void closeThenLineTo(PathBuilder pathBuilder, float x, float y, float x2, float y2) {
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
        pathBuilder.lineTo(x2, y2);
    }

    /**
     * Ends the current subpath with a vertical line to absolute y and closes it. It then starts a
     * new subpath at (x, y2) and adds dx relative to that point; for example, x 2, y2 5 and dx 3
     * end at (5,5).
     */
    public static final void closeVerticalMoveRelativeHorizontal(PathBuilder pathBuilder, float y, float x, float y2, float dx) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        pathBuilder.moveTo(x, y2);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * All three segments are relative to the current pen position: from (0,0), dy 4, dx 2, dy2 1
     * and dx2 3 visit (0,4), (2,5), then (5,5).
     */
    public static final void addVerticalDiagonalHorizontal(PathBuilder pathBuilder, float dy, float dx, float dy2, float dx2) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineToRelative(dx, dy2);
        pathBuilder.horizontalLineToRelative(dx2);
    }

    /**
     * The first point is absolute and the next two are offsets; close then returns the pen to the
     * subpath start, where any following segment begins.
     */
    public static final void addLineHorizontalVerticalClose(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
        pathBuilder.lineTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
    }

    /**
     * Every coordinate is absolute: vertical to y, horizontal to x, vertical to y2, then close
     * draws the edge back to the subpath start.
     */
    public static final void closeVerticalHorizontalPath(PathBuilder pathBuilder, float y, float x, float y2) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
    }

    /**
     * From (1,1), with (2,3), dx2 4 and dy2 -1, the pen visits (3,4), (7,4), then (7,3).
     */
    public static final void addRelativeStepPath(PathBuilder pathBuilder, float dx, float dy, float dx2, float dy2) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineToRelative(dy2);
    }

    /**
     * Only the last step is relative: moveTo(1,2), horizontal to 5 and dy 3 end at (5,5).
     */
    public static final void moveHorizontalVerticalRelative(PathBuilder pathBuilder, float x, float y, float x2, float dy) {
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * Unlike the previous helper, the horizontal step is relative: moveTo(1,2), dx 5 and dy 3 end
     * at (6,5).
     */
    public static final void moveRelativeHorizontalVertical(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * Leaves an empty subpath started at (x2, y) for the caller to continue.
     */
    public static final void closeHorizontalMoveTo(PathBuilder pathBuilder, float x, float x2, float y) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        pathBuilder.moveTo(x2, y);
    }

    /**
     * Differs from closeVerticalMoveRelativeHorizontal only in drawing to absolute x2 instead of
     * adding an offset.
     */
    public static final void closeVerticalMoveHorizontal(PathBuilder pathBuilder, float y, float x, float y2, float x2) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        pathBuilder.moveTo(x, y2);
        pathBuilder.horizontalLineTo(x2);
    }

    /**
     * Int arithmetic wraps silently on overflow. Example: hash 10, result 3, prime 31 gives (10 + 3) * 31
     * = 403.
     */
    public static final int combineInstantHash(Instant instant, int result, int prime) {
        return (instant.hashCode() + result) * prime;
    }

    public static final PathBuilder createRelativeLinePath(float x, float y, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.lineToRelative(dx, dy);
        return pathBuilder;
    }

    /**
     * Starting from (0,0) with dx 2, dy 3 and dx2 4, the path visits (2,0), (2,3), then (6,3).
     */
    public static final PathBuilder createStepPath(float x, float y, float dx, float dy, float dx2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx2);
        return pathBuilder;
    }

    /**
     * The number comes first in the parameters but lands between prefix and suffix, so (7, "a",
     * "b") gives "a7b". A null prefix throws NullPointerException in the StringBuilder
     * constructor.
     */
    public static final String concatIntWithStrings(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    /**
     * append(char) adds the character itself, not its code, so ("x", 12, ';') gives "x12;".
     */
    public static final String concatStringIntChar(String prefix, int number, char suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    /**
     * The caller's builder keeps the appended text, and the returned string is its whole content,
     * not only the added part; for example, 1.5f appends "1.5".
     */
    public static final String appendFloatAndChar(StringBuilder stringBuilder, float value, char c) {
        stringBuilder.append(value);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }

    public static final String appendBooleanAndString(StringBuilder stringBuilder, boolean flag, String suffix) {
        stringBuilder.append(flag);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * getNodes returns every node the builder holds, covering all earlier subpaths, not only the
     * one just closed.
     */
    public static final List closeHorizontalNodes(PathBuilder pathBuilder, float x) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static final List closeHorizontalVerticalNodes(PathBuilder pathBuilder, float x, float y) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * From (0,0), dx 2, then (1,3), then x 0 visit (2,0), (3,3), (0,3) before close.
     */
    public static final List closeRelativeStepNodes(PathBuilder pathBuilder, float dx, float dx2, float dy, float x) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(dx2, dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The return type lets a caller write throw nullCheckFailure(message). The new exception is
     * reached only if the helper call returns without throwing.
     */
    public static final KotlinNothingValueException nullCheckFailure(String message) {
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(message);
        return new KotlinNothingValueException();
    }

    /**
     * The int is written before the Float is unboxed, so a null Float throws NullPointerException
     * after the int is already in the parcel.
     */
    public static final void writeIntAndFloat(Parcel parcel, int first, Float second) {
        parcel.writeInt(first);
        parcel.writeFloat(second.floatValue());
    }

    /**
     * The replace group ends before the node. The result only reports whether composition tracing
     * is active.
     */
    public static final boolean endGroupAndCheckTrace(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * The DELETE method goes on the first builder and the url on the second; passing one builder
     * twice configures a single DELETE request.
     */
    public static final void setDeleteRequestUrl(HttpMethod.Companion companion, HttpRequestBuilder httpRequestBuilder, HttpRequestBuilder httpRequestBuilder2, String url) {
        httpRequestBuilder.setMethod(companion.getDelete());
        HttpRequestKt.url(httpRequestBuilder2, url);
    }

    /**
     * Same split as setDeleteRequestUrl, but the method set is POST.
     */
    public static final void setPostRequestUrl(HttpMethod.Companion companion, HttpRequestBuilder httpRequestBuilder, HttpRequestBuilder httpRequestBuilder2, String url) {
        httpRequestBuilder.setMethod(companion.getPost());
        HttpRequestKt.url(httpRequestBuilder2, url);
    }

    public static final List closeRelativeVerticalNodes(PathBuilder pathBuilder, float dy, float dx) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static final List closeRelativeHorizontalVerticalNodes(PathBuilder pathBuilder, float dx, float dy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
