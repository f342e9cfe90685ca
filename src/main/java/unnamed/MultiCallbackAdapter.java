/*
 * Lets one object type serve as three callbacks, each forwarding its stored subject and two ints
 * to a static function. As a window-insets listener the subject must be a MarginLayoutParams. As a
 * context-menu click listener it must be the post edit activity, and as a Media3 listener event it
 * must be an AnalyticsListener.EventTime. The role is not recorded anywhere, so using an instance
 * in a role its subject doesn't fit throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.material.search.SearchView;
import com.bellenor.view.activities.PlainPostEditActivity;
import com.bellenor.view.dialogs.ContextMenuDialog;

public final class MultiCallbackAdapter implements ListenerSet.Event, ContextMenuDialog.OnClickListener, OnApplyWindowInsetsListener {
    // Event time, margin layout params or activity, depending on which callback is used.
    public final Object subject;
    /**
     * firstArg and secondArg are forwarded in the same relative order in all three callbacks.
     */
    public final int firstArg;
    public final int secondArg;

    /**
     * Typed constructor for the context menu role; it fills the same slots as the Object
     * constructor, only in a different order.
     */
    public MultiCallbackAdapter(PlainPostEditActivity plainPostEditActivity, int firstArg, int secondArg) {
        this.firstArg = firstArg;
        this.subject = plainPostEditActivity;
        this.secondArg = secondArg;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int first = this.firstArg;
        Object subject = this.subject;
        // The view and insets from the framework come last, after the stored values, and whatever
        // the handler returns is handed back as the listener's result.
        return SearchView.b((ViewGroup.MarginLayoutParams) subject, first, this.secondArg, view, windowInsetsCompat);
    }

    @Override // com.bellenor.view.dialogs.ContextMenuDialog.OnClickListener
    public void onClick(int which) {
        int first = this.firstArg;
        Object subject = this.subject;
        int second = this.secondArg;
        PlainPostEditActivity plainPostEditActivity = (PlainPostEditActivity) subject;
        // The clicked item index is passed last, after the stored ints and the activity.
        PlainPostEditActivity.handlePickMediaOption(first, plainPostEditActivity, second, which);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.subject;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // Called once for each listener in the set, each time with the same event time and ints.
        DefaultAnalyticsCollector.Q(eventTime, this.firstArg, this.secondArg, analyticsListener);
    }

    /**
     * Generic constructor for the insets and analytics roles; nothing checks the subject's type
     * here.
     */
    public MultiCallbackAdapter(Object subject, int firstArg, int secondArg) {
        this.subject = subject;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
