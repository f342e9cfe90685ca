/*
 * Collects static helpers that build an exception and throw it without returning, apart from
 * getDownloadsContentUri, which returns MediaStore's external Downloads collection URI. Several
 * helpers append to a caller's StringBuilder before throwing, leaving that builder changed.
 */
package unnamed;

import android.database.SQLException;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.media3.database.DatabaseIOException;

import com.google.common.base.VerifyException;

import java.util.NoSuchElementException;

public final class ThrowHelpers {

    /**
     * MediaStore.Downloads exists only from Android API level 29.
     */
    public static Uri getDownloadsContentUri() {
        return MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    }

    public static void throwAssertion() {
        throw new AssertionError();
    }

    /**
     * The int is cast to char before printing, so character = 65 and index = 3 give "Failed writing A at
     * index 3". The throwIndexOutOfBounds helper builds the same message.
     */
    public static void throwWriteIndexError(int character, int index) {
        // The cast keeps the low 16 bits, so character 65601 also prints as A.
        char c = (char) character;
        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + index);
    }

    /**
     * Parts join in the order obj, obj2, i, obj3, i2: i = 2 and i2 = 5 with "a", "b", "c" give
     * "ab2c5", and a null object prints as null.
     */
    public static void throwIllegalArgumentValues(int i, int i2, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException("" + obj + obj2 + i + obj3 + i2);
    }

    /**
     * prefix comes first in the message, then obj, obj2 and finally i.
     */
    public static void throwIllegalArgumentFormatted(int i, String prefix, Object obj, Object obj2) {
        // A null prefix makes the StringBuilder constructor throw NullPointerException instead.
        throw new IllegalArgumentException(new StringBuilder(prefix).append(obj).append(obj2).append(i).toString());
    }

    public static void throwUtf8LengthOverflow(long length) {
        // For length 3000000000 the message ends in 3000000000.
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + length);
    }

    public static void throwDatabaseIo(SQLException cause) throws DatabaseIOException {
        // The SQLException is kept as the cause.
        throw new DatabaseIOException(cause);
    }

    public static void throwIllegalArgumentConcat(Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException("" + obj + obj2 + obj3);
    }

    public static void throwIllegalArgumentBuilder(Object obj, String prefix, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Though obj is the first parameter, it follows prefix in the message: ("X", "p:", 1, 2,
        // 3, 4) gives "p:X1234".
        throw new IllegalArgumentException(new StringBuilder(prefix).append(obj).append(obj2).append(obj3).append(obj4).append(obj5).toString());
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwRuntimeMessage(String prefix, Object value) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgumentMessage(String prefix, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(obj).append(obj2).append(obj3).toString());
    }

    /**
     * If format does not match args, String.format throws IllegalFormatException instead of this
     * exception.
     */
    public static void throwFormattedIndexError(String format, Object[] args) {
        throw new ArrayIndexOutOfBoundsException(String.format(format, args));
    }

    public static void throwIllegalArgumentAppended(StringBuilder sb, int i) {
        // Appends to the caller's builder, so "count: " and 7 yield "count: 7" and sb keeps that
        // text.
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwLessThanMinimum(StringBuilder sb, Object minimum) {
        // A builder holding "size 3" with minimum 5 yields "size 3 is less than minimum 5.".
        sb.append(" is less than minimum ");
        sb.append(minimum);
        sb.append('.');
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentPair(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState(Throwable cause) {
        // When cause is non-null the message equals cause.toString().
        throw new IllegalStateException(cause);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIndexOutOfBounds(int character, int index) {
        // Negative values wrap as well: -1 prints as the char U+FFFF.
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) character) + " at index " + index);
    }

    public static void throwVerifyError(String message) {
        // Guava's VerifyException is unchecked, so no throws clause is needed.
        throw new VerifyException(message);
    }

    public static void throwUnsupportedOperation(String prefix, Object value) {
        throw new UnsupportedOperationException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwFormattedIllegalArgument(String format, Object[] args) {
        // Format "bad %d" with args {4} gives "bad 4".
        throw new IllegalArgumentException(String.format(format, args));
    }

    public static void throwIllegalStateAppended(StringBuilder sb, int i) {
        // Same append-then-throw as throwIllegalArgumentAppended, but raising
        // IllegalStateException.
        sb.append(i);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalArgumentBuilderPair(StringBuilder sb, Object obj, Object obj2) {
        // A builder holding "key " with "a" and null yields "key anull".
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

}
