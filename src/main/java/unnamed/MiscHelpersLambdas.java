/*
 * Static helpers with no shared state, each doing one step over Compose or Kotlin unsigned types.
 * They fold a colour into a running hash, read an unsigned array element and pass it through a
 * transform, emit a square Spacer, and write a colour's text into a builder.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.jvm.functions.Function1;

/**
 * The merged members of MiscHelpers that call library or app members under names no published library or
 * app class has; nothing references them. MiscHelpers keeps the members the app calls.
 */
public final class MiscHelpersLambdas {
    /**
     * The hash term is added to prev before the multiply; for example, prev 1, a colour hash of 5
     * and multiplier 31 give (1 + 5) * 31 = 186.
     */
    public static int hashColorCombine(long color, int prev, int multiplier) {
        return (prev + Color.hashCode_impl(color)) * multiplier;
    }

    /**
     * transform receives a boxed UByte rather than the raw signed byte, so a stored byte of -1
     * arrives as 255.
     */
    public static Object mapUByteArrayElement(byte[] backing, int index, Function1 transform) {
        return transform.invoke(UByte.box_impl(UByteArray.get_w2LRezQ(backing, index)));
    }

    public static Object mapUIntArrayElement(int[] backing, int index, Function1 transform) {
        return transform.invoke(UInt.box_impl(UIntArray.get_pVg5ArA(backing, index)));
    }

    /**
     * The same unsigned view applies here: a stored long of -1 arrives as ULong
     * 18446744073709551615.
     */
    public static Object mapULongArrayElement(long[] backing, int index, Function1 transform) {
        return transform.invoke(ULong.box_impl(ULongArray.get_s_VKNKU(backing, index)));
    }

    public static Object mapUShortArrayElement(short[] backing, int index, Function1 transform) {
        return transform.invoke(UShort.box_impl(UShortArray.get_Mh2AYeg(backing, index)));
    }

    /**
     * The one width value sets both width and height through size, so the spacer is a square of
     * that many dp.
     */
    public static void addSpacer(float width, Modifier.Companion modifier, Composer composer, int changed) {
        SpacerKt.Spacer(SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(width)), composer, changed);
    }

    /**
     * The colour's text comes first and text follows it directly, with no separator between them.
     */
    public static void appendColorAndString(long color, String text, StringBuilder sb) {
        sb.append((Object) Color.toString_impl(color));
        sb.append(text);
    }
}
