/*
 * Packages one of two guardian edit activity actions as a Runnable, so it can be passed wherever a
 * Runnable is expected; kind 0 runs onResumeAction and any other kind runs onCreateAction.
 */
package unnamed;

import com.bellenor.view.activities.GuardianEditActivity;

public final class GuardianEditRunnable implements Runnable {
    public final GuardianEditActivity activity;
    // Selects which of the bundled lambda bodies this instance runs.
    public final int switchingField;

    public GuardianEditRunnable(GuardianEditActivity guardianEditActivity, int kind) {
        this.switchingField = kind;
        this.activity = guardianEditActivity;
    }

    @Override
    public final void run() {
        int kind = this.switchingField;
        GuardianEditActivity activity = this.activity;
        // The instance holds a strong reference to the activity, which stays reachable for as long
        // as this Runnable is referenced.
        switch (kind) {
            case 0:
                GuardianEditActivity.onResumeAction(activity);
                return;
            default:
                GuardianEditActivity.onCreateAction(activity);
                return;
        }
    }
}
