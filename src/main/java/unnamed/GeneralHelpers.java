/*
 * Static helpers that append segments to a Compose vector PathBuilder, prepare Ktor requests and
 * statements, and build strings. The path helpers only add commands to the builder they are given,
 * so the caller chains them in drawing order. The start* helpers open a fresh builder with a
 * moveTo, and the close* helpers end a subpath and return the node list. The HTTP helpers
 * configure or tag HttpRequestBuilder instances through RequestKt but never send anything.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import com.bellenor.sdk.data.network.api.RequestKt;
import com.bellenor.sdk.util.StartStopCallback;

import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.client.statement.HttpStatement;
import io.ktor.http.HttpMethod;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Path drawing, HTTP request and string helpers.
 */
public abstract class GeneralHelpers {

    /**
     * The first three segments are offsets from the current point, but the last vertical goes to
     * the absolute y v2. For example, from (0,0) with (4,2,3,10) the points are (4,0), (4,2),
     * (7,2), (7,10).
     */
    public static void addRelativeStaircase(PathBuilder pb, float h1, float v1, float h2, float v2) {
        pb.horizontalLineToRelative(h1);
        pb.verticalLineToRelative(v1);
        pb.horizontalLineToRelative(h2);
        pb.verticalLineTo(v2);
    }

    /**
     * Ends the current subpath at absolute x lineX and closes it to its start. It then opens a new
     * subpath at (moveX, moveY) with a vertical line to the absolute y vertY.
     */
    public static void closeAndMoveSegment(PathBuilder pb, float lineX, float moveX, float moveY, float vertY) {
        pb.horizontalLineTo(lineX);
        pb.close();
        pb.moveTo(moveX, moveY);
        pb.verticalLineTo(vertY);
    }

    /**
     * Every coordinate is absolute, so only the starting y carries into the result; the points are
     * (h1,y0), (h1,v1), (h2,v1), (h2,v2).
     */
    public static void addAbsoluteStaircase(PathBuilder pb, float h1, float v1, float h2, float v2) {
        pb.horizontalLineTo(h1);
        pb.verticalLineTo(v1);
        pb.horizontalLineTo(h2);
        pb.verticalLineTo(v2);
    }

    /**
     * Mixes modes: from (10,5) with (2,3,20,4) the points are (12,5), (12,8), (20,8), (20,12).
     */
    public static void addMixedStaircase(PathBuilder pb, float h1, float v1, float h2, float v2) {
        pb.horizontalLineToRelative(h1);
        pb.verticalLineToRelative(v1);
        pb.horizontalLineTo(h2);
        pb.verticalLineToRelative(v2);
    }

    /**
     * Plain int addition: a sum above Integer.MAX_VALUE wraps to a negative value without an
     * error.
     */
    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Folds the map's hashCode into a running hash. For example, seed 1, map hash 10 and
     * multiplier 31 give (1+10)*31 = 341; overflow wraps silently.
     */
    public static int combineMapHash(Map<?, ?> map, int seed, int multiplier) {
        return (seed + map.hashCode()) * multiplier;
    }

    /**
     * Same fold as combineMapHash, using the set's hashCode instead.
     */
    public static int combineSetHash(Set<?> set, int seed, int multiplier) {
        return (seed + set.hashCode()) * multiplier;
    }

    /**
     * The getClass calls throw NullPointerException when ctx or action is null; the Intent is
     * built from pkgContext and cls alone.
     */
    public static Intent newIntentChecked(Context ctx, String action, Context pkgContext, Class<?> cls) {
        ctx.getClass();
        action.getClass();
        return new Intent(pkgContext, cls);
    }

