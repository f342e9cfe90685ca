/*
 * Holds an AddMemberGuardianActivity and a mode, and when run calls one of two static helpers on
 * that activity.
 */
package unnamed;

import com.bellenor.view.activities.AddMemberGuardianActivity;

public final class AddMemberGuardianRunnable implements Runnable {
    public final int mode;
    public final AddMemberGuardianActivity activity;

    public AddMemberGuardianRunnable(AddMemberGuardianActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        AddMemberGuardianActivity activity = this.activity;
        // Mode 0 calls runDeferredAction. Every other value, not just 1, falls to
        // focusEmailEditor.
        switch (mode) {
            case 0:
                AddMemberGuardianActivity.runDeferredAction(activity);
                break;
            default:
                AddMemberGuardianActivity.focusEmailEditor(activity);
                break;
        }
    }
}
