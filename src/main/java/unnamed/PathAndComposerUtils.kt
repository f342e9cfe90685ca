/*
 * Collects stateless helpers. Most are short sequences of PathBuilder commands that extend a
 * vector path using absolute coordinates or relative offsets. The rest close Composer groups,
 * build strings, combine hashes, read or write Parcel data, wrap property references and close
 * resources. Path helpers either create a new PathBuilder and return it, or append to a caller's
 * builder and return nothing or its node list. That node list holds every command in the builder,
 * not just the ones added here. Relative commands start from the point the previous command
 * reached, so results depend on the builder's current point and on the order of calls.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import com.bellenor.sdk.domain.model.EditedField
import kotlin.reflect.KProperty1
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import okio.Path
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Parcel
import android.util.Log
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import com.bellenor.sdk.domain.model.EditableField
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Holds no state; every function works only on its arguments.
 */
object PathAndComposerUtils {
    /**
     * y2 is used as an absolute y target and dx as a horizontal offset from the point reached.
     */
    fun buildPathMoveVertical(
        x: Float,
        y: Float,
        y2: Float,
        dx: Float,
    ): PathBuilder =
        PathBuilder().apply {
            // Example: x 2, y 3, y2 8, dx 4 runs from (2,3) down to (2,8), then to (6,8).
            moveTo(x, y)
            verticalLineTo(y2)
            horizontalLineToRelative(dx)
        }

    /**
     * dx and dx2 are horizontal offsets relative to the current point, and y2 is an absolute y
     * coordinate.
     */
    fun buildPathHorizontalStart(
        x: Float,
        y: Float,
        dx: Float,
        y2: Float,
        dx2: Float,
    ): PathBuilder =
        PathBuilder().apply {
            // Example: start (1,1), dx 3 reaches (4,1), y2 5 reaches (4,5), dx2 -2 ends at (2,5).
            moveTo(x, y)
            horizontalLineToRelative(dx)
            verticalLineTo(y2)
            horizontalLineToRelative(dx2)
        }

    /**
     * The return type Nothing lets callers use this where an expression is expected, for example
     * on the right of an elvis operator.
     */
    fun throwNoSuchElement(message: String): Nothing = throw NoSuchElementException(message)

    /**
     * Example: a list of 3, size 4 and index 2 gives 3*4+2 = 14. The index is not bounds-checked
     * against anything.
     */
    fun computeIndex(
        list: List<*>,
        size: Int,
        index: Int,
    ): Int = (list.size * size) + index

    /**
     * There is no moveTo, so the first step starts from the builder's current point, and close()
     * draws back to the current subpath's start. Example from (0,0): dx 2, y 3, dx2 -2, y2 0
     * visits (2,0), (2,3), (0,3) and (0,0).
     */
    fun buildZigzagNodes(
        builder: PathBuilder,
        dx: Float,
        y: Float,
        dx2: Float,
        y2: Float,
    ): List<PathNode> =
        builder.apply {
            horizontalLineToRelative(dx)
            verticalLineTo(y)
            horizontalLineToRelative(dx2)
            verticalLineTo(y2)
            close()
        }.nodes

    /**
     * The point (x, y) is absolute. dx is then a horizontal offset and dy a vertical offset,
     * both relative to the point just reached.
     */
    fun appendLineSteps(
        builder: PathBuilder,
        x: Float,
        y: Float,
        dx: Float,
        dy: Float,
    ) {
        builder.apply {
            // Example: lineTo(5,5), then dx 2 reaches (7,5), then dy -3 ends at (7,2).
            lineTo(x, y)
            horizontalLineToRelative(dx)
            verticalLineToRelative(dy)
        }
    }

    fun buildClosedNodesVertical(
        builder: PathBuilder,
        dy: Float,
        dx: Float,
        trailing: Float,
    ): List<PathNode> =
        builder.apply {
            // trailing is the y offset of the diagonal step. Example from (0,0): dy 4 reaches
            // (0,4), dx 3 with trailing -4 reaches (3,0), and close returns to the subpath start.
            verticalLineToRelative(dy)
            lineToRelative(dx, trailing)
            close()
        }.nodes