    /**
     * Returns a new builder whose first subpath starts at (startX, startY), with a relative
     * horizontal line of hLen already appended.
     */
    public static PathBuilder startHorizontalPath(float startX, float startY, float hLen) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(startX, startY);
        pb.horizontalLineToRelative(hLen);
        return pb;
    }

    /**
     * The relative move is measured from (startX, startY). For example, a start of (1,1) and a
     * move of (2,3) leave the pen at (3,4).
     */
    public static PathBuilder startMovedPath(float startX, float startY, float moveX, float moveY) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(startX, startY);
        pb.moveToRelative(moveX, moveY);
        return pb;
    }

    public static PathBuilder startVerticalPath(float startX, float startY, float vY, float hLen, float vRelY) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(startX, startY);
        pb.verticalLineTo(vY);
        pb.horizontalLineToRelative(hLen);
        pb.verticalLineToRelative(vRelY);
        return pb;
    }

    /**
     * Sets the URL from urlStr and attaches the tag through RequestKt; the method, headers and
     * body are left to the caller.
     */
    public static HttpRequestBuilder newTaggedRequest(String urlStr, String tag) {
        HttpRequestBuilder b = new HttpRequestBuilder();
        HttpRequestKt.url(b, urlStr);
        RequestKt.setApiRequestTag(b, tag);
        return b;
    }

    /**
     * PUT is set on b1 while the statement wraps b2 and client. The statement is only prepared
     * here and runs when the caller executes it.
     */
    public static HttpStatement newPutStatement(HttpMethod.Companion mc, HttpRequestBuilder b1, HttpRequestBuilder b2, HttpClient client) {
        b1.setMethod(mc.getPut());
        return new HttpStatement(b2, client);
    }

    /**
     * throwOnFailure rethrows the exception held by a failed Kotlin Result, so the strings are
     * joined only when result is a success.
     */
    public static String concatAfterCheck(Object result, String a, String b, String c) {
        ResultKt.throwOnFailure(result);
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static StringBuilder concatStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * Returns the builder's accumulated nodes, which cover every subpath built so far and not only
     * the one just closed.
     */
    public static List<PathNode> closeHorizontalPath(PathBuilder pb, float hLen) {
        pb.horizontalLineToRelative(hLen);
        pb.close();
        return pb.getNodes();
    }

    public static List<PathNode> closeLinePath(PathBuilder pb, float vy, float hx, float lineX, float lineY) {
        pb.verticalLineToRelative(vy);
        pb.horizontalLineToRelative(hx);
        pb.lineTo(lineX, lineY);
        pb.close();
        return pb.getNodes();
    }

    public static JsonObjectBuilder newTaggedJsonBuilder(HttpRequestBuilder b, String tag) {
        RequestKt.setApiRequestTag(b, tag);
        return new JsonObjectBuilder();
    }

    public static void deliverResultCode(ActivityResult ar, Function1 callback) {
        callback.invoke(ar.getResultCode());
    }

    public static void addZigzagPath(PathBuilder pb, float dx, float vy, float hx) {
        pb.horizontalLineToRelative(dx);
        pb.verticalLineTo(vy);
        pb.horizontalLineToRelative(hx);
    }

    public static void addAlternatingPath(PathBuilder pb, float hx, float vy, float dx, float vRelY) {
        pb.horizontalLineTo(hx);
        pb.verticalLineToRelative(vy);
        pb.horizontalLineToRelative(dx);
        pb.verticalLineTo(vRelY);
    }

    public static void setPutMethodAndUrl(HttpMethod.Companion mc, HttpRequestBuilder b1, HttpRequestBuilder b2, String urlStr) {
        b1.setMethod(mc.getPut());
        HttpRequestKt.url(b2, urlStr);
    }

    /**
     * Writes the Kotlin simple names of cls and of el's runtime class. For example, String.class,
     * ": " and a JsonArray give "String: JsonArray", followed by suffix.
     */
    public static void appendTypeNames(Class<?> cls, StringBuilder sb, String sep, JsonElement el, String suffix) {
        sb.append(Reflection.getOrCreateKotlinClass(cls).getSimpleName());
        sb.append(sep);
        sb.append(Reflection.getOrCreateKotlinClass(el.getClass()).getSimpleName());
        sb.append(suffix);
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c) {
        sb.append(a); sb.append(b); sb.append(c);
    }

    /**
     * Both arguments are only checked for null through getClass; the result is Compose's
     * isTraceInProgress flag.
     */
    public static boolean isComposeTraceActive(BoxScope ignored, StartStopCallback cb) {
        ignored.getClass();
        cb.getClass();
        return ComposerKt.isTraceInProgress();
    }

    public static PathBuilder startVerticalRelativePath(float startX, float startY, float vLen) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(startX, startY);
        pb.verticalLineToRelative(vLen);
        return pb;
    }

    /**
     * Same steps as addRelativeSteps, but it also closes the subpath and returns the node list.
     */
    public static List<PathNode> closeRelativeStaircase(PathBuilder pb, float h1, float v1, float h2, float v2) {
        pb.horizontalLineToRelative(h1);
        pb.verticalLineToRelative(v1);
        pb.horizontalLineToRelative(h2);
        pb.verticalLineToRelative(v2);
        pb.close();
        return pb.getNodes();
    }

    /**
     * The moveTo after close fixes the new subpath's start at (moveX, moveY), whatever point the
     * close left the pen at.
     */
    public static void closeAndMoveHorizontal(PathBuilder pb, float moveX, float moveY, float hLen) {
        pb.close();
        pb.moveTo(moveX, moveY);
        pb.horizontalLineToRelative(hLen);
    }

    /**
     * lineTo is absolute, so the two relative steps that follow are measured from (lineX, lineY).
     */
    public static void addLineAndStep(PathBuilder pb, float lineX, float lineY, float vLen, float hLen) {
        pb.lineTo(lineX, lineY);
        pb.verticalLineToRelative(vLen);
        pb.horizontalLineToRelative(hLen);
    }

    public static void addRelativeSteps(PathBuilder pb, float h1, float v1, float h2, float v2) {
        pb.horizontalLineToRelative(h1);
        pb.verticalLineToRelative(v1);
        pb.horizontalLineToRelative(h2);
        pb.verticalLineToRelative(v2);
    }
}
