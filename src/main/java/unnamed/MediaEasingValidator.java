package unnamed;

import android.database.SQLException;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.media3.database.DatabaseIOException;

import com.google.common.base.VerifyException;

import java.util.NoSuchElementException;

public final class MediaEasingValidator {

    public static Uri getDownloadsContentUri() {
        return MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    }

    /**
     * Each throw helper below always throws and never returns normally, so callers can treat the
     * call as the end of their branch.
     */
    public static void throwAssertion() {
        throw new AssertionError();
    }

    /**
     * The int is cast to char before printing, so i = 65 and i2 = 3 give "Failed writing A at
     * index 3". The throwIndexOutOfBounds helper builds the same message.
     */
    public static void throwWriteIndexError(int i, int i2) {
        char c = (char) i;
        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + i2);
    }

    /**
     * The concatenation order is obj, obj2, i, obj3, i2, not the parameter order. With i=1, i2=2
     * and objects "x", "y", "z" the message is "xy1z2".
     */
    public static void throwIllegalArgumentValues(int i, int i2, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException("" + obj + obj2 + i + obj3 + i2);
    }

    /**
     * str comes first in the message, then obj, obj2 and finally i.
     */
    public static void throwIllegalArgumentFormatted(int i, String str, Object obj, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(i).toString());
    }

    /**
     * Takes a long so that the length that overflowed int is reported in full.
     */
    public static void throwUtf8LengthOverflow(long j) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + j);
    }

    public static void throwDatabaseIo(SQLException sQLException) throws DatabaseIOException {
        throw new DatabaseIOException(sQLException);
    }

    public static void throwIllegalArgumentConcat(Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException("" + obj + obj2 + obj3);
    }

    public static void throwIllegalArgumentBuilder(Object obj, String str, Object obj2, Object obj3, Object obj4, Object obj5) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).append(obj5).toString());
    }

    public static void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void throwRuntimeMessage(String str, Object obj) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalArgumentMessage(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    /**
     * If str does not match objArr, String.format throws IllegalFormatException instead of this
     * exception.
     */
    public static void throwFormattedIndexError(String str, Object[] objArr) {
        throw new ArrayIndexOutOfBoundsException(String.format(str, objArr));
    }

    /**
     * Appends to the caller's builder, so that builder is left changed when the exception
     * propagates.
     */
    public static void throwIllegalArgumentAppended(StringBuilder sb, int i) {
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Produces "<caller's prefix> is less than minimum <obj>." and mutates the caller's builder.
     */
    public static void throwLessThanMinimum(StringBuilder sb, Object obj) {
        sb.append(" is less than minimum ");
        sb.append(obj);
        sb.append('.');
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentPair(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState(Throwable th) {
        throw new IllegalStateException(th);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIndexOutOfBounds(int i, int i2) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) i) + " at index " + i2);
    }

    public static void throwVerifyError(String str) {
        throw new VerifyException(str);
    }

    public static void throwUnsupportedOperation(String str, Object obj) {
        throw new UnsupportedOperationException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwFormattedIllegalArgument(String str, Object[] objArr) {
        throw new IllegalArgumentException(String.format(str, objArr));
    }

    public static void throwIllegalStateAppended(StringBuilder sb, int i) {
        sb.append(i);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalArgumentBuilderPair(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

}
