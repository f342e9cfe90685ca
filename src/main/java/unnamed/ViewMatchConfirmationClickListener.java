/*
 * Forwards a click to one of four static handlers on ViewMatchConfirmationRecipientActivity, each
 * given the captured activity and the clicked view. Opcode 0 is the SMS button, 1 the call button,
 * 2 the email button, and any other value the remove button. One class serves all four buttons,
 * and only the opcode tells the instances apart.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.ViewMatchConfirmationRecipientActivity;

public final class ViewMatchConfirmationClickListener implements View.OnClickListener {
    public final int opcode;
    public final ViewMatchConfirmationRecipientActivity activity;

    public ViewMatchConfirmationClickListener(ViewMatchConfirmationRecipientActivity activity, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int opcode = this.opcode;
        ViewMatchConfirmationRecipientActivity activity = this.activity;
        switch (opcode) {
            case 0:
                ViewMatchConfirmationRecipientActivity.onSmsButtonClick(activity, view);
                return;
            case 1:
                ViewMatchConfirmationRecipientActivity.onCallButtonClick(activity, view);
                return;
            case 2:
                ViewMatchConfirmationRecipientActivity.onEmailButtonClick(activity, view);
                return;
            // Opcodes outside 0 to 2 reach the remove handler instead of failing, so a mistyped
            // value triggers removal.
            default:
                ViewMatchConfirmationRecipientActivity.onRemoveButtonClick(activity, view);
                return;
        }
    }
}