    /**
     * close() ends the previous subpath before moveTo starts a new one. Swapping them would close
     * the new subpath instead. y2 is an absolute y and dx a horizontal offset.
     */
    fun pathClosedMoveVertical(
        builder: PathBuilder,
        x: Float,
        y: Float,
        y2: Float,
        dx: Float,
    ) {
        builder.apply {
            close()
            moveTo(x, y)
            verticalLineTo(y2)
            horizontalLineToRelative(dx)
        }
    }

    /**
     * x and x2 are absolute x targets, and dy is a vertical offset between them. close() returns
     * to the subpath start.
     */
    fun appendClosedRect(
        builder: PathBuilder,
        x: Float,
        dy: Float,
        x2: Float,
    ) {
        builder.apply {
            // Example from (0,0): x 4 reaches (4,0), dy 2 reaches (4,2), x2 0 reaches (0,2), and
            // close returns to the subpath start.
            horizontalLineTo(x)
            verticalLineToRelative(dy)
            horizontalLineTo(x2)
            close()
        }
    }

    fun appendHorizontalVerticalSteps(
        builder: PathBuilder,
        x: Float,
        y: Float,
        x2: Float,
    ) {
        builder.apply {
            // horizontalLineTo keeps the current y and verticalLineTo keeps the current x. Example
            // from (1,1): x 5, y 4, x2 1 visits (5,1), (5,4) and (1,4).
            horizontalLineTo(x)
            verticalLineTo(y)
            horizontalLineTo(x2)
        }
    }

    fun endComposerGroups(composer: Composer): ScopeUpdateScope? {
        // Groups must end innermost first, so this order mirrors a start order of restart group,
        // node, then replace group. A null result means the composer has no scope to return for
        // the restart group.
        composer.endReplaceGroup()
        composer.endNode()
        return composer.endRestartGroup()
    }

    fun pathLineClosedMove(
        builder: PathBuilder,
        dx: Float,
        dy: Float,
        x: Float,
        y: Float,
    ) {
        builder.apply {
            // After close(), moveTo opens a fresh subpath at the absolute (x, y), and later
            // relative commands measure from there.
            lineToRelative(dx, dy)
            close()
            moveTo(x, y)
        }
    }

    /**
     * x and y are the absolute start point. dy and dy2 are vertical offsets, while x2 is an
     * absolute x.
     */
    fun buildPathMoveVerticalSteps(
        x: Float,
        y: Float,
        dy: Float,
        x2: Float,
        dy2: Float,
    ): PathBuilder =
        PathBuilder()
            .moveTo(x, y)
            .verticalLineToRelative(dy)
            .horizontalLineTo(x2)
            .verticalLineToRelative(dy2)

    /**
     * lineToRelative receives dx as the x offset and dy2 as the y offset.
     */
    fun appendStepLine(
        builder: PathBuilder,
        dy: Float,
        x: Float,
        dx: Float,
        dy2: Float,
    ) {
        builder.apply {
            // Example from (0,0): dy 3 reaches (0,3), x 5 reaches (5,3), and dx 1 with dy2 -1 ends
            // at (6,2).
            verticalLineToRelative(dy)
            horizontalLineTo(x)
            lineToRelative(dx, dy2)
        }
    }

    fun invokeWithTrace(
        composer: Composer,
        tag: Int,
        block: (Composer, Int) -> Any?,
    ): Boolean {
        // The block runs before the trace flag is read, so the Boolean reflects tracing status
        // after the block returns. The block's own result is discarded.
        block(composer, tag)
        return isTraceInProgress()
    }

    fun invokeAndEndNode(
        composer: Composer,
        tag: Int,
        block: (Composer, Int) -> Any?,
    ): Boolean {
        block(composer, tag)
        // endNode must match a node the caller started before this call. The block runs first so
        // that it can emit into that node.
        composer.endNode()
        return isTraceInProgress()
    }

    /**
     * Returns the builder's whole contents, including text appended before this call. Example: a
     * builder holding "t=" with 42 and 's' gives "t=42s", and the builder keeps that text.
     */
    fun appendLongAndChar(
        builder: StringBuilder,
        value: Long,
        suffix: Char,
    ): String = builder.append(value).append(suffix).toString()

