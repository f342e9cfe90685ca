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
    /**
     * Stateless helpers; each result depends only on its arguments and on the builder passed in.
     */
    companion object {
        @JvmStatic
        fun solveLinearTerm(marker: Double, factor: Double, total: Double, multiplier: Double): Double {
            return (total - (factor * marker)) / multiplier
        }

        @JvmStatic
        fun normalizeAndOffset(reference: Float, source: Float, xNew: Float, xOld: Float): Float {
            // Example: reference 10, source 4, xNew 2, xOld 1 gives (6 / 2) + 1 = 4. A zero xNew
            // gives Infinity or NaN.
            return ((reference - source) / xNew) + xOld
        }

        @JvmStatic
        fun childFqName(animator: String, animator2: FqName): FqName {
            return animator2.child(Name.identifier(animator))
        }

        @JvmStatic
        fun lengthOf(charSequence: CharSequence, function1: Function1<*, *>): Int {
            return charSequence.length
        }

        /**
         * The first segment is relative and the next two are absolute, so the vertical and
         * horizontal targets are canvas coordinates, not offsets.
         */
        @JvmStatic
        fun pathLineVertHorizClose(pathBuilder: PathBuilder, f: Float, f2: Float, f3: Float, f4: Float) {
            pathBuilder.lineToRelative(f, f2)
            pathBuilder.verticalLineTo(f3)
            pathBuilder.horizontalLineTo(f4)
            pathBuilder.close()
        }

        @JvmStatic
        fun appendMoveVertHoriz(pathBuilder: PathBuilder, f: Float, f2: Float, f3: Float, f4: Float) {
            pathBuilder.moveTo(f, f2)
            pathBuilder.verticalLineTo(f3)
            pathBuilder.horizontalLineToRelative(f4)
        }

        @JvmStatic
        fun appendLineHorizVert(pathBuilder: PathBuilder, f: Float, f2: Float, f3: Float, f4: Float) {
            pathBuilder.lineToRelative(f, f2)
            pathBuilder.horizontalLineTo(f3)
            pathBuilder.verticalLineTo(f4)
        }

        @JvmStatic
        fun appendHorizLineVert(pathBuilder: PathBuilder, f: Float, f2: Float, f3: Float, f4: Float) {
            pathBuilder.horizontalLineToRelative(f)
            pathBuilder.lineToRelative(f2, f3)
            pathBuilder.verticalLineTo(f4)
        }

        /**
         * The close ends the current subpath before the moveTo, so the last vertical segment
         * starts a new subpath at (f2, f3).
         */
        @JvmStatic
        fun appendVertCloseMoveVert(pathBuilder: PathBuilder, f: Float, f2: Float, f3: Float, f4: Float) {
            pathBuilder.verticalLineToRelative(f)
            pathBuilder.close()
            pathBuilder.moveTo(f2, f3)
            pathBuilder.verticalLineToRelative(f4)
        }

        @JvmStatic
        fun appendLineVertHorizClose(pathBuilder: PathBuilder, f: Float, f2: Float, f3: Float, f4: Float) {
            pathBuilder.lineTo(f, f2)
            pathBuilder.verticalLineToRelative(f3)
            pathBuilder.horizontalLineToRelative(f4)
            pathBuilder.close()
        }

        @JvmStatic
        fun scaleAffine(f: Float, f2: Float, f3: Float, f4: Float): Float {
            return ((f * f2) + f3) * f4
        }

        @JvmStatic
        fun createPathMoveLineVert(f: Float, f2: Float, f3: Float, f4: Float, f5: Float): PathBuilder {
            val pathBuilder = PathBuilder()
            pathBuilder.moveTo(f, f2)
            pathBuilder.lineToRelative(f3, f4)
            pathBuilder.verticalLineToRelative(f5)
            return pathBuilder
        }

        @JvmStatic
        fun createPathMoveVertLine(f: Float, f2: Float, f3: Float, f4: Float, f5: Float): PathBuilder {
            val pathBuilder = PathBuilder()
            pathBuilder.moveTo(f, f2)
            pathBuilder.verticalLineToRelative(f3)
            pathBuilder.lineToRelative(f4, f5)
            return pathBuilder
        }

        @JvmStatic
        fun createPathVertHorizVert(f: Float, f2: Float, f3: Float, f4: Float, f5: Float): PathBuilder {
            val pathBuilder = PathBuilder()
            pathBuilder.moveTo(f, f2)
            pathBuilder.verticalLineToRelative(f3)
            pathBuilder.horizontalLineToRelative(f4)
            pathBuilder.verticalLineToRelative(f5)
            return pathBuilder
        }

        @JvmStatic
        fun pathNodesHorizLineClosed(pathBuilder: PathBuilder, f: Float, f2: Float, f3: Float): List<PathNode> {
            pathBuilder.horizontalLineToRelative(f)
            pathBuilder.lineToRelative(f2, f3)
            pathBuilder.close()
            return pathBuilder.nodes
        }

        @JvmStatic
        fun pathNodesHorizVertLineClosed(pathBuilder: PathBuilder, f: Float, f2: Float, f3: Float, f4: Float): List<PathNode> {
            pathBuilder.horizontalLineToRelative(f)
            pathBuilder.verticalLineToRelative(f2)
            pathBuilder.lineTo(f3, f4)
            pathBuilder.close()
            return pathBuilder.nodes
        }

        @JvmStatic
        fun pathNodesVertHorizClosed(pathBuilder: PathBuilder, f: Float, f2: Float, f3: Float): List<PathNode> {
            pathBuilder.verticalLineToRelative(f)
            pathBuilder.horizontalLineTo(f2)
            pathBuilder.verticalLineTo(f3)
            pathBuilder.close()
            return pathBuilder.nodes
        }

        /**
         * Mixes absolute and relative steps: absolute x f, absolute y f2, then a relative run of
         * f3, then absolute y f4.
         */
        @JvmStatic
        fun pathNodesRectangle(pathBuilder: PathBuilder, f: Float, f2: Float, f3: Float, f4: Float): List<PathNode> {
            pathBuilder.horizontalLineTo(f)
            pathBuilder.verticalLineTo(f2)
            pathBuilder.horizontalLineToRelative(f3)
            pathBuilder.verticalLineTo(f4)
            pathBuilder.close()
            return pathBuilder.nodes
        }

        @JvmStatic
        fun <T> defineWithOptions(module: Module, singleInstanceFactory: SingleInstanceFactory<T>, function1: Function1<BeanDefinition<T>, Unit>): KoinDefinition<T> {
            return KoinDefinition(module, singleInstanceFactory).onOptions(function1)
        }

        @JvmStatic
        fun applyToCharAt(charSequence: CharSequence, i: Int, function1: Function1<Char, Any?>): Any? {
            return function1.invoke(charSequence.get(i))
        }

        @JvmStatic
        fun newEmptyArrayList(list: List<*>): ArrayList<Any?> {
            return ArrayList()
        }

        @JvmStatic
        fun createViewModel(str: String, str2: String): BellenorViewModel {
            return BellenorViewModel(str2)
        }

        @JvmStatic
        fun appendIntAndChar(sb: StringBuilder, i: Int, c: Char): String {
            sb.append(i)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic
        fun appendLongAndString(j: Long, str: String, sb: StringBuilder): String {
            sb.append(str)
            sb.append(j)
            return sb.toString()
        }

        @JvmStatic
        fun appendBooleansAndStrings(str: String, str2: String, sb: StringBuilder, z: Boolean, z2: Boolean) {
            sb.append(z)
            sb.append(str)
            sb.append(z2)
            sb.append(str2)
        }

        @JvmStatic
        fun concatWithUri(str: String, uri: Uri?): String {
            return StringBuilder(str).append(uri).toString()
        }

        @JvmStatic
        fun concatWithBoolean(str: String, str2: String?, z: Boolean): String {
            return StringBuilder(str).append(z).append(str2).toString()
        }

        @JvmStatic
        fun buildLongString(str: String, j: Long, str2: String?): StringBuilder {
            return StringBuilder(str).append(j).append(str2)
        }

        @JvmStatic
        fun buildMixedString(str: String, str2: String?, str3: String?, z: Boolean, str4: String?): StringBuilder {
            return StringBuilder(str).append(str2).append(str3).append(z).append(str4)
        }
    }
}
