/*
 * Groups stateless static helpers of three sorts. The first are unchecked casts from Object to
 * notification channel, channel group, Person and java.nio Path types. The second return fixed
 * java.nio option constants or a MediaParser track's format. The third join their arguments into a
 * message and throw a specific exception. Since nothing is shared, the helpers can be called in
 * any order, and each throwing helper is declared void but never returns normally.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.Person;
import android.media.MediaFormat;
import android.media.MediaParser;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;

public final class DispatchCallbacks
{
    /**
     * A plain cast: null passes through as null, and an object of another type throws
     * ClassCastException. The other as* helpers behave the same way.
     */
    public static NotificationChannel asNotificationChannel(final Object o) {
        return (NotificationChannel)o;
    }
    
    public static NotificationChannelGroup asNotificationChannelGroup(final Object o) {
        return (NotificationChannelGroup)o;
    }
    
    public static Person asPerson(final Object o) {
        return (Person)o;
    }
    
    /**
     * Reads the track's public mediaFormat field; a null data argument throws
     * NullPointerException.
     */
    public static MediaFormat mediaFormatOf(final MediaParser.TrackData data) {
        return data.mediaFormat;
    }
    
    public static Path asPath(final Object o) {
        return (Path)o;
    }
    
    public static StandardCopyOption atomicMoveOption() {
        return StandardCopyOption.ATOMIC_MOVE;
    }
    
    public static StandardOpenOption readOption() {
        return StandardOpenOption.READ;
    }
    
    // Shared helpers below build a message from their arguments and throw it.
    public static void throwStateWithIntThenValue(final Object o, final int i, final String s) {
        // The message is s, then the int, then o. For example, s "size " with i 3 and o "x" gives
        // "size 3x". s must not be null, because new StringBuilder(null) throws
        // NullPointerException.
        throw new IllegalStateException(new StringBuilder(s).append(i).append(o).toString());
    }
    
    /**
     * String concatenation writes a null argument as the text null instead of failing, so two
     * nulls give "nullnull".
     */
    public static void throwArgumentPair(final Object o, final Object o1) {
        throw new IllegalArgumentException("" + o + o1);
    }
    
    /**
     * The message order differs from the parameter order: s, then l, then o, then i. For example,
     * s "at ", l 10, o ":" and i 2 give "at 10:2". IOException is checked, so callers must catch
     * it or declare it.
     */
    public static void throwIOException(final Object o, final String s, final int i, final long l) throws IOException {
        final String message = new StringBuilder(s).append(l).append(o).append(i).toString();
        throw new IOException(message);
    }
    
    /**
     * In the message, o follows s directly, then come o1, o2 and o3.
     */
    public static void throwStateWithFourValues(final Object o, final String s, final Object o1, final Object o2, final Object o3) {
        final String message = new StringBuilder(s).append(o).append(o1).append(o2).append(o3).toString();
        throw new IllegalStateException(message.toString());
    }
    
    public static void throwNumberFormat(final String s) {
        throw new NumberFormatException(s);
    }
    
    public static void throwStateWithValue(final String s, final Object o) {
        final String message = new StringBuilder(s).append(o).toString();
        throw new IllegalStateException(message.toString());
    }
    
    public static void throwArgumentWithTwoValues(final String s, final Object o, final Object o1) {
        final String message = new StringBuilder(s).append(o).append(o1).toString();
        throw new IllegalArgumentException(message.toString());
    }
    
    public static void throwStateWithThreeValues(final String s, final Object o, final Object o1, final Object o2) {
        throw new IllegalStateException(new StringBuilder(s).append(o).append(o1).append(o2).toString());
    }
    
    /**
     * Appends o to the caller's own builder before throwing, so the builder passed in is left
     * modified.
     */
    public static void throwStateFromBuilder(final StringBuilder builder, final Object o) {
        builder.append(o);
        final String message = builder.toString();
        throw new IllegalStateException(message);
    }
    
    public static void throwNullPointer(final String s) {
        throw new NullPointerException(s);
    }
    
    /**
     * Builds the same message shape as throwArgumentWithTwoValues: s, then o, then o1.
     */
    public static void throwArgumentAppendingTwo(final String s, final Object o, final Object o1) {
        final String message = new StringBuilder(s).append(o).append(o1).toString();
        throw new IllegalArgumentException(message);
    }
    
    public static void throwStateAppendingThree(final String s, final Object o, final Object o1, final Object o2) {
        final String message = new StringBuilder(s).append(o).append(o1).append(o2).toString();
        throw new IllegalStateException(message.toString());
    }
    
    /**
     * CREATE_NEW makes an open fail if the file already exists, whereas CREATE below opens an
     * existing file or creates it.
     */
    public static StandardOpenOption createNewOption() {
        return StandardOpenOption.CREATE_NEW;
    }
    
    public static void throwStateWithTwoValues(final String s, final Object o, final Object o1) {
        throw new IllegalStateException(new StringBuilder(s).append(o).append(o1).toString());
    }
    
    public static StandardOpenOption createOption() {
        return StandardOpenOption.CREATE;
    }
}
