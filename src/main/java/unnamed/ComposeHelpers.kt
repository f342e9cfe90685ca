/*
 * Provides small one-call helpers. Most append a fixed run of line commands to a Compose
 * PathBuilder. The others build strings, fill hash maps, log warnings, record inspector values,
 * prepare a Ktor DELETE statement or emit a Spacer. None of them keeps state between calls.
 * Helpers that receive a builder only append to it, so the caller sets the order in which they
 * chain and decides when the nodes are read out.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import androidx.media3.common.util.Log
import androidx.navigation.NavBackStackEntry
import com.bellenor.sdk.data.network.api.setApiRequestTag
import io.ktor.client.statement.HttpStatement

/**
 * Goes by a relative diagonal, then straight to absolute y, then closes; from (0,0) with dx=4,
 * dy=2, y=6 the points are (4,2), (4,6), then back to (0,0).
 */
fun lineVerticalClose(builder: PathBuilder, dx: Float, dy: Float, y: Float) {
    builder.lineToRelative(dx, dy)
    builder.verticalLineTo(y)
    builder.close()
}

/**
 * dx1 and dx2 are relative but the middle lineTo is absolute, so from (0,0) with dx1=5, x=2, y=4,
 * dx2=3 the path visits (5,0), (2,4), (5,4) and closes.
 */
fun zigzagClose(builder: PathBuilder, dx1: Float, x: Float, y: Float, dx2: Float) {
    builder.horizontalLineToRelative(dx1)
    builder.lineTo(x, y)
    builder.horizontalLineToRelative(dx2)
    builder.close()
}

fun verticalHorizontalVertical(builder: PathBuilder, y1: Float, dx: Float, y2: Float) {
    builder.verticalLineTo(y1)
    builder.horizontalLineToRelative(dx)
    builder.verticalLineTo(y2)
}

/**
 * Opens a new subpath at (x, y) and leaves it open, so later commands continue from (xEnd, y +
 * dy).
 */
fun moveVerticalHorizontal(builder: PathBuilder, x: Float, y: Float, dy: Float, xEnd: Float) {
    builder.moveTo(x, y)
    builder.verticalLineToRelative(dy)
    builder.horizontalLineTo(xEnd)
}

fun startPath(x: Float, y: Float): PathBuilder =
    PathBuilder().also { it.moveTo(x, y) }

/**
 * Three edges are drawn and close() adds the fourth; (0,0), dx1=8, dy=3, dx2=-8 gives the
 * rectangle (8,0), (8,3), (0,3).
 */
fun startClosedRectPath(x: Float, y: Float, dx1: Float, dy: Float, dx2: Float): PathBuilder =
    PathBuilder().apply {
        moveTo(x, y)
        horizontalLineToRelative(dx1)
        verticalLineToRelative(dy)
        horizontalLineToRelative(dx2)
        close()
    }

/**
 * Writes name and value into sv but returns the properties of iv.
 */
fun inspectBoolean(
    value: Boolean,
    sv: androidx.compose.ui.platform.ValueElementSequence,
    name: String,
    iv: androidx.compose.ui.platform.InspectorInfo,
): androidx.compose.ui.platform.ValueElementSequence {
    sv.set(name, value)
    return iv.properties
}

/**
 * The tag and the DELETE method are set on b, while the returned statement wraps statementBuilder
 * and client; nothing is sent until the statement is executed.
 */
fun deleteStatement(
    b: io.ktor.client.request.HttpRequestBuilder,
    tag: String,
    companion: io.ktor.http.HttpMethod.Companion,
    statementBuilder: io.ktor.client.request.HttpRequestBuilder,
    client: io.ktor.client.HttpClient,
): io.ktor.client.statement.HttpStatement {
    b.setApiRequestTag(tag)
    b.method = companion.Delete
    return HttpStatement(statementBuilder, client)
}

/**
 * Offset 1 is the last element: for size 5, offset 2 reads index 3; offset 0 or above the size
 * throws IndexOutOfBoundsException.
 */
fun fromEnd(offset: Int, list: List<*>): Any? = list[list.size - offset]

// result is the resumed coroutine value passed along with the strings.
fun concatTwo(@Suppress("UNUSED_PARAMETER") result: Any?, s: String, s1: String): String =
    StringBuilder(s).append(s1).toString()

fun concatFour(@Suppress("UNUSED_PARAMETER") result: Any?, s: String, s1: String, s2: String, s3: String): String =
    StringBuilder(s).append(s1).append(s2).append(s3).toString()

