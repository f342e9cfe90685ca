/*
 * Combines a failure callback and a success callback for CatchingHandle with a set of static
 * helpers. The failure path routes a Throwable by id to a static error handler on one of several
 * screens. The success path ignores id and shows a decline toast. The static helpers either cast
 * or test a value against platform types, or assemble a message and throw a fixed exception type
 * in a single call.
 */
package unnamed;

import android.os.ProfilingManager;
import android.text.PrecomputedText;

import com.bellenor.app.ProguardVerifier;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.PollPostEditActivity;
import com.bellenor.view.activities.PostReminderActivity;
import com.bellenor.view.activities.RegisterBellenorAttendanceActivity;
import com.bellenor.view.activities.ReportChatActivity;
import com.bellenor.view.activities.ReportPostStep3Activity;
import com.bellenor.view.fragments.PostPageFragment;
import com.bellenor.view.menus.PostCommentPopupMenu;
import com.bellenor.view.widgets.PostPagePaymentView;

import java.io.IOException;
import java.util.NoSuchElementException;

import kotlin.Unit;

public final class ExceptionHelperCallback implements CatchingHandle.FailureCallback, CatchingHandle.SuccessCallback {
    public final int id;

    public ExceptionHelperCallback(int i) {
        this.id = i;
    }

    /**
     * This is only a cast, so a non-null object that is not a ProfilingManager throws
     * ClassCastException.
     */
    public static ProfilingManager asProfilingManager(Object o) {
        return (ProfilingManager) o;
    }

    public static Class profilingManagerClass() {
        return ProfilingManager.class;
    }

    // Shared helpers below build a message and always throw.
    public static void throwEmptyCoerceRange(int maximum, int minimum) {
        // Example: maximum 2 and minimum 5 give "Cannot coerce value to an empty range: maximum 2
        // is less than minimum 5."
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                + " is less than minimum " + minimum + ".");
    }

    public static void throwIoException(int value, String prefix) throws IOException {
        // The prefix comes first and the int follows in decimal, so prefix "code " and value 404
        // give "code 404".
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

    public static void throwContentLengthMismatch(long contentLength, int streamLength) throws IOException {
        // The long content length and the int stream length both print in decimal; 100 and 80 give
        // "Content-Length (100) and stream length (80) disagree".
        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
    }

    public static void throwIllegalArgument(Object message) {
        // String.valueOf turns a null message into the text "null" rather than failing.
        throw new IllegalArgumentException(String.valueOf(message));
    }

    public static void throwIllegalArgumentWithChar(Object value, int character, String prefix) {
        // The int is cast to char and appended as one character, not as digits. For example,
        // prefix "bad ", value "x" and character 65 give "bad xA".
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append((char) character).toString());
    }

    public static void throwIllegalStateWithCause(Object part1, Object part2, Object part3, Throwable cause) {
        // String concatenation renders null parts as "null", and the cause stays attached to the
        // new exception.
        String message = "" + part1 + part2 + part3;
        throw new IllegalStateException(message, cause);
    }

    public static void throwIllegalArgumentFromParts(Object part1, String prefix, Object part2, Object part3, Object part4) {
        // The prefix sits second among the parameters but comes first in the message, followed by
        // part1 through part4 in order.
        String message = new StringBuilder(prefix).append(part1).append(part2).append(part3).append(part4).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String prefix, Object value) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwProguardException(String prefix, Object part1, Object part2, Object part3) {
        String message = new StringBuilder(prefix).append(part1).append(part2).append(part3).toString();
        // Builds the app's ProguardVerifier.ProguardException from the prefix followed by the
        // three parts in order.
        throw new ProguardVerifier.ProguardException(message);
    }

    public static void throwRuntimeException(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwFormattedIllegalArgument(String format, Object[] args) {
        // A format that needs more arguments than given makes String.format itself throw
        // MissingFormatArgumentException before this exception is built.
        throw new IllegalArgumentException(String.format(format, args));
    }

    public static void throwIndexOutOfBounds(StringBuilder builder, int index) {
        // Appends into the caller's builder, so that builder stays changed; the index lands in
        // decimal after any text it already held.
        builder.append(index);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalStateFromBuilder(StringBuilder builder, Object part1, Object part2) {
        // The caller's builder is changed in place: part1 and then part2 are added before it
        // becomes the message.
        builder.append(part1);
        builder.append(part2);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static boolean isPrecomputedText(Object o) {
        // Returns false for null, since instanceof is false on null.
        return o instanceof PrecomputedText;
    }

    public static void throwIllegalStateWithInt(int value, String prefix) {
        // Works like throwIllegalState, but with an int appended in decimal after the prefix.
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwEmptyProgression(Object progression) {
        // Embeds the progression's own string form in the message.
        throw new NoSuchElementException("Progression " + progression + " is empty.");
    }

    /**
     * Id selects the screen's error handler. Only ids 0, 1, 3, 5, 6, 8, 9, 25 and 26 are matched;
     * any other id, such as 2 or 27, goes to the report-post step-3 send-error handler.
     */
    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public final void invoke(Throwable error) {
        switch (this.id) {
            case 0:
                PollPostEditActivity.showUpdateError(error);
                return;
            case 1:
                PollPostEditActivity.showCreateError(error);
                return;
            case 3:
                PostCommentPopupMenu.onDeleteFailed(error);
                return;
            case 5:
                PostPageFragment.forwardDeletePostError(error);
                return;
            case 6:
                PostPageFragment.forwardToggleError(error);
                return;
            case 8:
                PostReminderActivity.onSmsSendError(error);
                return;
            case 9:
                PostReminderActivity.onSendError(error);
                return;
            case 25:
                RegisterBellenorAttendanceActivity.showSaveError(error);
                return;
            case 26:
                ReportChatActivity.onReportError(error);
                return;
            default:
                ReportPostStep3Activity.showSendError(error);
                return;
        }
    }

    /**
     * Ignores id. The result must be a Unit, or the cast throws ClassCastException.
     */
    @Override // com.bellenor.utils.CatchingHandle.SuccessCallback
    public final void invoke(Object obj) {
        PostPagePaymentView.showDeclineCheckmarkToast((Unit) obj);
    }
}
