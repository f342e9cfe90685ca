/*
 * Collects stateless static helpers that each run a fixed sequence of calls on objects passed in:
 * Compose PathBuilder steps, StringBuilder appends and concatenation, a keyed ViewModelProvider
 * lookup, a Parcel read, a colour put into a map and a Sentry ObjectWriter entry. The path helpers
 * extend the caller's builder, so where they end depends on its current point.
 */
package unnamed;

import android.graphics.Color;
import android.os.Parcel;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.util.TableInfo;

import com.google.android.gms.dynamic.IObjectWrapper;

import io.sentry.ILogger;
import io.sentry.ObjectWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ViewHelpers {
    /**
     * Closes the current subpath after a line to absolute x, then starts a new one at (moveX,
     * moveY); moving to (1,2) with dx=3 ends at (4,2).
     */
    public static void horizontalCloseMoveHorizontalRelative(PathBuilder builder, float x, float moveX, float moveY, float dx) {
        builder.horizontalLineTo(x);
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineToRelative(dx);
    }

    /**
     * Closing before moveTo keeps the earlier subpath a closed shape; moving to (0,0) with x=5,
     * y=5 passes (5,0) and ends at (5,5).
     */
    public static void closeMoveHorizontalVertical(PathBuilder builder, float moveX, float moveY, float x, float y) {
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
    }

    /**
     * "abc" with 2 and 3 gives 8; a null text throws NullPointerException and a large total wraps
     * as int overflow.
     */
    public static int lengthPlus(int first, int second, String text) {
        return text.length() + first + second;
    }

    /**
     * The joined string is the provider key, so "ab"+"c" and "a"+"bc" reach the same stored
     * ViewModel, and a null part becomes "null".
     */
    public static <T extends ViewModel> T getViewModelWithKey(String keyStart, String keyMiddle, String keyEnd, ViewModelProvider provider, Class<T> modelClass) {
        return provider.get(keyStart + keyMiddle + keyEnd, modelClass);
    }

    /** Reads a strong binder as an object wrapper, then recycles the parcel. */
    public static IObjectWrapper readWrapperAndRecycle(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // Reading comes first because a recycled Parcel must not be read; callers must not touch
        // it afterwards.
        parcel.recycle();
        return wrapper;
    }

    public static String concatTableInfo(String prefix, TableInfo info, String middle, TableInfo otherInfo) {
        // A null prefix throws NullPointerException, while a null TableInfo is appended as "null".
        return new StringBuilder(prefix).append(info).append(middle).append(otherInfo).toString();
    }

    public static String concat5(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /**
     * Returns the builder's whole contents, including earlier text; a null value appends "null".
     */
    public static String appendIntegerAndSuffix(StringBuilder builder, Integer value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendStringAndChar(StringBuilder builder, String text, char character) {
        builder.append(text);
        builder.append(character);
        return builder.toString();
    }

    /**
     * Returns every node in the builder, including those added before this call.
     */
    public static List verticalLineHorizontalCloseNodes(PathBuilder builder, float y, float lineX, float lineY, float x) {
        builder.verticalLineTo(y);
        builder.lineTo(lineX, lineY);
        builder.horizontalLineTo(x);
        builder.close();
        return builder.getNodes();
    }

    public static void putRgbColor(int red, int green, int blue, HashMap map, String name) {
        // Color.rgb sets alpha to 255, so 255, 0, 0 stores 0xFFFF0000; a repeated name replaces
        // the earlier colour.
        map.put(name, Color.rgb(red, green, blue));
    }

    /**
     * Value is the first parameter but is appended last: (7, "a", "b", "c") adds "abc7".
     */
    public static void appendThreeAndInt(int value, String first, String second, String third, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(value);
    }

    /**
     * (42L, "x", "y") adds "xy42".
     */
    public static void appendTwoAndLong(long value, String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        builder.append(value);
    }

    /**
     * From (0,0) with y=2, dx=3, endY=0 the edges reach (0,2), (3,2), (3,0), then close.
     */
    public static void verticalHorizontalRelativeVerticalClose(PathBuilder builder, float y, float dx, float endY) {
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(endY);
        builder.close();
    }

    /**
     * Leaves the subpath open; moving to (1,1) with y=4, x=6 ends at (6,4).
     */
    public static void moveVerticalHorizontal(PathBuilder builder, float moveX, float moveY, float y, float x) {
        builder.moveTo(moveX, moveY);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
    }

    /**
     * The flag goes in first as "true" or "false", though it is the last parameter.
     */
    public static void appendBooleanAndStrings(String first, String second, String third, StringBuilder builder, boolean flag) {
        builder.append(flag);
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /**
     * Key looks the value up while name is what gets written; an absent key gives null, which is
     * still passed to writer.value, and IOException propagates.
     */
    public static void writeMapEntry(Map map, String key, ObjectWriter writer, String name, ILogger logger) throws IOException {
        Object value = map.get(key);
        writer.name(name);
        writer.value(logger, value);
    }

    /**
     * From (0,0) with x=10, dy=5, dx=-10, y=0 the points are (10,0), (10,5), (0,5), (0,0).
     */
    public static List horizontalStepsCloseNodes(PathBuilder builder, float x, float dy, float dx, float y) {
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.close();
        return builder.getNodes();
    }

    public static void horizontalCloseMoveVerticalRelative(PathBuilder builder, float x, float moveX, float moveY, float dy) {
        builder.horizontalLineTo(x);
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.verticalLineToRelative(dy);
    }

    public static int doubledQuotientPlus(int dividend, int divisor, int addend) {
        // Truncates toward zero before doubling: 7, 2, 1 gives 3 + 3 + 1 = 7, not 8; a zero
        // divisor throws ArithmeticException.
        int quotient = dividend / divisor;
        return quotient + quotient + addend;
    }
}
