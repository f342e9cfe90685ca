/*
 * Top-level helpers, most of which append a fixed run of PathBuilder commands: absolute or
 * relative horizontal, vertical and straight lines, a reflective curve, close and move. This
 * shortens how vector paths are written. The create functions start a fresh PathBuilder at a
 * moveTo point instead of extending one. The helpers that return List<PathNode> hand back the
 * builder's nodes after appending, which include every command added before the call. The rest are
 * one-step utilities for string building, Room TableInfo maps and sets, Kotlin property references
 * and a DrawContext.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.room.util.TableInfo
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

/**
 * Only dx is relative. For example, from (2,3) with dx=4, y=8, x=2 the pen goes to (6,3), then
 * (6,8), then (2,8), and close draws back to the subpath start.
 */
fun PathBuilder.appendHvhClosed(dx: Float, y: Float, x: Float) {
    horizontalLineToRelative(dx)
    verticalLineTo(y)
    horizontalLineTo(x)
    close()
}

/**
 * The call order decides the axes: x and y are absolute x and y targets, while dx and dy are
 * relative horizontal and vertical offsets.
 */
fun PathBuilder.appendAbsoluteHvhv(x: Float, y: Float, dx: Float, dy: Float) {
    // For example, from (0,0) with x=5, y=5, dx=-5, dy=-5 the pen traces a square and ends back at
    // (0,0), but the subpath stays open because there is no close.
    horizontalLineTo(x)
    verticalLineTo(y)
    horizontalLineToRelative(dx)
    verticalLineToRelative(dy)
}

/**
 * All three segments are relative and nothing is closed, so the pen ends offset by (dx+dx2, dy)
 * from where it began.
 */
fun PathBuilder.appendRelativeHvh(dx: Float, dy: Float, dx2: Float) {
    horizontalLineToRelative(dx)
    verticalLineToRelative(dy)
    horizontalLineToRelative(dx2)
}

/**
 * This mirrors the helper above with the axes swapped: the pen ends offset by (dx, dy+dy2), and
 * the subpath stays open.
 */
fun PathBuilder.appendRelativeVvh(dy: Float, dx: Float, dy2: Float) {
    verticalLineToRelative(dy)
    horizontalLineToRelative(dx)
    verticalLineToRelative(dy2)
}

/**
 * The diagonal is relative to (x,y). For example, x=1, y=1, horizontalLength=2, verticalLength=3,
 * returnLength=-2 ends at (1,4).
 */
fun createMoveHvPath(
    x: Float,
    y: Float,
    horizontalLength: Float,
    verticalLength: Float,
    returnLength: Float,
): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    builder.lineToRelative(horizontalLength, verticalLength)
    builder.horizontalLineToRelative(returnLength)
    return builder
}

/**
 * The text is appended to the caller's builder, so any earlier content stays in front and remains
 * in the builder afterwards. For example, an empty builder with prefix "a=", 1, ", b=", 2 returns
 * "a=1, b=2".
 */
fun buildLabeledPair(
    first: Int,
    second: Int,
    prefix: String,
    middleLabel: String,
    builder: StringBuilder,
): String {
    builder.append(prefix).append(first).append(middleLabel).append(second)
    return builder.toString()
}

/**
 * StringBuilder.append(Any?) writes null as the text "null", so a null value still yields prefix +
 * "null" + suffix.
 */
fun concatWrapped(value: Any?, prefix: String, suffix: String): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

/**
 * Class.toString adds "class " or "interface " before the name, so that word appears between
 * prefix and suffix.
 */
fun concatClassName(prefix: String, value: Class<*>, suffix: String): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

/**
 * The selector is never called; the result is simply the sequence's iterator.
 */
fun <T> iterateSequence(
    sequence: Sequence<T>,
    @Suppress("UNUSED_PARAMETER") unusedSelector: (T) -> String,
): Iterator<T> {
    return sequence.iterator()
}

/**
 * Any column already stored under key is replaced. The returned set is new and empty, not taken
 * from the map.
 */
fun putColumnAndNewSet(
    map: LinkedHashMap<String, TableInfo.Column>,
    key: String,
    value: TableInfo.Column,
): LinkedHashSet<TableInfo.ForeignKey> {
    map[key] = value
    return linkedSetOf()
}

/**
 * A foreign key equal to one already in target is not added again. The returned set is a new empty
 * one, not target.
 */
fun addForeignKeyAndNewSet(
    target: LinkedHashSet<TableInfo.ForeignKey>,
    foreignKey: TableInfo.ForeignKey,
): LinkedHashSet<TableInfo.ForeignKey> {
    target.add(foreignKey)
    return linkedSetOf()
}

/**
 * Close draws back to the subpath start after the line to (x,y).
 */
fun PathBuilder.appendRelativeLineNodes(
    dx: Float,
    x: Float,
    y: Float,
): List<PathNode> {
    horizontalLineToRelative(dx)
    lineTo(x, y)
    close()
    return nodes
}

/**
 * reflectiveCurveTo mirrors the previous curve's second control point to get the first one, so the
 * shape depends on the command before this call.
 */
