/*
 * Gathers one-call helpers that append path commands to a Compose PathBuilder, build text with
 * StringBuilder, fold values into a running hash, scale a packed TextUnit, clip a Modifier, record
 * inspector values and register a Koin factory. Helpers that take a builder change it in place.
 * Those that start a PathBuilder or StringBuilder return it open, so more commands or text can
 * follow.
 */
@file:JvmName("StringAndHashHelpers")

package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import kotlin.jvm.internal.Ref

fun lineVerticalHorizontalClose(builder: PathBuilder, x: Float, y: Float, y2: Float, xClose: Float) {
    builder.lineTo(x, y)
    builder.verticalLineTo(y2)
    builder.horizontalLineTo(xClose)
    builder.close()
}

/**
 * Class.name is the binary name, so a nested class appears as "java.util.Map$Entry".
 */
fun appendClassName(c: Class<*>, sb: StringBuilder, sep: String) {
    sb.append(c.name).append(sep)
}

fun verticalDiagonalVertical(builder: PathBuilder, ry1: Float, rx: Float, ry2: Float, ry3: Float) {
    builder.verticalLineToRelative(ry1)
    builder.lineToRelative(rx, ry2)
    builder.verticalLineToRelative(ry3)
}

fun verticalZigzag(builder: PathBuilder, y: Float, dx: Float, dy: Float, x: Float) {
    builder.verticalLineTo(y)
    builder.horizontalLineToRelative(dx)
    builder.verticalLineToRelative(dy)
    builder.horizontalLineTo(x)
}

/**
 * One step of a hash fold: with result=7 and prime=31 the step yields (hash of the Dp + 7) * 31,
 * wrapping on Int overflow.
 */
fun combineDpHash(dp: Float, result: Int, prime: Int): Int =
    (Dp(dp).hashCode() + result) * prime

fun combineIntHash(hash: Int, result: Int, prime: Int): Int = (hash + result) * prime

/**
 * The Long is first reduced by Long.hashCode, which XORs its high and low 32 bits.
 */
fun combineLongHash(hash: Long, result: Int, prime: Int): Int = (hash.hashCode() + result) * prime

// Scales the value of a packed TextUnit by factor, keeping the given unit type.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun scaleTextUnit(factor: Float, packed: Long, unitType: Long): Long =
    androidx.compose.ui.unit.pack(unitType, TextUnit(packed).value * factor).packedValue

/**
 * Overflow wraps; the low 64 bits of a two's-complement product are the same whether the operands
 * are read as signed or unsigned.
 */
fun multiplyULong(a: Long, b: Long): Long = a * b

/**
 * All four corners get the same radius, in dp.
 */
fun clipRounded(modifier: Modifier, radius: Float): Modifier =
    modifier.clip(RoundedCornerShape(Dp(radius)))

fun startVerticalPath(x: Float, y: Float, y2: Float): PathBuilder =
    PathBuilder().apply {
        moveTo(x, y)
        verticalLineTo(y2)
    }

/**
 * The last step is relative, so y3 is an offset: (0,0), y2=10, x2=5, y3=-10 visits (0,10), (5,10),
 * (5,0) and stays open.
 */
fun startVerticalHorizontalPath(
    x: Float,
    y: Float,
    y2: Float,
    x2: Float,
    y3: Float,
): PathBuilder = PathBuilder().apply {
    moveTo(x, y)
    verticalLineTo(y2)
    horizontalLineTo(x2)
    verticalLineToRelative(y3)
}

fun inspectDp(
    v: Float,
    sv: androidx.compose.ui.platform.ValueElementSequence,
    name: String,
    iv: InspectorInfo,
): androidx.compose.ui.platform.ValueElementSequence {
    sv.set(name, Dp(v))
    return iv.properties
}

/**
 * Returns a random version 4 UUID in its 36-character hyphenated form.
 */
fun randomUuid(): String = java.util.UUID.randomUUID().toString()

/**
 * Order is prefix, n, s2, n2, s3: "(", 1, ",", 2, ")" gives "(1,2)".
 */
fun concatIntsAndStrings(
    n: Int,
    n2: Int,
    prefix: String,
    s2: String,
    s3: String,
): String = StringBuilder(prefix).append(n).append(s2).append(n2).append(s3).toString()

fun concatIntString(n: Int, prefix: String): String =
    StringBuilder(prefix).append(n).toString()

/**
 * n is appended last although it is the first parameter: (5, "a", "b") gives "ab5".
 */
fun concatStringIntString(n: Int, s1: String, s2: String): String = s1 + s2 + n

fun appendLongAndString(n: Long, s: String, sb: StringBuilder): String =
    sb.append(n).append(s).toString()

fun concatStringLong(prefix: String, n: Long): String =
    StringBuilder(prefix).append(n).toString()

fun concatFiveStrings(s1: String, s2: String, s3: String, s4: String, s5: String): String =
    StringBuilder(s1).append(s2).append(s3).append(s4).append(s5).toString()

/**
 * A null s appends the text "null".
 */
fun appendObjectAndChar(sb: StringBuilder, s: Any?, c: Char): String =
    sb.append(s).append(c).toString()

fun appendIntAndString(sb: StringBuilder, s: String, n: Int): String =
    sb.append(n).append(s).toString()

fun newBuilderIntsStrings(n: Int, n2: Int, prefix: String, s2: String, s3: String): StringBuilder =
    StringBuilder(prefix).append(n).append(s2).append(n2).append(s3)

fun newBuilderIntString(n: Int, s: String, s1: String): StringBuilder =
    StringBuilder(s).append(n).append(s1)

/**
 * Starts from an empty builder.
 */
fun newBuilderTwoStrings(s1: String, s2: String): StringBuilder =
    StringBuilder().append(s1).append(s2)

fun newBuilderWithLong(prefix: String, s1: String, s2: String, n: Long): StringBuilder =
    StringBuilder(prefix).append(s1).append(s2).append(n)

/**
 * Returns the builder's whole node list, not only the three commands added here.
 */
fun lineVerticalCloseNodes(builder: PathBuilder, x: Float, y: Float, y2: Float): List<PathNode> {
    builder.lineTo(x, y)
    builder.verticalLineTo(y2)
    builder.close()
    return builder.nodes
}

fun lineVerticalHorizontalNodes(builder: PathBuilder, x: Float, y: Float, dy: Float, dx: Float): List<PathNode> {
    builder.lineTo(x, y)
    builder.verticalLineToRelative(dy)
    builder.horizontalLineToRelative(dx)
    builder.close()
    return builder.nodes
}

// result is the resumed coroutine value; a fresh holder is returned.
fun newObjectRef(
    @Suppress("UNUSED_PARAMETER") result: Any?,
): Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
fun createFactoryInstance(
    definition: org.koin.core.definition.BeanDefinition<Any?>,
    module: org.koin.core.module.Module,
): org.koin.core.instance.FactoryInstanceFactory<Any?> {
    // A FactoryInstanceFactory builds a new instance on each resolution rather than caching one.
    val factory = org.koin.core.instance.FactoryInstanceFactory(definition) as org.koin.core.instance.FactoryInstanceFactory<Any?>
    // Registers the factory in the module under the definition's primary type, so lookups of that
    // type in this module reach it.
    module.indexPrimaryType(factory)
    return factory
}

/** Thrown where a result was expected but none came. */
fun throwIllegalArgumentEmpty(): Nothing = throw IllegalArgumentException()
