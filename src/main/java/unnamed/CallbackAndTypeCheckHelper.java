/*
 * Static helpers that cast an Object to the Android HttpEngine type or to one of the input-method
 * gesture types, test an Object against those gesture types, and throw exceptions built from a
 * message. Each gesture type has one cast helper and one instanceof helper, so a caller can test
 * first and cast after. No throw helper returns normally; each one ends by throwing.
 */
package unnamed;

import android.net.http.HttpEngine;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;


import java.io.IOException;
import java.text.ParseException;

public final class CallbackAndTypeCheckHelper {

    /**
     * A null argument passes through every cast helper as null. An object of another type raises
     * ClassCastException.
     */
    public static HttpEngine asHttpEngine(Object obj) {
        return (HttpEngine) obj;
    }

    public static DeleteGesture asDeleteGesture(Object obj) {
        return (DeleteGesture) obj;
    }

    public static DeleteRangeGesture asDeleteRangeGesture(Object obj) {
        return (DeleteRangeGesture) obj;
    }

    public static InsertGesture asInsertGesture(Object obj) {
        return (InsertGesture) obj;
    }

    public static JoinOrSplitGesture asJoinOrSplitGesture(Object obj) {
        return (JoinOrSplitGesture) obj;
    }

    public static RemoveSpaceGesture asRemoveSpaceGesture(Object obj) {
        return (RemoveSpaceGesture) obj;
    }

    public static SelectGesture asSelectGesture(Object obj) {
        return (SelectGesture) obj;
    }

    public static SelectRangeGesture asSelectRangeGesture(Object obj) {
        return (SelectRangeGesture) obj;
    }

    /**
     * The error offset comes before the message, the reverse of ParseException's own
     * constructor order.
     */
    public static void throwParseException(int errorOffset, String message) throws ParseException {
        throw new ParseException(message, errorOffset);
    }

    /**
     * The IOException is thrown and caught at once so sneakyThrow can rethrow it. An IOException
     * still reaches the caller even though this method's signature declares no checked exception.
     */
    public static void throwIOException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so the throw keyword here only tells the compiler that
            // control ends. The RuntimeException return type is what lets this statement compile.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The message is prefix followed directly by the number; "x=" and 1.5 give "x=1.5".
     */
    public static void throwIllegalArgumentWithDouble(String prefix, double value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgumentWithObject(String prefix, Object value) {
        // Builds the message the same way as the double variant. A null value is appended as the
        // text "null".
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * The caller's builder is changed in place before the throw, so it still holds the appended
     * text if the caller keeps using it after catching.
     */
    public static void appendAndThrow(StringBuilder sb, Object obj) {
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Each instanceof check returns false for null, whereas the matching cast helper would return
     * null.
     */
    public static boolean isSelectGesture(Object obj) {
        return obj instanceof SelectGesture;
    }

    public static boolean isDeleteRangeGesture(Object obj) {
        return obj instanceof DeleteRangeGesture;
    }

    public static boolean isJoinOrSplitGesture(Object obj) {
        return obj instanceof JoinOrSplitGesture;
    }

    public static boolean isInsertGesture(Object obj) {
        return obj instanceof InsertGesture;
    }

    public static boolean isRemoveSpaceGesture(Object obj) {
        return obj instanceof RemoveSpaceGesture;
    }

    public static boolean isDeleteGesture(Object obj) {
        return obj instanceof DeleteGesture;
    }

    public static boolean isSelectRangeGesture(Object obj) {
        return obj instanceof SelectRangeGesture;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the throwable is rethrown
        // unchanged. Because T is inferred as RuntimeException at the call site, the compiler asks
        // for no throws clause.
        throw (T) thrown;
    }
}
