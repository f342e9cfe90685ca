package unnamed

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Parcel
import android.util.Log

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.vector.PathBuilder

import com.bellenor.sdk.domain.model.EditableField
import com.bellenor.sdk.domain.model.EditedField

import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Each helper issues its calls in a fixed order; path commands depend on the current point, so
 * reordering them changes the shape.
 */
object PathBuilderUtils3 {

    @JvmStatic
    fun appendRelativeLineAndClose(builder: PathBuilder, verticalDelta: Float, horizontalDelta: Float, endX: Float, endY: Float) {
        builder.verticalLineToRelative(verticalDelta)
        builder.horizontalLineToRelative(horizontalDelta)
        builder.lineTo(endX, endY)
        builder.close()
    }

    @JvmStatic
    fun lineCloseMoveTo(builder: PathBuilder, startX: Float, startY: Float, moveX: Float, moveY: Float) {
        builder.lineTo(startX, startY)
        builder.close()
        builder.moveTo(moveX, moveY)
    }

    @JvmStatic
    fun appendStepLines(builder: PathBuilder, verticalY: Float, horizontalX0: Float, verticalX: Float, horizontalX1: Float) {
        builder.verticalLineTo(verticalY)
        builder.horizontalLineTo(horizontalX0)
        builder.verticalLineTo(verticalX)
        builder.horizontalLineToRelative(horizontalX1)
    }

    @JvmStatic
    fun appendHorizontalStep(builder: PathBuilder, horizontalDelta: Float, endX: Float, endY: Float, horizontalDelta2: Float) {
        builder.horizontalLineToRelative(horizontalDelta)
        builder.lineTo(endX, endY)
        builder.horizontalLineToRelative(horizontalDelta2)
    }

    @JvmStatic
    fun scaleAndOffset(value: Float, origin: Float, scale: Float, offset: Float): Float {
        return (value - origin) * scale + offset
    }

    @JvmStatic
    fun readStringIntoSet(parcel: Parcel, set: LinkedHashSet<String?>, index: Int, counter: Int): Int {
        set.add(parcel.readString())
        return index + counter
    }

    @JvmStatic
    fun combineFieldHash(field: EditableField<*>, base: Int, multiplier: Int): Int {
        return (field.hashCode() + base) * multiplier
    }

    @JvmStatic
    fun combineEditedFieldHash(field: EditedField<*>, base: Int, multiplier: Int): Int {
        return (field.hashCode() + base) * multiplier
    }

    @JvmStatic
    fun createHorizontalPath(startX: Float, startY: Float, deltaX: Float, deltaY: Float, deltaX2: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(startX, startY)
        builder.horizontalLineToRelative(deltaX)
        builder.lineToRelative(deltaY, deltaX2)
        return builder
    }

    @JvmStatic
    fun appendFloatAndString(sb: StringBuilder, suffix: String?, value: Float): String {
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
        val sb = StringBuilder(prefix)
        sb.append(first)
        sb.append(separator)
        sb.append(second)
        sb.append(suffix)
        return sb
    }

    @JvmStatic
    fun writeSizeAndIterate(set: Set<*>, parcel: Parcel): Iterator<*> {
        parcel.writeInt(set.size)
        return set.iterator()
    }

    @JvmStatic
    fun reflectiveCurveNodes(builder: PathBuilder, arg1: Float, arg2: Float, arg3: Float, arg4: Float): List<*> {
        builder.reflectiveCurveToRelative(arg1, arg2, arg3, arg4)
        builder.close()
        return builder.nodes
    }

    @JvmStatic
    fun restoreCanvasSize(finallyStartMarker: Int, ctx: DrawContext, size: Size, finallyEndMarker: Int) {
        ctx.canvas.restore()
        ctx.size = size
    }

    @JvmStatic
    fun logWithIndex(index: Int, messagePrefix: String, tag: String?) {
        Log.d(tag, messagePrefix + index)
    }

    @JvmStatic
    fun appendVerticalStep(builder: PathBuilder, verticalY: Float, horizontalX: Float, verticalX: Float) {
        builder.verticalLineTo(verticalY)
        builder.horizontalLineTo(horizontalX)
        builder.verticalLineTo(verticalX)
    }

    @JvmStatic
    fun appendRelativeVerticalHorizontal(builder: PathBuilder, relLineX: Float, relLineY: Float, verticalY: Float, horizontalX: Float) {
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
        if (closeable == null) return
        if (closeable !is AutoCloseable) {
            when {
                closeable is ExecutorService -> {
                    val executor = closeable as ExecutorService
                    // The common pool is left running, and an executor that has already terminated
                    // needs no shutdown.
                    if (executor === ForkJoinPool.commonPool() || executor.isTerminated()) return
                    executor.shutdown()
                    var interrupted = false
                    var terminated = false
                    // Waits in one-day slices until termination. The first interrupt escalates to
                    // shutdownNow, and later ones are swallowed.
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
                    // Restores the interrupt status after the wait so callers can still see it.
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
        closeable.close()
    }

    @JvmStatic
    fun requireNonNullSequences(first: CharSequence, second: CharSequence, third: CharSequence) {
        // Parameters are checked for null on entry.
    }

    @JvmStatic
    fun appendFieldPair(sb: StringBuilder, fieldA: EditableField<*>?, sep1: String?, fieldB: EditableField<*>?, sep2: String?) {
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
    fun createVerticalPath(startX: Float, startY: Float, deltaX: Float, deltaY: Float, deltaY2: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(startX, startY)
        builder.lineTo(deltaX, deltaY)
        builder.verticalLineToRelative(deltaY2)
        return builder
    }

    @JvmStatic
    fun appendRelativeCurveClose(builder: PathBuilder, relVerticalY: Float, relLineX: Float, relLineY: Float) {
        builder.verticalLineToRelative(relVerticalY)
        builder.lineToRelative(relLineX, relLineY)
        builder.close()
    }

    @JvmStatic
    fun closeThenMoveVertical(builder: PathBuilder, verticalY: Float, moveX: Float, moveY: Float, verticalY2: Float) {
        builder.verticalLineTo(verticalY)
        builder.close()
        builder.moveTo(moveX, moveY)
        builder.verticalLineTo(verticalY2)
    }

    @JvmStatic
    fun appendRelativeLoop(builder: PathBuilder, relVerticalY: Float, relLineX: Float, innerY: Float, relX: Float) {
        builder.verticalLineToRelative(relVerticalY)
        builder.lineToRelative(relLineX, innerY)
        builder.verticalLineTo(relX)
        builder.close()
    }

    @JvmStatic
    fun closeMoveVerticalHorizontal(builder: PathBuilder, moveX: Float, moveY: Float, verticalY: Float, horizontalX: Float) {
        builder.close()
        builder.moveTo(moveX, moveY)
        builder.verticalLineTo(verticalY)
        builder.horizontalLineTo(horizontalX)
    }

    @JvmStatic
    fun appendRelativeStepLine(builder: PathBuilder, relVerticalY: Float, relHorizontalX: Float, lineEndX: Float, lineEndY: Float) {
        builder.verticalLineToRelative(relVerticalY)
        builder.horizontalLineToRelative(relHorizontalX)
        builder.lineTo(lineEndX, lineEndY)
    }

    @JvmStatic
    fun closeMoveRelativeSteps(builder: PathBuilder, moveX: Float, moveY: Float, relVerticalY: Float, relHorizontalX: Float) {
        builder.close()
        builder.moveTo(moveX, moveY)
        builder.verticalLineToRelative(relVerticalY)
        builder.horizontalLineToRelative(relHorizontalX)
    }
}
