package unnamed;

import android.adservices.adselection.AdSelectionManager;
import android.adservices.adselection.AdSelectionOutcome;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.utils.LocaleTextComparator;
import com.bellenor.view.activities.ARChildEventAddRecipientsFromARActivity;
import com.bellenor.view.activities.ARChildEventPickPeopleActivity;
import com.bellenor.view.activities.AbstractBellenorActivity;

import java.time.Duration;

import kotlin.NoWhenBranchMatchedException;

/**
 * Stateless, so one instance can serve all five callback interfaces. Each override only forwards
 * to a static handler.
 */
public final class CallbackAdapters implements CatchingHandle.FailureCallback, LocaleTextComparator.TextGetter, OnFailureListener,
        OnCompleteListener, OnCanceledListener {
    /**
     * Unchecked cast: a non-matching object throws ClassCastException, while null passes through
     * as null.
     */
    public static AdSelectionManager asAdSelectionManager(Object o) {
        return (AdSelectionManager) o;
    }

    public static AdSelectionOutcome asAdSelectionOutcome(Object o) {
        return (AdSelectionOutcome) o;
    }

    public static Duration getMinDurationBetweenContentChanges(AccessibilityNodeInfo info) {
        return info.getMinDurationBetweenContentChanges();
    }

    /**
     * Always throws. Because it is declared void, a caller that must return a value still needs
     * its own throw or return after it.
     */
    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    // Throws with the message s followed by the character i.
    public static void throwWithAppendedChar(int i, String s) {
        // The int is narrowed to char, so only its low 16 bits count. With s "bad " and i 65 the
        // message is "bad A".
        throw new IllegalArgumentException(new StringBuilder(s).append((char) i).toString());
    }

    public static void setMinDurationBetweenContentChanges(AccessibilityNodeInfo info, Duration duration) {
        info.setMinDurationBetweenContentChanges(duration);
    }

    /**
     * A null argument fails on toString() with NullPointerException before the
     * IllegalStateException is built.
     */
    public static void throwIllegalState(Object o) {
        throw new IllegalStateException(o.toString());
    }

    // Appends l to the builder and throws with the resulting message.
    public static void throwWithAppendedLong(StringBuilder builder, long l) {
        // The caller's builder is changed before the throw. With a builder holding "size " and l
        // 42, the message is "size 42".
        builder.append(l);
        String s = builder.toString();
        throw new IllegalArgumentException(s.toString());
    }

    @Override // com.bellenor.utils.LocaleTextComparator.TextGetter
    public String getText(Object obj) {
        return ARChildEventPickPeopleActivity.getOverviewHeadingString((BellenorOverview) obj);
    }

    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public void invoke(Throwable th) {
        ARChildEventAddRecipientsFromARActivity.showErrorToast(th);
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public void onCanceled() {
        AbstractBellenorActivity.onReviewCancelled();
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        AbstractBellenorActivity.onReviewFlowCompleted(task);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        AbstractBellenorActivity.onReviewFailed(exc);
    }
}
