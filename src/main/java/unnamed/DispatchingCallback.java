/*
 * Implements six callback interfaces on one class so a single instance, tagged by kind, can serve
 * as any of them. Only the failure callback and the Sentry scope callback branch on kind; the text
 * getter, the WorkSpec function and both hint callbacks ignore it. Two static helpers read window
 * values, and the others build a message from their arguments and throw, so a call site can fail
 * in one call.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.arch.core.util.Function;
import androidx.work.impl.model.WorkSpec;

import com.google.ads.interactivemedia.v3.internal.zzaef;
import com.google.ads.interactivemedia.v3.internal.zzaeg;
import com.google.android.gms.internal.ads.zzfkt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.sdk.domain.model.group.GroupRole;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.utils.LocaleTextComparator;
import com.bellenor.view.activities.WriteDeclineMessageActivity;
import com.bellenor.view.fragments.ViewBellenorTasksFragment;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import io.sentry.util.HintUtils;
import io.sentry.util.TracingUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public final class DispatchingCallback implements LocaleTextComparator.TextGetter, CatchingHandle.FailureCallback, Function, ScopeCallback, HintUtils.SentryHintFallback, HintUtils.SentryConsumer {
    /**
     * Read only by the failure callback and the scope callback.
     */
    public final int kind;

    public DispatchingCallback(int kind) {
        this.kind = kind;
    }

    @Override // com.bellenor.utils.LocaleTextComparator.TextGetter
    public String getText(Object obj) {
        GroupRole member = (GroupRole) obj;
        // obj must be a GroupRole, and the comparator receives that role's display text.
        return ViewMembershipProfileScreenKt.roleDisplayText(member);
    }

    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public void invoke(Throwable error) {
        // Kinds 1 and 2 go to the tasks fragment's fetch and update failure handlers; every other
        // kind, including 0, reaches the decline-message send handler.
        switch (this.kind) {
            case 1:
                ViewBellenorTasksFragment.onFetchFailure(error);
                return;
            case 2:
                ViewBellenorTasksFragment.onUpdateFailure(error);
                return;
            default:
                WriteDeclineMessageActivity.onSendFailure(error);
                return;
        }
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        List items = (List) obj;
        return WorkSpec.a(items);
    }

    @Override // io.sentry.ScopeCallback
    public void run(IScope scope) {
        // Only kind 19 goes to SessionCaptureStrategy.c, and all other kinds go to TracingUtils.f.
        switch (this.kind) {
            case 19:
                SessionCaptureStrategy.c(scope);
                return;
            default:
                TracingUtils.f(scope);
                return;
        }
    }

    @Override // io.sentry.util.HintUtils.SentryConsumer
    public void accept(Object obj) {
        HintUtils.d(obj);
    }

    @Override // io.sentry.util.HintUtils.SentryHintFallback
    public void accept(Object obj, Class cls) {
        // Argument order flips here: HintUtils.c takes the class first and the value second.
        HintUtils.c(cls, obj);
    }

    public static int getDisplayCutoutMode(WindowManager.LayoutParams layoutParams) {
        return layoutParams.layoutInDisplayCutoutMode;
    }

    public static WindowInsets consumedWindowInsets() {
        return WindowInsets.CONSUMED;
    }

    public static void throwInvalidWireType() throws zzaef {
        throw new zzaef("Protocol message tag had invalid wire type.");
    }

    public static void throwLengthTooLarge(int value, int suffix) {
        // The + chain turns value into text first, so suffix is appended as digits rather than
        // added: 300 and 5 give "Length too large: 3005".
        String message = "Length too large: " + value + suffix;
        throw new IllegalArgumentException(message);
    }

    public static void throwStateExceptionWithValue(int capacity, int suffix, Object value) {
        // capacity only presizes the StringBuilder and never shows in the message, which is value
        // followed by suffix: "x" and 7 give "x7".
        String message = new StringBuilder(capacity).append(value).append(suffix).toString();
        throw new IllegalStateException(message);
    }

    public static void throwStateExceptionWithMessage(Object part1, String part2, Object part3, Object part4, Object part5) {
        // part2 opens the message, then part1, then parts 3 to 5, so callers must pass the leading
        // text second.
        String message = new StringBuilder(part2).append(part1).append(part3).append(part4).append(part5).toString();
        throw new IllegalStateException(message);
    }

    public static void throwFileNotFound(String message) {
        // FileNotFoundException is checked and this method declares no throws, so it is caught at
        // once and rethrown through sneakyThrow, which Java's type checking lets pass unchecked.
        try {
            throw new FileNotFoundException(message);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw only satisfies flow analysis and nothing is
            // ever returned.
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIOException(String message, Object detail) throws IOException {
        String text = new StringBuilder(message).append(detail).toString();
        throw new IOException(text);
    }

    public static void throwStateExceptionWithDetails(String part1, Object part2, Object part3) {
        throw new IllegalStateException(new StringBuilder(part1).append(part2).append(part3).toString().toString());
    }

    public static void throwStateExceptionWithDetailsList(String part1, Object part2, Object part3, Object part4) {
        String message = new StringBuilder(part1).append(part2).append(part3).append(part4).toString();
        throw new IllegalStateException(message);
    }

    public static void throwWrapped(Throwable error) throws zzfkt {
        // The given error becomes the cause of a zzfkt, so callers see it as that type.
        throw new zzfkt(error);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwParseError(String message) throws zzaeg {
        throw new zzaeg(message);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
