/*
 * Small top-level helpers of four kinds. Some append fixed sequences of line commands to a Compose
 * PathBuilder: a few start a new builder, and some close the subpath and return its node list.
 * Others build or run Ktor HttpStatements, join strings and numbers through StringBuilder, or
 * write to a Parcel or end Composer groups. The path helpers mix absolute steps (lineTo,
 * horizontalLineTo, verticalLineTo) with relative ones (the Relative variants). A builder keeps
 * its current point between calls, so the order in which helpers run on one builder decides the
 * shape.
 */
package unnamed

import android.os.Parcel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.testTag

import com.bellenor.compose.theme.Dimensions

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

/**
 * Starting from the current point, this moves down by yDelta, then straight to (x, y), then
 * horizontally to absolute x2. From (0,0) with yDelta 2, x 5, y 5 and x2 1, the points are (0,2),
 * (5,5) and (1,5).
 */
fun appendVerticalLineThenLine(builder: PathBuilder, yDelta: Float, x: Float, y: Float, x2: Float) {
    builder.verticalLineToRelative(yDelta)
    builder.lineTo(x, y)
    builder.horizontalLineTo(x2)
}

fun appendLineThenVerticalHorizontal(builder: PathBuilder, x: Float, y: Float, yDelta: Float, x2: Float) {
    builder.lineTo(x, y)
    builder.verticalLineToRelative(yDelta)
    builder.horizontalLineTo(x2)
}

/**
 * This makes a staircase. From (1,1) with yDelta 3, x 6, y 0 and xDelta -2, the path visits (1,4),
 * (6,4), (6,0) and (4,0).
 */
fun appendAlternatingSteps(builder: PathBuilder, yDelta: Float, x: Float, y: Float, xDelta: Float) {
    builder.verticalLineToRelative(yDelta)
    builder.horizontalLineTo(x)
    builder.verticalLineTo(y)
    builder.horizontalLineToRelative(xDelta)
}

fun appendLineHorizontalVertical(builder: PathBuilder, x: Float, y: Float, xDelta: Float, y2: Float) {
    builder.lineTo(x, y)
    builder.horizontalLineToRelative(xDelta)
    builder.verticalLineTo(y2)
}

/**
 * Padding of theme.c16 is applied first, so the tag is attached to the padded modifier.
 */
fun paddedTestTag(theme: Dimensions, modifier: Modifier, tag: String): Modifier {
    val padded = modifier.padding(theme.c16)
    return padded.testTag(tag)
}

/**
 * The builder is returned open, not closed, so callers can keep appending from (startX + xDelta,
 * endY).
 */
fun buildHorizontalStepPath(startX: Float, startY: Float, xDelta: Float, endY: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(startX, startY)
    builder.horizontalLineToRelative(xDelta)
    builder.verticalLineTo(endY)
    return builder
}

/**
 * Only builder gets the GET method, while the statement wraps statementBuilder, so the GET reaches
 * the request only when callers pass the same object for both.
 */
fun createGetStatement(
    companion: HttpMethod.Companion,
    builder: HttpRequestBuilder,
    statementBuilder: HttpRequestBuilder,
    client: HttpClient,
): HttpStatement {
    builder.method = companion.Get
    return HttpStatement(statementBuilder, client)
}

suspend fun executeStatement(client: HttpClient, builder: HttpRequestBuilder): HttpResponse {
    return HttpStatement(builder, client).execute()
}

/**
 * This does the same as executeStatement with the parameters swapped, suspending until the
 * response arrives.
 */
suspend fun executeStatementMarked(builder: HttpRequestBuilder, client: HttpClient): HttpResponse {
    val statement = HttpStatement(builder, client)
    val response = statement.execute()
    return response
}

/**
 * The number lands between prefix and middle: (7, "a", "b", "c") gives "a7bc".
 */
fun concatWithInt(value: Int, prefix: String, middle: String, suffix: String): String {
    return StringBuilder(prefix).append(value).append(middle).append(suffix).toString()
}

fun concatWithLong(prefix: String, value: Long, suffix: String): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

/**
 * Through StringBuilder.append, a null value becomes the text "null".
 */
fun concatWithObject(prefix: String, value: Any?): String {
    return StringBuilder(prefix).append(value).toString()
}

fun concatStrings(first: String, second: String): String {
    return first + second
}

/**
 * first is ignored, so the result is just second followed by third.
 */
fun concatSecondAndThird(first: String, second: String, third: String): String {
    return StringBuilder(second).append(third).toString()
}

/**
 * This changes the caller's builder, and value goes in before suffix even though suffix is passed
 * first.
 */
fun appendObjectAndString(builder: StringBuilder, suffix: String, value: Any?): String {
    builder.append(value)
    return builder.append(suffix).toString()
}

/**
 * From (0,0) with xDelta 4, topDelta 2 and bottomDelta -4, the path goes to (4,0), (4,2) and
 * (0,2), then closes back to (0,0).
 */
