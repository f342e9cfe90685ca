/*
 * Routes a LeaveGroupAction dialog click to one of two static handlers, passing the stored action
 * with the dialog and which index unchanged; id 0 selects the email handler and any other id the
 * message handler.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.view.actions.LeaveGroupAction;

public final class LeaveGroupClickListener implements DialogInterface.OnClickListener {
    public final LeaveGroupAction action;
    public final int methodId;

    public LeaveGroupClickListener(LeaveGroupAction leaveGroupAction, int methodId) {
        this.methodId = methodId;
        this.action = leaveGroupAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int methodId = this.methodId;
        switch (methodId) {
            case 0:
                LeaveGroupAction.onEmailContactClicked(this.action, dialogInterface, which);
                return;
            default:
                LeaveGroupAction.onMessageContactClicked(this.action, dialogInterface, which);
                return;
        }
    }
}
