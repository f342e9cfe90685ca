/*
 * Collects static methods that each construct and throw one exception, letting callers raise it
 * with a single call; none of them returns normally. The void return types mean call sites need no
 * value, and two helpers take a capacity that only presizes the StringBuilder used for the
 * message.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzief;
import com.google.android.gms.internal.ads.zzieg;
import com.google.android.gms.internal.measurement.zzmr;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.security.GeneralSecurityException;

public final class ThrowHelper {

    public static void throwInvalidWireType() throws zzief {
        throw new zzief("Protocol message tag had invalid wire type.");
    }

    public static void throwLengthTooLarge(int capacity, int length, int value) {
        throw new IllegalArgumentException(new StringBuilder(capacity).append("Length too large: ").append(length).append(value).toString());
    }

    /**
     * The message embeds the subfield number and the string form of value, which reads "null" when
     * value is null because StringBuilder.append(Object) writes that text.
     */
    public static void throwSubfieldNull(int capacity, int subfield, Object value) {
        throw new IllegalStateException(new StringBuilder(capacity).append("Source subfield ").append(subfield).append(" is present but null: ").append(value).toString());
    }

    public static void throwRuntimeRemoteException(RemoteException remoteException) {
        throw new RuntimeRemoteException(remoteException);
    }

    public static void throwInvalidFormat(String message) throws zzieg {
        throw new zzieg(message);
    }

    public static void throwSecurityException(String message, Throwable cause) throws GeneralSecurityException {
        throw new GeneralSecurityException(message, cause);
    }

    public static void throwInterrupted() throws InterruptedException {
        throw new InterruptedException();
    }

    /**
     * GeneralSecurityException is checked, yet this method declares nothing: rethrowUnchecked lets
     * it propagate unwrapped, so callers receive the original checked exception without a throws
     * clause.
     */
    public static void throwUncheckedSecurityException(String message) {
        throw rethrowUnchecked(new GeneralSecurityException(message));
    }

    public static void throwRemoteException() throws RemoteException {
        throw new RemoteException();
    }

    public static void throwMeasurementException(String message) throws zzmr {
        throw new zzmr(message);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because T is erased, this cast is not checked at run time and the original Throwable is
        // thrown as is; the RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }
}
