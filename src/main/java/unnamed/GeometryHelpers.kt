/*
 * Provides static helpers, each doing one fixed small job: arithmetic rearrangements, sequences of
 * vector path commands, a Koin definition wrapper and string assembly. The path helpers append
 * commands in order to a caller's PathBuilder, changing it in place. The create helpers instead
 * start a new builder that the caller then owns.
 */
package unnamed

import android.net.Uri

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel


import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions

// Shared snippets for arithmetic, vector path building and string concatenation.
abstract class GeometryHelpers {
    companion object {
        @JvmStatic
        fun solveLinearTerm(marker: Double, factor: Double, total: Double, multiplier: Double): Double {
            // Solves factor * marker + multiplier * x = total for x; with marker 2, factor 3,
            // total 10 and multiplier 2 this gives (10 - 6) / 2 = 2, and a multiplier of 0 yields
            // Infinity or NaN rather than an exception.
            return (total - (factor * marker)) / multiplier
        }

        @JvmStatic
        fun normalizeAndOffset(reference: Float, source: Float, xNew: Float, xOld: Float): Float {
            // Example: reference 10, source 4, xNew 2 and xOld 1 give (6 / 2) + 1 = 4; an xNew of
            // 0 produces an infinite or NaN Float.
            return ((reference - source) / xNew) + xOld
        }

        @JvmStatic
        fun childFqName(animator: String, animator2: FqName): FqName {
            // Adds one segment: with animator2 a.b and animator c the result is a.b.c.
            return animator2.child(Name.identifier(animator))
        }

        @JvmStatic
        fun lengthOf(charSequence: CharSequence, function1: Function1<*, *>): Int {
            return charSequence.length
        }

        @JvmStatic
        fun pathLineVertHorizClose(pathBuilder: PathBuilder, dx: Float, dy: Float, y: Float, x: Float) {
            // Relative line, then absolute vertical and horizontal targets, then close back to the
            // subpath start: from (0, 0) with dx 5, dy 5, y 10 and x 0 the points are (5, 5), (5,
            // 10), (0, 10), then (0, 0).
            pathBuilder.lineToRelative(dx, dy)
            pathBuilder.verticalLineTo(y)
            pathBuilder.horizontalLineTo(x)
            pathBuilder.close()
        }

        @JvmStatic
        fun appendMoveVertHoriz(pathBuilder: PathBuilder, x: Float, y: Float, y2: Float, dx: Float) {
            // moveTo opens a new subpath; from moveTo(2, 3) with y2 8 and dx 4 the path reaches
            // (2, 8), then (6, 8).
            pathBuilder.moveTo(x, y)
            pathBuilder.verticalLineTo(y2)
            pathBuilder.horizontalLineToRelative(dx)
        }

        @JvmStatic
        fun appendLineHorizVert(pathBuilder: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) {
            // Because the last two steps are absolute, the path always ends at (x, y) whatever dx
            // and dy are.
            pathBuilder.lineToRelative(dx, dy)
            pathBuilder.horizontalLineTo(x)
            pathBuilder.verticalLineTo(y)
        }

        @JvmStatic
        fun appendHorizLineVert(pathBuilder: PathBuilder, dx: Float, dx2: Float, dy: Float, y: Float) {
            pathBuilder.horizontalLineToRelative(dx)
            pathBuilder.lineToRelative(dx2, dy)
            pathBuilder.verticalLineTo(y)
        }

        /**
         * The close ends the current subpath before the moveTo, so the last vertical segment
         * starts a new subpath at (x, y).
         */
        @JvmStatic
        fun appendVertCloseMoveVert(pathBuilder: PathBuilder, dy: Float, x: Float, y: Float, dy2: Float) {
            pathBuilder.verticalLineToRelative(dy)
            pathBuilder.close()
            pathBuilder.moveTo(x, y)
            pathBuilder.verticalLineToRelative(dy2)
        }

        @JvmStatic
        fun appendLineVertHorizClose(pathBuilder: PathBuilder, x: Float, y: Float, dy: Float, dx: Float) {
            pathBuilder.lineTo(x, y)
            pathBuilder.verticalLineToRelative(dy)
            pathBuilder.horizontalLineToRelative(dx)
            pathBuilder.close()
        }

        @JvmStatic
        fun scaleAffine(value: Float, scale: Float, offset: Float, factor: Float): Float {
            // The offset is added before factor applies, so it is scaled too: value 2, scale 3,
            // offset 1 and factor 0.5 give (6 + 1) * 0.5 = 3.5.
            return ((value * scale) + offset) * factor
        }

        @JvmStatic
        fun createPathMoveLineVert(x: Float, y: Float, dx: Float, dy: Float, dy2: Float): PathBuilder {
            // Each call makes a new builder; from (1, 1) with dx 2, dy 3 and dy2 5 it reaches (3,
            // 4), then (3, 9), and is left open for the caller to extend.
            val pathBuilder = PathBuilder()
            pathBuilder.moveTo(x, y)
            pathBuilder.lineToRelative(dx, dy)
            pathBuilder.verticalLineToRelative(dy2)
            return pathBuilder
        }

        @JvmStatic
        fun createPathMoveVertLine(x: Float, y: Float, dy: Float, dx: Float, dy2: Float): PathBuilder {
            val pathBuilder = PathBuilder()
            pathBuilder.moveTo(x, y)
            pathBuilder.verticalLineToRelative(dy)
            pathBuilder.lineToRelative(dx, dy2)
            return pathBuilder
        }

        @JvmStatic
        fun createPathVertHorizVert(x: Float, y: Float, dy: Float, dx: Float, dy2: Float): PathBuilder {
            val pathBuilder = PathBuilder()
            pathBuilder.moveTo(x, y)
            pathBuilder.verticalLineToRelative(dy)
            pathBuilder.horizontalLineToRelative(dx)
            pathBuilder.verticalLineToRelative(dy2)
            return pathBuilder
        }

        @JvmStatic
        fun pathNodesHorizLineClosed(pathBuilder: PathBuilder, dx: Float, dx2: Float, dy: Float): List<PathNode> {
            pathBuilder.horizontalLineToRelative(dx)
            pathBuilder.lineToRelative(dx2, dy)
            pathBuilder.close()
            // The returned nodes include any commands added to this builder before the call, not
            // only the three added here.
            return pathBuilder.nodes
        }

        @JvmStatic
        fun pathNodesHorizVertLineClosed(pathBuilder: PathBuilder, dx: Float, dy: Float, x: Float, y: Float): List<PathNode> {
            pathBuilder.horizontalLineToRelative(dx)
            pathBuilder.verticalLineToRelative(dy)
            pathBuilder.lineTo(x, y)
            pathBuilder.close()
            return pathBuilder.nodes
        }

        @JvmStatic
        fun pathNodesVertHorizClosed(pathBuilder: PathBuilder, dy: Float, x: Float, y: Float): List<PathNode> {
            pathBuilder.verticalLineToRelative(dy)
            pathBuilder.horizontalLineTo(x)
            pathBuilder.verticalLineTo(y)
            pathBuilder.close()
            return pathBuilder.nodes
        }

        /**
         * Mixes absolute and relative steps: absolute x, absolute y, then a relative run of
         * dx, then absolute y2.
         */
        @JvmStatic
        fun pathNodesRectangle(pathBuilder: PathBuilder, x: Float, y: Float, dx: Float, y2: Float): List<PathNode> {
            pathBuilder.horizontalLineTo(x)
            pathBuilder.verticalLineTo(y)
            pathBuilder.horizontalLineToRelative(dx)
            pathBuilder.verticalLineTo(y2)
            pathBuilder.close()
            return pathBuilder.nodes
        }

        @JvmStatic
        fun <T> defineWithOptions(module: Module, singleInstanceFactory: SingleInstanceFactory<T>, function1: Function1<BeanDefinition<T>, Unit>): KoinDefinition<T> {
            // Wraps the factory in a KoinDefinition for the module, applies function1 to its bean
            // definition through onOptions, and returns that result for further chaining.
            return KoinDefinition(module, singleInstanceFactory).onOptions(function1)
        }

        @JvmStatic
        fun applyToCharAt(charSequence: CharSequence, index: Int, function1: Function1<Char, Any?>): Any? {
            return function1.invoke(charSequence.get(index))
        }

        @JvmStatic
        fun newEmptyArrayList(list: List<*>): ArrayList<Any?> {
            return ArrayList()
        }

        @JvmStatic
        fun createViewModel(str: String, bellenorId: String): BellenorViewModel {
            return BellenorViewModel(bellenorId)
        }

        @JvmStatic
        fun appendIntAndChar(sb: StringBuilder, i: Int, c: Char): String {
            // Returns the builder's full contents, including any earlier text, and leaves the
            // appended text in sb: "x" with 4 and ';' gives "x4;".
            sb.append(i)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic
        fun appendLongAndString(value: Long, prefix: String, sb: StringBuilder): String {
            // The prefix goes in before the value despite the parameter order: 7 with "n=" appends
            // "n=7".
            sb.append(prefix)
            sb.append(value)
            return sb.toString()
        }

        @JvmStatic
        fun appendBooleansAndStrings(separator: String, suffix: String, sb: StringBuilder, first: Boolean, second: Boolean) {
            sb.append(first)
            sb.append(separator)
            sb.append(second)
            sb.append(suffix)
        }

        @JvmStatic
        fun concatWithUri(prefix: String, uri: Uri?): String {
            return StringBuilder(prefix).append(uri).toString()
        }

        @JvmStatic
        fun concatWithBoolean(prefix: String, suffix: String?, flag: Boolean): String {
            // The flag precedes the suffix: "a=", "!" and true give "a=true!"; a null suffix
            // appends "null".
            return StringBuilder(prefix).append(flag).append(suffix).toString()
        }

        @JvmStatic
        fun buildLongString(prefix: String, value: Long, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun buildMixedString(str: String, str2: String?, str3: String?, z: Boolean, str4: String?): StringBuilder {
            // Appends in the order str, str2, str3, z, str4, writing "null" for any null string
            // and returning the builder.
            return StringBuilder(str).append(str2).append(str3).append(z).append(str4)
        }
    }
}
