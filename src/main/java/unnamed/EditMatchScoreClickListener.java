/*
 * Routes a dialog button click to one of two static EditMatchScoreDialog methods chosen by kind.
 * It passes the stored dialog, the clicked DialogInterface and the button index. Kind 0 calls
 * confirmDiscardAndDismiss, and every other kind calls keepEditing.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.view.dialogs.EditMatchScoreDialog;

public final class EditMatchScoreClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EditMatchScoreDialog dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The button index is passed through as given; this class never inspects it.
        switch (this.kind) {
            case 0: {
                EditMatchScoreDialog.confirmDiscardAndDismiss(this.dialog, dialogInterface, which);
                return;
            }
            default: {
                EditMatchScoreDialog.keepEditing(this.dialog, dialogInterface, which);
                return;
            }
        }
    }

    public EditMatchScoreClickListener(EditMatchScoreDialog editMatchScoreDialog, int kind) {
        this.kind = kind;
        this.dialog = editMatchScoreDialog;
    }
}