    fun appendLineHorizontalVertical(
        builder: PathBuilder,
        dx: Float,
        dy: Float,
        dx2: Float,
        y: Float,
    ) {
        builder.apply {
            // Example from (0,0): (dx 1, dy 2) reaches (1,2), dx2 3 reaches (4,2), y 0 ends at
            // (4,0).
            lineToRelative(dx, dy)
            horizontalLineToRelative(dx2)
            verticalLineTo(y)
        }
    }

    /**
     * y and x are absolute coordinates, dx and dy are relative offsets, and the result is the
     * builder's full node list.
     */
    fun buildClosedStepNodes(
        builder: PathBuilder,
        y: Float,
        dx: Float,
        dy: Float,
        x: Float,
    ): List<PathNode> =
        builder.apply {
            // Example from (0,0): y 2, dx 3, dy -2, x 0 visits (0,2), (3,2), (3,0) and (0,0), then
            // closes.
            verticalLineTo(y)
            horizontalLineToRelative(dx)
            verticalLineToRelative(dy)
            horizontalLineTo(x)
            close()
        }.nodes

    // Throws NullPointerException for the first null field.
    fun requireNonNullFields(
        first: EditedField<*>?,
        second: EditedField<*>?,
        third: EditedField<*>?,
        fourth: EditedField<*>?,
        fifth: EditedField<*>?,
    ) {
        // The checks run in parameter order, so a null in an earlier slot throws before later
        // slots are looked at. The values are not used afterwards.
        first!!
        second!!
        third!!
        fourth!!
        fifth!!
    }

    fun buildClosedTriangleNodes(
        builder: PathBuilder,
        dx: Float,
        dy: Float,
        dx2: Float,
    ): List<PathNode> =
        builder.apply {
            // Two edges from the current point, then close() adds the third edge back to the
            // subpath start. Example from (0,0): (2,2) then dx2 -4 reaches (-2,2).
            lineToRelative(dx, dy)
            horizontalLineToRelative(dx2)
            close()
        }.nodes

    fun addInspectorProperty(
        value: Float,
        elements: ValueElementSequence,
        name: String,
        inspectorInfo: InspectorInfo,
    ): ValueElementSequence {
        // Writes into elements but returns inspectorInfo.properties. The two are the same object
        // only if the caller passed that sequence as elements.
        elements[name] = value
        return inspectorInfo.properties
    }

    /**
     * The map is written in its toString form, followed by suffix, and the result is the builder's
     * entire contents.
     */
    fun appendMapAndString(
        builder: StringBuilder,
        map: Map<*, *>,
        suffix: String,
    ): String = builder.append(map).append(suffix).toString()

    /**
     * dy and dy2 are vertical offsets, dx is a horizontal offset, and x is an absolute x target
     * before closing.
     */
    fun appendStepClosedRect(
        builder: PathBuilder,
        dy: Float,
        dx: Float,
        dy2: Float,
        x: Float,
    ) {
        builder.apply {
            // Example from (0,0): dy 2, dx 3, dy2 -2, x 0 visits (0,2), (3,2), (3,0) and (0,0),
            // then closes.
            verticalLineToRelative(dy)
            horizontalLineToRelative(dx)
            verticalLineToRelative(dy2)
            horizontalLineTo(x)
            close()
        }
    }

    fun appendClosedMoveTo(
        builder: PathBuilder,
        dx: Float,
        dy: Float,
        x: Float,
        y: Float,
    ) {
        builder.apply {
            // close() follows the two steps, so the subpath ends at its start, and moveTo then
            // begins a new subpath at the absolute (x, y).
            horizontalLineToRelative(dx)
            verticalLineToRelative(dy)
            close()
            moveTo(x, y)
        }
    }

    /**
     * x and x2 are absolute x targets around a relative line of (dx, dy).
     */
    fun appendHorizontalLineStep(
        builder: PathBuilder,
        x: Float,
        dx: Float,
        dy: Float,
        x2: Float,
    ) {
        builder.apply {
            // Example from (0,0): x 2 reaches (2,0), (dx 1, dy 3) reaches (3,3), x2 0 ends at
            // (0,3).
            horizontalLineTo(x)
            lineToRelative(dx, dy)
            horizontalLineTo(x2)
        }
    }