/**
 * Appends to the given builder after any earlier content, in the order b2, s, b3, s1; true, ":",
 * false, ";" adds "true:false;".
 */
fun appendBooleans(s: String, s1: String, sb: StringBuilder, b2: Boolean, b3: Boolean): String =
    sb.append(b2).append(s).append(b3).append(s1).toString()

fun concatWithThrowable(s: String, e: Throwable?, s1: String): String =
    StringBuilder(s).append(e).append(s1).toString()

fun appendBoolAndChar(sb: StringBuilder, b: Boolean, c: Char): String =
    sb.append(b).append(c).toString()

fun iteratorOf(iterable: Iterable<*>, @Suppress("UNUSED_PARAMETER") fn: Function1<*, *>): Iterator<*> =
    iterable.iterator()

/**
 * Builds a fresh closed path and returns only its nodes; (0,0), dx=10, dy=5, xEnd=0 outlines
 * (10,0), (10,5), (0,5) and back.
 */
fun buildPathNodes(
    x: Float,
    y: Float,
    dx: Float,
    dy: Float,
    xEnd: Float,
): List<androidx.compose.ui.graphics.vector.PathNode> = PathBuilder().run {
    moveTo(x, y)
    horizontalLineToRelative(dx)
    verticalLineToRelative(dy)
    horizontalLineTo(xEnd)
    close()
    nodes
}

/**
 * The returned list holds every node in b, including those added before this call.
 */
fun closedPathNodes(
    b: PathBuilder,
    x: Float,
    y: Float,
    dx: Float,
): List<androidx.compose.ui.graphics.vector.PathNode> {
    b.lineTo(x, y)
    b.horizontalLineToRelative(dx)
    b.close()
    return b.nodes
}

@Composable
fun spacer(h: Float, companion: Modifier.Companion) {
    Spacer(companion.height(Dp(h)))
}

fun logWarningWithInt(value: Int, prefix: String, tag: String) {
    Log.w(tag, StringBuilder(prefix).append(value).toString())
}

/**
 * k1 is written first, so when k1 equals k2 the map keeps v2.
 */
fun putIntPair(v1: Int, map: HashMap<String, Int>, k1: String, v2: Int, k2: String) {
    map[k1] = v1
    map[k2] = v2
}

fun restoreCanvas(canvas: android.graphics.Canvas, saveCount: Int) {
    canvas.restoreToCount(saveCount)
}

fun relativeLineHorizontalClose(builder: PathBuilder, dx1: Float, dy: Float, dx2: Float) {
    builder.lineToRelative(dx1, dy)
    builder.horizontalLineToRelative(dx2)
    builder.close()
}

fun verticalHorizontalClose(builder: PathBuilder, dy: Float, dx1: Float, y: Float, x: Float) {
    builder.verticalLineToRelative(dy)
    builder.horizontalLineToRelative(dx1)
    builder.verticalLineTo(y)
    builder.horizontalLineTo(x)
    builder.close()
}

fun logWarning(prefix: String, suffix: String, tag: String) {
    Log.w(tag, StringBuilder(prefix).append(suffix).toString())
}

fun putIntegerAndInt(map: HashMap<String, Int?>, k1: String, v1: Int?, v2: Int, k2: String) {
    map[k1] = v1
    map[k2] = v2
}

fun traceInProgressFor(
    @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry,
    @Suppress("UNUSED_PARAMETER") scope: AnimatedContentScope,
): Boolean = isTraceInProgress()

fun horizontalVerticalHorizontal(builder: PathBuilder, x: Float, y: Float, dx: Float) {
    builder.horizontalLineTo(x)
    builder.verticalLineTo(y)
    builder.horizontalLineToRelative(dx)
}

fun horizontalDiagonalClose(builder: PathBuilder, dx1: Float, dx2: Float, dy: Float, x: Float) {
    builder.horizontalLineToRelative(dx1)
    builder.lineToRelative(dx2, dy)
    builder.horizontalLineTo(x)
    builder.close()
}

fun diagonalVerticalClose(builder: PathBuilder, dx: Float, dy1: Float, dy2: Float) {
    builder.lineToRelative(dx, dy1)
    builder.verticalLineToRelative(dy2)
    builder.close()
}

/**
 * x2 is passed to horizontalLineTo, which takes an absolute x. dy is used as a relative vertical
 * offset.
 */
fun horizontalVerticalPath(builder: PathBuilder, x: Float, dy: Float, x2: Float, y: Float) {
    builder.horizontalLineTo(x)
    builder.verticalLineToRelative(dy)
    builder.horizontalLineTo(x2)
    builder.verticalLineTo(y)
}
