/*
 * Wraps a parameterless static call in a Runnable so it can be handed to anything that runs
 * Runnables. The task holds no state beyond kind and returns nothing.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.bellenor.app.Permissions;
import com.bellenor.compose.nav.OnboardingGraphKt;
import com.bellenor.utils.IntercomHelper;
import com.bellenor.view.activities.SelectContactsActivity;
import com.bellenor.view.helper.Alerts;

import io.sentry.android.core.internal.util.AndroidThreadChecker;
import io.sentry.android.ndk.SentryNdk;

// Runs one of several parameterless tasks, selected by kind.
public final class StartupTask implements Runnable {

    /**
     * Values 0 to 7 select explicit targets; every other value, negatives included, runs the
     * SentryNdk helper.
     */
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Each case is a static call with no arguments, so repeated runs do not depend on this
        // object. Any exception from the target propagates to the caller of run.
        switch (this.kind) {
            case 0 -> AlarmManagerSchedulerBroadcastReceiver.a();
            case 1 -> Alerts.runScheduledTask();
            case 2 -> AndroidComposeView.Companion.a();
            case 3 -> IntercomHelper.runScheduledTask();
            case 4 -> OnboardingGraphKt.runScheduledTask();
            case 5 -> Permissions.runScheduledTask();
            case 6 -> SelectContactsActivity.runScheduledTask();
            case 7 -> AndroidThreadChecker.a();
            default -> SentryNdk.a();
        }
    }
}