    /**
     * The okio Path is appended in its string form right after prefix, with no separator added.
     */
    fun appendPathToString(
        path: Path,
        prefix: String,
    ): String = StringBuilder(prefix).append(path).toString()

    /**
     * Reflection.property1 lets the active reflection factory supply the KProperty1 for a
     * reference built from owner, name and signature exactly as given.
     */
    fun createProperty1(
        owner: Class<*>,
        name: String,
        signature: String,
        arity: Int,
    ): KProperty1<*, *> =
        Reflection.property1(
            PropertyReference1Impl(owner, name, signature, arity),
        )


    @JvmStatic
    fun appendRelativeLineAndClose(builder: PathBuilder, verticalDelta: Float, horizontalDelta: Float, endX: Float, endY: Float) {
        // Example from (0,0): dy 2 reaches (0,2), dx 3 reaches (3,2), lineTo(5,0) reaches (5,0),
        // and close returns to the subpath start.
        builder.verticalLineToRelative(verticalDelta)
        builder.horizontalLineToRelative(horizontalDelta)
        builder.lineTo(endX, endY)
        builder.close()
    }

    @JvmStatic
    fun lineCloseMoveTo(builder: PathBuilder, startX: Float, startY: Float, moveX: Float, moveY: Float) {
        // The line ends at an absolute point, close() finishes that subpath, and moveTo starts the
        // next one without drawing.
        builder.lineTo(startX, startY)
        builder.close()
        builder.moveTo(moveX, moveY)
    }

    @JvmStatic
    fun appendStepLines(builder: PathBuilder, y: Float, x: Float, y2: Float, dx: Float) {
        // Example from (0,0): y 2, x 4, y2 5, dx -1 visits (0,2), (4,2), (4,5) and (3,5).
        builder.verticalLineTo(y)
        builder.horizontalLineTo(x)
        builder.verticalLineTo(y2)
        builder.horizontalLineToRelative(dx)
    }

    @JvmStatic
    fun appendHorizontalStep(builder: PathBuilder, horizontalDelta: Float, endX: Float, endY: Float, horizontalDelta2: Float) {
        // Example from (0,0): the delta 2 reaches (2,0), lineTo(4,3) reaches (4,3), and the second
        // delta -4 ends at (0,3).
        builder.horizontalLineToRelative(horizontalDelta)
        builder.lineTo(endX, endY)
        builder.horizontalLineToRelative(horizontalDelta2)
    }

    @JvmStatic
    fun scaleAndOffset(value: Float, origin: Float, scale: Float, offset: Float): Float {
        // Subtracts origin, scales, then shifts. Example: value 10, origin 4, scale 2, offset 1
        // gives (10-4)*2+1 = 13.
        return (value - origin) * scale + offset
    }

    @JvmStatic
    fun readStringIntoSet(parcel: Parcel, set: LinkedHashSet<String?>, index: Int, counter: Int): Int {
        // readString may return null, which the set accepts. A duplicate leaves the set unchanged,
        // but the returned index still advances by counter.
        set.add(parcel.readString())
        return index + counter
    }

    @JvmStatic
    fun combineFieldHash(field: EditableField<*>, base: Int, multiplier: Int): Int {
        // Example: a hash of 7 with base 3 and multiplier 31 gives (7+3)*31 = 310. The product
        // wraps on Int overflow.
        return (field.hashCode() + base) * multiplier
    }

    @JvmStatic
    fun combineEditedFieldHash(field: EditedField<*>, base: Int, multiplier: Int): Int {
        // Same arithmetic as combineFieldHash, applied to an EditedField.
        return (field.hashCode() + base) * multiplier
    }

    @JvmStatic
    fun createHorizontalPath(x: Float, y: Float, dx: Float, dx2: Float, dy: Float): PathBuilder {
        val builder = PathBuilder()
        // Example: (0,0), dx 3 reaches (3,0), then (dx2 1, dy 2) ends at (4,2).
        builder.moveTo(x, y)
        builder.horizontalLineToRelative(dx)
        builder.lineToRelative(dx2, dy)
        return builder
    }