fun PathBuilder.appendReflectiveCurveNodes(
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float,
): List<PathNode> {
    reflectiveCurveTo(x1, y1, x2, y2)
    close()
    return nodes
}

/**
 * propertyName and symbol are passed through unchanged; kind is forwarded without being checked
 * here.
 */
fun mutablePropertyOf(
    owner: Class<*>,
    propertyName: String,
    symbol: String,
    kind: Int,
): KMutableProperty1<*, *> {
    return Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, propertyName, symbol, kind))
}

/**
 * restore pops the canvas state, so the canvas needs an earlier matching save; the size is then
 * set on the context.
 */
fun restoreAndSetSize(drawContext: DrawContext, size: Size) {
    drawContext.canvas.restore()
    drawContext.size = size
}

/**
 * After close, the pen returns to the subpath start, so the next command begins there.
 */
fun PathBuilder.lineHorizontalClose(x: Float, y: Float, x2: Float) {
    lineTo(x, y)
    horizontalLineTo(x2)
    close()
}

/**
 * This mixes one relative move with two absolute targets and leaves the subpath open.
 */
fun PathBuilder.relativeLineHorizontal(dx: Float, x: Float, y: Float, x2: Float) {
    horizontalLineToRelative(dx)
    lineTo(x, y)
    horizontalLineTo(x2)
}

/**
 * Because this is a set, equal strings count once, so it can grow by fewer than four.
 */
fun java.util.HashSet<String>.addAllStrings(first: String, second: String, third: String, fourth: String) {
    add(first)
    add(second)
    add(third)
    add(fourth)
}

/**
 * The given key is paired with the value, and the entry's own key is ignored.
 */
fun addEntryValuePair(
    entry: Map.Entry<*, *>,
    key: String,
    output: ArrayList<Pair<String, Any?>>,
) {
    output.add(key to entry.value)
}

/**
 * For example, x=0, y=0, dx=2, dy=2, y2=10 ends at (2,10).
 */
fun createVerticalLinePath(x: Float, y: Float, dx: Float, dy: Float, y2: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    builder.lineToRelative(dx, dy)
    builder.verticalLineTo(y2)
    return builder
}

/**
 * Only the first segment is vertical; the second is a straight line to (x, y2), then close.
 */
fun PathBuilder.verticalLineNodes(y: Float, x: Float, y2: Float): List<PathNode> {
    verticalLineTo(y)
    lineTo(x, y2)
    close()
    return nodes
}

/**
 * Only dx is relative; y, x and y2 are absolute targets.
 */
fun PathBuilder.hvhvClosedNodes(dx: Float, y: Float, x: Float, y2: Float): List<PathNode> {
    horizontalLineToRelative(dx)
    verticalLineTo(y)
    horizontalLineTo(x)
    verticalLineTo(y2)
    close()
    return nodes
}

/**
 * The horizontal target is x, while the line then goes to (lineX, y).
 */
fun PathBuilder.horizontalLineAndClose(x: Float, lineX: Float, y: Float) {
    horizontalLineTo(x)
    lineTo(lineX, y)
    close()
}

/**
 * All three segments are relative, so the pen ends offset by (startDx+lineDx+endDx, lineDy).
 */
fun PathBuilder.appendRelativeLineHorizontal(
    startDx: Float,
    lineDx: Float,
    lineDy: Float,
    endDx: Float,
) {
    horizontalLineToRelative(startDx)
    lineToRelative(lineDx, lineDy)
    horizontalLineToRelative(endDx)
}

/**
 * For example, x0=0, y0=0, dx=3, x1=5, y1=4 passes (3,0) and ends at (5,4).
 */
fun createHorizontalLinePath(x0: Float, y0: Float, dx: Float, x1: Float, y1: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x0, y0)
    builder.horizontalLineToRelative(dx)
    builder.lineTo(x1, y1)
    return builder
}

/**
 * The first target is absolute; the next two are relative.
 */
fun PathBuilder.appendVerticalHorizontalRelative(y: Float, dx: Float, dy: Float) {
    verticalLineTo(y)
    horizontalLineToRelative(dx)
    verticalLineToRelative(dy)
}

/**
 * moveTo after close starts a new subpath at (x,y), so later commands do not join the closed
 * shape.
 */
fun PathBuilder.closeAndMoveVertical(
    verticalRelative: Float,
    horizontalRelative: Float,
    x: Float,
    y: Float,
) {
    verticalLineToRelative(verticalRelative)
    horizontalLineToRelative(horizontalRelative)
    close()
    moveTo(x, y)
}

/**
 * The first segment is relative; the line then goes to absolute (x,y) before close.
 */
fun PathBuilder.appendRelativeVerticalLine(dy: Float, x: Float, y: Float) {
    verticalLineToRelative(dy)
    lineTo(x, y)
    close()
}

/**
 * The relative segment is drawn from (x, y2), since it follows the moveTo.
 */
fun PathBuilder.closeAndMoveThenVertical(
    y: Float,
    x: Float,
    y2: Float,
    relativeVertical: Float,
) {
    verticalLineTo(y)
    close()
    moveTo(x, y2)
    verticalLineToRelative(relativeVertical)
}
