/*
 * Collects static helpers that each fold a short, fixed run of calls into one method. They cover
 * string and StringBuilder concatenation, PathBuilder commands, a Parcel map header, a Compose
 * remembered value, a column content call and an SQLite error. The helpers share no state and work
 * only on their arguments; those given a StringBuilder or PathBuilder change it in place and leave
 * it ready for the caller's next calls. Parameter order often differs from the order in which
 * values are appended.
 */
package unnamed;

import android.os.Parcel;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.sqlite.SQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function3;

public abstract class StringAndPathHelpers {
    /**
     * Appends list, middle, last and final1 in that order; each List is written using its
     * toString, for example [a, b], and a null one as "null".
     */
    public static void appendListsAround(StringBuilder builder, List list, String middle, List last, String final1) {
        builder.append(list);
        builder.append(middle);
        builder.append(last);
        builder.append(final1);
    }

    // Runs the column content, closes the node and reports whether tracing is active.
    public static boolean invokeColumnContent(int nodeIndex, Function3 function, ColumnScopeInstance scope, Composer composer) {
        // nodeIndex is passed to the content as its third argument. endNode runs after the
        // content, so the node the caller started closes around the children the content emitted.
        function.invoke(scope, composer, nodeIndex);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Starting at (0,0) with dy=5, x=2, y=3, dx=4, the path goes to (0,5), then (2,3), then
     * (6,3).
     */
    public static void verticalRelativeLineHorizontalRelative(PathBuilder pathBuilder, float dy, float x, float y, float dx) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * y is an absolute y coordinate, dx a relative horizontal step, and (dx2, dy) a relative line
     * offset.
     */
    public static void verticalHorizontalRelativeLineRelative(PathBuilder pathBuilder, float y, float dx, float dx2, float dy) {
        // For example, from (1,1) with y=4, dx=2, dx2=3 and dy=-1, the path goes to (1,4), then
        // (3,4), then (6,3).
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(dx2, dy);
    }

    public static float subtractProductAndDivide(float a, float b, float product, float c) {
        // Solves product = a*b + c*x for x: a=2, b=3, product=10 and c=2 give (10-6)/2 = 2. A c of
        // zero yields infinity or NaN, as float division does, rather than an exception.
        return (product - (a * b)) / c;
    }

    public static FocusRequester rememberFocusRequester(Composer composer) {
        FocusRequester requester = new FocusRequester();
        // The requester is handed to updateRememberedValue before it is returned, so the composer
        // holds the same instance that the caller gets.
        composer.updateRememberedValue(requester);
        return requester;
    }

    public static PathBuilder startPathBuilder(float x, float y, float x2, float dy, float x3) {
        PathBuilder pathBuilder = new PathBuilder();
        // For example, x=0, y=0, x2=4, dy=2 and x3=1 trace (0,0), (4,0), (4,2), (1,2). The builder
        // is returned open so that more commands can follow.
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x3);
        return pathBuilder;
    }

    public static String concatWithInt(int mid, String first, String second, String a, String b) {
        // The int is appended fourth even though it is the first parameter: (7, "a", "b", "c",
        // "d") returns "abc7d".
        return new StringBuilder(first).append(second).append(a).append(mid).append(b).toString();
    }

    public static String concatChar(String base, char a) {
        return base + a;
    }

    public static String concatObject(String base, Object arg) {
        // new StringBuilder(base) throws NullPointerException when base is null, unlike
        // concatChar; a null arg is appended as "null".
        return new StringBuilder(base).append(arg).toString();
    }