    @JvmStatic
    fun appendFloatAndString(sb: StringBuilder, suffix: String?, value: Float): String {
        // A null suffix is appended as the text "null". Example: a builder holding "w=", with 1.5
        // and "dp", gives "w=1.5dp".
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun newBuilderAppendLast(prefix: CharSequence, arg1: CharSequence, arg2: CharSequence, arg3: CharSequence, arg4: CharSequence?): StringBuilder {
        return StringBuilder().append(arg4)
    }

    @JvmStatic
    fun buildMixedString(prefix: String, separator: String?, suffix: String?, first: Boolean, second: Boolean): StringBuilder {
        // Booleans are written as true or false, and a null separator or suffix becomes "null".
        // Example: "a=", true, ", ", false, ";" gives "a=true, false;". The builder itself is
        // returned.
        val sb = StringBuilder(prefix)
        sb.append(first)
        sb.append(separator)
        sb.append(second)
        sb.append(suffix)
        return sb
    }

    @JvmStatic
    fun writeSizeAndIterate(set: Set<*>, parcel: Parcel): Iterator<*> {
        // The count is written before any element, so the caller must write exactly set.size
        // elements from the returned iterator for a count-first reader to stay in step.
        parcel.writeInt(set.size)
        return set.iterator()
    }

    @JvmStatic
    fun reflectiveCurveNodes(builder: PathBuilder, arg1: Float, arg2: Float, arg3: Float, arg4: Float): List<*> {
        // This follows the SVG smooth-curve rule: the first control point mirrors the previous
        // curve's second control point. arg1 and arg2 offset the second control point, and arg3
        // and arg4 offset the end point.
        builder.reflectiveCurveToRelative(arg1, arg2, arg3, arg4)
        builder.close()
        return builder.nodes
    }

    @JvmStatic
    fun restoreCanvasSize(finallyStartMarker: Int, ctx: DrawContext, size: Size, finallyEndMarker: Int) {
        // restore must pair with an earlier save on the same canvas. The draw size is then set
        // back to the value the caller kept.
        ctx.canvas.restore()
        ctx.size = size
    }

    @JvmStatic
    fun logWithIndex(index: Int, messagePrefix: String, tag: String?) {
        // Example: index 3 with prefix "item " logs "item 3" under the given tag.
        Log.d(tag, messagePrefix + index)
    }

    @JvmStatic
    fun appendVerticalStep(builder: PathBuilder, y: Float, x: Float, y2: Float) {
        // Example from (0,0): y 2, x 4, y2 0 visits (0,2), (4,2) and (4,0).
        builder.verticalLineTo(y)
        builder.horizontalLineTo(x)
        builder.verticalLineTo(y2)
    }

    @JvmStatic
    fun appendRelativeVerticalHorizontal(builder: PathBuilder, relLineX: Float, relLineY: Float, verticalY: Float, horizontalX: Float) {
        // Example from (0,0): (relLineX 1, relLineY 1) reaches (1,1), verticalY 4 reaches (1,4),
        // horizontalX 0 ends at (0,4).
        builder.lineToRelative(relLineX, relLineY)
        builder.verticalLineTo(verticalY)
        builder.horizontalLineTo(horizontalX)
    }

    @JvmStatic
    fun requireNonNullFields(first: EditableField<*>, second: EditableField<*>, third: EditableField<*>, fourth: EditableField<*>, fifth: EditableField<*>) {
        // Parameters are checked for null on entry.
    }

    @JvmStatic
    fun closeQuietly(closeable: AutoCloseable?) {
        // A null argument returns without doing anything.
        if (closeable == null) return
        if (closeable !is AutoCloseable) {
            when {
                closeable is ExecutorService -> {
                    val executor = closeable as ExecutorService
                    if (executor === ForkJoinPool.commonPool() || executor.isTerminated()) return
                    executor.shutdown()
                    var interrupted = false
                    var terminated = false
                    while (!terminated) {
                        try {
                            terminated = executor.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                executor.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
                closeable is TypedArray ->
                    closeable.recycle()
                closeable is MediaMetadataRetriever ->
                    closeable.release()
                closeable is MediaDrm ->
                    closeable.release()
                else ->
                    throwIllegalArgumentEmpty()
            }
            return
        }
        // Any exception thrown by close() propagates to the caller.
        closeable.close()
    }

    @JvmStatic
    fun requireNonNullSequences(first: CharSequence, second: CharSequence, third: CharSequence) {
        // Parameters are checked for null on entry.
    }

    @JvmStatic
    fun appendFieldPair(sb: StringBuilder, fieldA: EditableField<*>?, sep1: String?, fieldB: EditableField<*>?, sep2: String?) {
        // Each value is appended in its toString form, and nulls appear as "null". Example: fields
        // shown as "A" and "B" with ": " and ";" give "A: B;".
        sb.append(fieldA)
        sb.append(sep1)
        sb.append(fieldB)
        sb.append(sep2)
    }

    @JvmStatic
    fun appendEditedFieldPair(sb: StringBuilder, fieldA: EditedField<*>?, sep1: String?, fieldB: EditedField<*>?, sep2: String?) {
        sb.append(fieldA)
        sb.append(sep1)
        sb.append(fieldB)
        sb.append(sep2)
    }

    @JvmStatic
    fun createVerticalPath(x: Float, y: Float, x2: Float, y2: Float, dy: Float): PathBuilder {
        val builder = PathBuilder()
        // Example: (0,0), lineTo(3,4) reaches (3,4), then dy -2 ends at (3,2).
        builder.moveTo(x, y)
        builder.lineTo(x2, y2)
        builder.verticalLineToRelative(dy)
        return builder
    }

    @JvmStatic
    fun appendRelativeCurveClose(builder: PathBuilder, relVerticalY: Float, relLineX: Float, relLineY: Float) {
        // The line starts where the vertical step ends, and close() then joins back to the subpath
        // start.
        builder.verticalLineToRelative(relVerticalY)
        builder.lineToRelative(relLineX, relLineY)
        builder.close()
    }

    @JvmStatic
    fun closeThenMoveVertical(builder: PathBuilder, verticalY: Float, moveX: Float, moveY: Float, verticalY2: Float) {
        // The first vertical line finishes the current subpath before close(). The second vertical
        // line then starts from (moveX, moveY) in the new subpath.
        builder.verticalLineTo(verticalY)
        builder.close()
        builder.moveTo(moveX, moveY)
        builder.verticalLineTo(verticalY2)
    }

    @JvmStatic
    fun appendRelativeLoop(builder: PathBuilder, dy: Float, dx: Float, dy2: Float, y: Float) {
        // Example from (0,0): dy 2 reaches (0,2), (dx 3, dy2 1) reaches (3,3), y 0 reaches (3,0),
        // and close returns to (0,0).
        builder.verticalLineToRelative(dy)
        builder.lineToRelative(dx, dy2)
        builder.verticalLineTo(y)
        builder.close()
    }

    @JvmStatic
    fun closeMoveVerticalHorizontal(builder: PathBuilder, moveX: Float, moveY: Float, verticalY: Float, horizontalX: Float) {
        // close() runs first, so these steps belong to a new subpath starting at (moveX, moveY).
        // Both targets after that are absolute.
        builder.close()
        builder.moveTo(moveX, moveY)
        builder.verticalLineTo(verticalY)
        builder.horizontalLineTo(horizontalX)
    }

    @JvmStatic
    fun appendRelativeStepLine(builder: PathBuilder, relVerticalY: Float, relHorizontalX: Float, lineEndX: Float, lineEndY: Float) {
        // Example from (0,0): relVerticalY 2 reaches (0,2), relHorizontalX 3 reaches (3,2), and
        // the line ends at the absolute (lineEndX, lineEndY).
        builder.verticalLineToRelative(relVerticalY)
        builder.horizontalLineToRelative(relHorizontalX)
        builder.lineTo(lineEndX, lineEndY)
    }

    @JvmStatic
    fun closeMoveRelativeSteps(builder: PathBuilder, moveX: Float, moveY: Float, relVerticalY: Float, relHorizontalX: Float) {
        // Example after closing: moveTo(1,1), relVerticalY 2 reaches (1,3), relHorizontalX -1 ends
        // at (0,3).
        builder.close()
        builder.moveTo(moveX, moveY)
        builder.verticalLineToRelative(relVerticalY)
        builder.horizontalLineToRelative(relHorizontalX)
    }
}