fun createRectanglePathNodes(
    startX: Float,
    startY: Float,
    xDelta: Float,
    topDelta: Float,
    bottomDelta: Float,
): List<PathNode> {
    val builder = PathBuilder()
    builder.moveTo(startX, startY)
    builder.horizontalLineToRelative(xDelta)
    builder.verticalLineToRelative(topDelta)
    builder.horizontalLineToRelative(bottomDelta)
    builder.close()
    return builder.nodes
}

fun closeVerticalPath(
    builder: PathBuilder,
    verticalEnd: Float,
    horizontalDelta: Float,
    verticalEnd2: Float,
): List<PathNode> {
    builder.verticalLineTo(verticalEnd)
    builder.horizontalLineToRelative(horizontalDelta)
    // This step is absolute, so y becomes verticalEnd2 itself rather than moving by it.
    builder.verticalLineTo(verticalEnd2)
    builder.close()
    // builder.nodes also holds every node appended before this call, not just these four.
    return builder.nodes
}

/**
 * The values are interleaved: (1, 2, "x", "y") appends "1x2y".
 */
fun appendIntsAndStrings(
    firstInt: Int,
    secondInt: Int,
    firstString: String,
    secondString: String,
    builder: StringBuilder,
) {
    builder.append(firstInt)
    builder.append(firstString)
    builder.append(secondInt)
    builder.append(secondString)
}

fun appendStringsAndInt(
    value: Int,
    firstString: String,
    secondString: String,
    thirdString: String,
    builder: StringBuilder,
) {
    builder.append(firstString)
    builder.append(secondString)
    builder.append(value)
    builder.append(thirdString)
}

/**
 * The int is written before the long, so whatever reads the parcel must read them in the same
 * order.
 */
fun writeIntAndLong(parcel: Parcel, int: Int, long: Long) {
    parcel.writeInt(int)
    parcel.writeLong(long)
}

/**
 * block runs first, then the node is ended before the replace group, so the caller must already
 * have opened a replace group with a node inside it.
 */
fun runInNodeAndReplaceGroup(composer: Composer, key: Int, block: (Composer, Int) -> Unit) {
    block.invoke(composer, key)
    composer.endNode()
    composer.endReplaceGroup()
}

fun appendClosedStepPath(
    builder: PathBuilder,
    verticalEnd: Float,
    horizontalDelta: Float,
    verticalDelta: Float,
    horizontalEnd: Float,
) {
    builder.verticalLineTo(verticalEnd)
    builder.horizontalLineToRelative(horizontalDelta)
    builder.verticalLineToRelative(verticalDelta)
    builder.horizontalLineTo(horizontalEnd)
    builder.close()
}

fun buildVerticalStepPath(
    startX: Float,
    startY: Float,
    horizontalEnd: Float,
    verticalDelta: Float,
): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(startX, startY)
    builder.horizontalLineTo(horizontalEnd)
    builder.verticalLineToRelative(verticalDelta)
    return builder
}

fun appendClosedHorizontalPath(
    builder: PathBuilder,
    horizontalDeltaFirst: Float,
    verticalDelta: Float,
    horizontalDeltaSecond: Float,
): List<PathNode> {
    builder.horizontalLineToRelative(horizontalDeltaFirst)
    builder.verticalLineToRelative(verticalDelta)
    builder.horizontalLineToRelative(horizontalDeltaSecond)
    builder.close()
    return builder.nodes
}

fun appendZigzagClosed(
    builder: PathBuilder,
    horizontalDeltaFirst: Float,
    verticalEnd: Float,
    horizontalEnd: Float,
    verticalEndSecond: Float,
) {
    builder.horizontalLineToRelative(horizontalDeltaFirst)
    builder.verticalLineTo(verticalEnd)
    builder.horizontalLineToRelative(horizontalEnd)
    builder.verticalLineTo(verticalEndSecond)
    builder.close()
}

/**
 * This differs from appendZigzagClosed only in the third step, which goes to absolute x
 * horizontalEnd instead of moving by it.
 */
fun appendZigzagClosedAlternate(
    builder: PathBuilder,
    horizontalDeltaFirst: Float,
    verticalEnd: Float,
    horizontalEnd: Float,
    verticalEndSecond: Float,
) {
    builder.horizontalLineToRelative(horizontalDeltaFirst)
    builder.verticalLineTo(verticalEnd)
    builder.horizontalLineTo(horizontalEnd)
    builder.verticalLineTo(verticalEndSecond)
    builder.close()
}

/**
 * After close, moveTo starts a new subpath at (moveX, moveY), so later appends begin there and not
 * at the closed start.
 */
fun appendClosedThenMove(
    builder: PathBuilder,
    verticalDelta: Float,
    horizontalEnd: Float,
    moveX: Float,
    moveY: Float,
) {
    builder.verticalLineToRelative(verticalDelta)
    builder.horizontalLineTo(horizontalEnd)
    builder.close()
    builder.moveTo(moveX, moveY)
}
