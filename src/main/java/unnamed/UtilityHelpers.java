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

/**
 * Short helpers for repeated call sequences, mostly vector path building. Each path helper appends
 * nodes to the caller's builder in the order shown.
 */
public abstract class UtilityHelpers {
    /**
     * close ends the current subpath before moveTo starts the next one, so the line begins at (f,
     * f2) and does not join the previous figure.
     */
    public static final void closeThenLineTo(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineTo(f3, f4);
    }

    public static final void closeVerticalMoveRelativeHorizontal(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    public static final void addVerticalDiagonalHorizontal(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    public static final void addLineHorizontalVerticalClose(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.close();
    }

    public static final void closeVerticalHorizontalPath(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.close();
    }

    /**
     * Every step is relative to the point before it. Starting from (1, 1) with 2, 3, 4, 5, the
     * path visits (3, 4), (7, 4) and (7, 9).
     */
    public static final void addRelativeStepPath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * Only the horizontal step is absolute here; the helper below makes it relative.
     */
    public static final void moveHorizontalVerticalRelative(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    public static final void moveRelativeHorizontalVertical(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    public static final void closeHorizontalMoveTo(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
    }

    public static final void closeVerticalMoveHorizontal(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.horizontalLineTo(f4);
    }

    /**
     * Int arithmetic wraps silently on overflow. Example: hash 10, f 3, f2 31 gives (10 + 3) * 31
     * = 403.
     */
    public static final int combineInstantHash(Instant instant, int f, int f2) {
        return (instant.hashCode() + f) * f2;
    }

    public static final PathBuilder createRelativeLinePath(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineToRelative(f3, f4);
        return pathBuilder;
    }

    /**
     * Example: (0, 0, 4, 2, 3) yields the points (0, 0), (4, 0), (4, 2) and (7, 2).
     */
    public static final PathBuilder createStepPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.horizontalLineToRelative(f5);
        return pathBuilder;
    }

    /**
     * The int comes first in the signature but lands between the strings, so (5, "a", "b") gives
     * "a5b". A null prefix throws NullPointerException; a null suffix appends "null".
     */
    public static final String concatIntWithStrings(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    public static final String concatStringIntChar(String prefix, int number, char suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    /**
     * Appends to the caller's builder and returns its whole contents, not only the two appended
     * values.
     */
    public static final String appendFloatAndChar(StringBuilder stringBuilder, float f, char c) {
        stringBuilder.append(f);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }

    public static final String appendBooleanAndString(StringBuilder stringBuilder, boolean f, String str) {
        stringBuilder.append(f);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    /**
     * Returns the builder's full node list, including nodes added before this call.
     */
    public static final List closeHorizontalNodes(PathBuilder pathBuilder, float f) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static final List closeHorizontalVerticalNodes(PathBuilder pathBuilder, float f, float f2) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static final List closeRelativeStepNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The call above is meant to throw. Returning the exception lets callers write throw
     * nullCheckFailure(...) so the path visibly ends.
     */
    public static final KotlinNothingValueException nullCheckFailure(String str) {
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(str);
        return new KotlinNothingValueException();
    }

    /**
     * A null Float throws NullPointerException only after the int is already written. Readers must
     * take the int before the float.
     */
    public static final void writeIntAndFloat(Parcel parcel, int f, Float f2) {
        parcel.writeInt(f);
        parcel.writeFloat(f2.floatValue());
    }

    /**
     * The replace group is closed before the node; the result reports only the tracing state.
     */
    public static final boolean endGroupAndCheckTrace(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * The method is set on the first builder and the URL on the second. Pass the same builder
     * twice when both belong to one request.
     */
    public static final void setDeleteRequestUrl(HttpMethod.Companion companion, HttpRequestBuilder httpRequestBuilder, HttpRequestBuilder httpRequestBuilder2, String str) {
        httpRequestBuilder.setMethod(companion.getDelete());
        HttpRequestKt.url(httpRequestBuilder2, str);
    }

    public static final void setPostRequestUrl(HttpMethod.Companion companion, HttpRequestBuilder httpRequestBuilder, HttpRequestBuilder httpRequestBuilder2, String str) {
        httpRequestBuilder.setMethod(companion.getPost());
        HttpRequestKt.url(httpRequestBuilder2, str);
    }

    public static final List closeRelativeVerticalNodes(PathBuilder pathBuilder, float f, float f2) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static final List closeRelativeHorizontalVerticalNodes(PathBuilder pathBuilder, float f, float f2) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