    public static String concatThree(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    public static String concatWithBoolean(String first, String mid, String second, boolean flag, String last) {
        // The flag is written fourth as true or false: ("a", "b", "c", true, "d") gives
        // "abctrued".
        return new StringBuilder(first).append(mid).append(second).append(flag).append(last).toString();
    }

    public static String appendListAndBuild(String suffix, List list, StringBuilder builder) {
        // The returned string holds all of the builder's contents, including whatever it held
        // before this call.
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendSetAndBuild(StringBuilder builder, String suffix, Set set) {
        // The set is written in its own iteration order, so a HashSet need not print in insertion
        // order.
        builder.append(set);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendListsAroundAndBuild(StringBuilder builder, List list, String middle, List last, String final1) {
        builder.append(list);
        builder.append(middle);
        builder.append(last);
        builder.append(final1);
        return builder.toString();
    }

    public static StringBuilder builderWithInt(int count, String first, String mid, String f, String c) {
        // Returns the builder still open for appending; (3, "n", "=", "[", "]") leaves it holding
        // "n=[3]".
        return new StringBuilder(first).append(mid).append(f).append(count).append(c);
    }

    public static StringBuilder newStringBuilder(String label) {
        return new StringBuilder().append(label);
    }

    public static StringBuilder builderWithFloats(String first, float firstValue, String middle, float secondValue, String last) {
        // Floats are written by Float.toString, so ("x", 1f, ",", 2.5f, ")") leaves "x1.0,2.5)".
        return new StringBuilder(first).append(firstValue).append(middle).append(secondValue).append(last);
    }

    public static ArrayList putListAndStartNew(int key, HashMap map, ArrayList list, int capacity, String firstItem) {
        // The finished list is stored under the boxed key and replaces any list already stored
        // there. A fresh list seeded with firstItem is returned; a negative capacity throws
        // IllegalArgumentException.
        map.put(key, list);
        ArrayList arrayList = new ArrayList(capacity);
        arrayList.add(firstItem);
        return arrayList;
    }

    public static Iterator writeMapSizeAndIterate(Map map, Parcel parcel) {
        // The size is written first so that a reader knows how many entries follow; the caller is
        // expected to write each entry from the returned iterator.
        parcel.writeInt(map.size());
        return map.entrySet().iterator();
    }

    public static List finishClosedPath(PathBuilder pathBuilder, float dx, float dy, float x) {
        // For example, from (4,2) with dx=3, dy=1 and x=0, the path goes to (7,2), (7,3), (0,3),
        // then closes. The returned list includes that close node.
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static KotlinNothingValueException sqliteException(int code, String message) {
        // When throwSQLiteException throws, nothing is returned here. The
        // KotlinNothingValueException only gives callers a value to throw if it ever returns.
        SQLite.throwSQLiteException(code, message);
        return new KotlinNothingValueException();
    }

    public static void appendLongBetween(long l, String prefix, String suffix, StringBuilder builder) {
        // Writes prefix, then the number, then suffix: (42L, "id=", ";") appends "id=42;".
        builder.append(prefix);
        builder.append(l);
        builder.append(suffix);
    }

    public static void horizontalRelativeVerticalHorizontal(PathBuilder pathBuilder, float a, float b, float c) {
        // For example, from (1,1) with a=2, b=5 and c=0, the path reaches (3,1), (3,5), (0,5).
        pathBuilder.horizontalLineToRelative(a);
        pathBuilder.verticalLineTo(b);
        pathBuilder.horizontalLineTo(c);
    }

    public static void horizontalLineRelativeHorizontalRelative(PathBuilder pathBuilder, float x, float dx, float dy, float dx1) {
        // For example, from (0,0) with x=2, dx=1, dy=1 and dx1=3, the path reaches (2,0), (3,1),
        // (6,1).
        pathBuilder.horizontalLineTo(x);
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.horizontalLineToRelative(dx1);
    }

    public static void appendTwoBooleans(String first, String second, StringBuilder builder, boolean firstFlag, boolean secondFlag) {
        // Each flag follows its own label: ("a=", ",b=", sb, true, false) appends
        // "a=true,b=false".
        builder.append(first);
        builder.append(firstFlag);
        builder.append(second);
        builder.append(secondFlag);
    }

    public static void requireNonNullArguments(String first, String second, List list) {
        // getClass() throws NullPointerException on a null receiver, so the arguments are checked
        // in order and the first null stops the rest.
        first.getClass();
        second.getClass();
        list.getClass();
    }
}
