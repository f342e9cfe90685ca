package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.bellenor.sdk.data.network.api.RequestKt;

import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.statement.HttpStatement;
import io.ktor.http.HttpMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.ranges.IntRange;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Helpers that append fixed command sequences to a Compose PathBuilder. Commands are appended in
 * call order, so reordering the calls changes the shape drawn. Relative commands measure from the
 * point where the previous command ended.
 */
public abstract class PathBuilderUtils {
    /**
     * close() ends the current subpath before moveTo starts a new one, so both relative lines are
     * measured from (x, y). Example: moveTo(2, 3), then +4 across and +5 down, ends at (6, 8).
     */
    public static void closeMoveHorizontalVerticalRelative(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * This mixes absolute and relative commands: x and x2 are absolute x values, while dy is an
     * offset from the current y.
     */
    public static void horizontalVerticalHorizontalPath(PathBuilder pathBuilder, float x, float dy, float x2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x2);
    }

    /**
     * Two absolute lines, then close, which draws a straight segment back to the start of the
     * subpath.
     */
    public static void lineToAndClose(PathBuilder pathBuilder, float x, float y, float x2, float y2) {
        pathBuilder.lineTo(x, y);
        pathBuilder.lineTo(x2, y2);
        pathBuilder.close();
    }

    /**
     * Four relative sides. They form a closed rectangle only when dy2 equals -dy and dx2 equals -dx.
     * The path is not closed here.
     */
    public static void relativeRectanglePath(PathBuilder pathBuilder, float dy, float dx, float dy2, float dx2) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineToRelative(dx2);
    }

    /**
     * Adds offset to the inclusive end of the range. Example: range 0..9 with offset = 3 gives 12. Int
     * addition wraps on overflow.
     */
    public static int offsetByRangeEnd(int offset, IntRange intRange) {
        return intRange.getEndInclusive().intValue() + offset;
    }

    /**
     * Returns a new builder the caller can keep extending. horizontalLineTo keeps the y of the move, so the
     * last line ends at (x2 + dx, y + dy).
     */
    public static PathBuilder createMoveHorizontalRelativeLine(float x, float y, float x2, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.lineToRelative(dx, dy);
        return pathBuilder;
    }

    /**
     * The tag becomes the protobuf field number written for this field when encoding.
     */
    public static FieldDescriptor withProtobufTag(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    /**
     * The method is set on the first builder, but the statement wraps the second. The statement
     * carries POST only when both arguments are the same builder instance.
     */
    public static HttpStatement createPostStatement(HttpMethod.Companion companion, HttpRequestBuilder httpRequestBuilder, HttpRequestBuilder httpRequestBuilder2, HttpClient httpClient) {
        httpRequestBuilder.setMethod(companion.getPost());
        return new HttpStatement(httpRequestBuilder2, httpClient);
    }

    /**
     * Stores a new empty list under the key, replacing any existing value, and returns it so the
     * caller fills it in place.
     */
    public static ArrayList putNewList(Map map, Object key) {
        ArrayList arrayList = new ArrayList();
        map.put(key, arrayList);
        return arrayList;
    }

    /**
     * The closed* methods end the subpath and return the builder's node list. That list holds
     * every command appended to this builder so far, not only the ones added here.
     */
    public static List closedVerticalNodes(PathBuilder pathBuilder, float dy) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closedRelativeHorizontalNodes(PathBuilder pathBuilder, float dx, float dy, float x) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closedRelativeLineNodes(PathBuilder pathBuilder, float dx, float dy, float x, float y) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.lineTo(x, y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static JsonObjectBuilder buildApiRequestJson(HttpRequestBuilder httpRequestBuilder, String tag, String key, String value) {
        RequestKt.setApiRequestTag(httpRequestBuilder, tag);
        JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
        JsonElementBuildersKt.put(jsonObjectBuilder, key, value);
        return jsonObjectBuilder;
    }

    /**
     * close() followed by moveTo starts a separate subpath at (x, y) before the horizontal line.
     */
    public static void closeMoveHorizontal(PathBuilder pathBuilder, float x, float y, float x2) {
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(x2);
    }

    public static void horizontalRelativeLineHorizontal(PathBuilder pathBuilder, float dx, float dx2, float dy, float x) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(dx2, dy);
        pathBuilder.horizontalLineTo(x);
    }

    /**
     * Ends at (x2 + dx, y + dy). The vertical step is relative to y, and the last horizontal
     * step is relative to x2.
     */
    public static PathBuilder createMoveHorizontalVerticalPath(float x, float y, float x2, float dy, float dx) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        return pathBuilder;
    }

    public static List closedRelativeVerticalNodes(PathBuilder pathBuilder, float dx, float dy, float y) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closedLineHorizontalVerticalNodes(PathBuilder pathBuilder, float x, float y, float x2, float dy) {
        pathBuilder.lineTo(x, y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The move after close leaves the current point at (x, y) for whatever the caller appends
     * next.
     */
    public static void closeVerticalMove(PathBuilder pathBuilder, float dy, float x, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
    }

    public static void lineHorizontalVerticalPath(PathBuilder pathBuilder, float x, float y, float x2, float dy) {
        pathBuilder.lineTo(x, y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineToRelative(dy);
    }

    public static List closedRelativeLineVerticalNodes(PathBuilder pathBuilder, float dx, float dy, float dy2) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closedDoubleRelativeLineNodes(PathBuilder pathBuilder, float dx, float dy, float dx2, float dy2) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.lineToRelative(dx2, dy2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Three relative sides, then close, which draws the fourth side back to the start of the
     * subpath.
     */
    public static void closedVerticalRelativeRect(PathBuilder pathBuilder, float dy, float dx, float dy2) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.close();
    }

    /**
     * moveTo lifts the pen, so the two horizontal lines are not joined.
     */
    public static void horizontalMoveHorizontal(PathBuilder pathBuilder, float x, float x2, float y, float x3) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.moveTo(x2, y);
        pathBuilder.horizontalLineTo(x3);
    }

    public static List closedLineRelativeNodes(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
        pathBuilder.lineTo(x, y);
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void verticalHorizontalVerticalPath(PathBuilder pathBuilder, float dy, float x, float dy2) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy2);
    }

    public static void relativeLineVerticalHorizontal(PathBuilder pathBuilder, float dx, float dy, float dy2, float dx2) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineToRelative(dx2);
    }

    public static List closedLineRelativeHorizontalVerticalNodes(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
        pathBuilder.lineTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void absoluteVerticalHorizontalPath(PathBuilder pathBuilder, float y, float x, float dy) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
    }
}
