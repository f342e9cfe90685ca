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
     * measured from (f, f2). Example: moveTo(2, 3), then +4 across and +5 down, ends at (6, 8).
     */
    public static void closeMoveHorizontalVerticalRelative(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * This mixes absolute and relative commands: f and f3 are absolute x values, while f2 is an
     * offset from the current y.
     */
    public static void horizontalVerticalHorizontalPath(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(f3);
    }

    /**
     * Two absolute lines, then close, which draws a straight segment back to the start of the
     * subpath.
     */
    public static void lineToAndClose(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.lineTo(f3, f4);
        pathBuilder.close();
    }

    /**
     * Four relative sides. They form a closed rectangle only when f3 equals -f and f4 equals -f2.
     * The path is not closed here.
     */
    public static void relativeRectanglePath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    /**
     * Adds i to the inclusive end of the range. Example: range 0..9 with i = 3 gives 12. Int
     * addition wraps on overflow.
     */
    public static int offsetByRangeEnd(int i, IntRange intRange) {
        return intRange.getEndInclusive().intValue() + i;
    }

    /**
     * Returns a new builder the caller can keep extending. horizontalLineTo keeps y at f2, so the
     * last line ends at (f3 + f4, f2 + f5).
     */
    public static PathBuilder createMoveHorizontalRelativeLine(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.lineToRelative(f4, f5);
        return pathBuilder;
    }

    /**
     * Tag i becomes the protobuf field number written for this field when encoding.
     */
    public static FieldDescriptor withProtobufTag(int i, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(i).build()).build();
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
    public static ArrayList putNewList(Map map, Object obj) {
        ArrayList arrayList = new ArrayList();
        map.put(obj, arrayList);
        return arrayList;
    }

    /**
     * The closed* methods end the subpath and return the builder's node list. That list holds
     * every command appended to this builder so far, not only the ones added here.
     */
    public static List closedVerticalNodes(PathBuilder pathBuilder, float f) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closedRelativeHorizontalNodes(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closedRelativeLineNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.lineTo(f3, f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static JsonObjectBuilder buildApiRequestJson(HttpRequestBuilder httpRequestBuilder, String str, String str2, String str3) {
        RequestKt.setApiRequestTag(httpRequestBuilder, str);
        JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
        JsonElementBuildersKt.put(jsonObjectBuilder, str2, str3);
        return jsonObjectBuilder;
    }

    /**
     * close() followed by moveTo starts a separate subpath at (f, f2) before the horizontal line.
     */
    public static void closeMoveHorizontal(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
    }

    public static void horizontalRelativeLineHorizontal(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.horizontalLineTo(f4);
    }

    /**
     * Ends at (f3 + f5, f2 + f4). The vertical step is relative to y = f2, and the last horizontal
     * step is relative to x = f3.
     */
    public static PathBuilder createMoveHorizontalVerticalPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.horizontalLineToRelative(f5);
        return pathBuilder;
    }

    public static List closedRelativeVerticalNodes(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closedLineHorizontalVerticalNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The move after close leaves the current point at (f2, f3) for whatever the caller appends
     * next.
     */
    public static void closeVerticalMove(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
    }

    public static void lineHorizontalVerticalPath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    public static List closedRelativeLineVerticalNodes(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closedDoubleRelativeLineNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.lineToRelative(f3, f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Three relative sides, then close, which draws the fourth side back to the start of the
     * subpath.
     */
    public static void closedVerticalRelativeRect(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.close();
    }

    /**
     * moveTo lifts the pen, so the two horizontal lines are not joined.
     */
    public static void horizontalMoveHorizontal(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.moveTo(f2, f3);
        pathBuilder.horizontalLineTo(f4);
    }

    public static List closedLineRelativeNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.lineToRelative(f3, f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void verticalHorizontalVerticalPath(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.verticalLineToRelative(f3);
    }

    public static void relativeLineVerticalHorizontal(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    public static List closedLineRelativeHorizontalVerticalNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void absoluteVerticalHorizontalPath(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.verticalLineToRelative(f3);
    }
}
