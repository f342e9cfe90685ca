/*
 * Gives one click-listener class three roles for an EditMatchScoreDialog: id 0 clears, 1 saves and
 * any other id cancels. Each role passes the dialog and the clicked view to a static handler on
 * the dialog.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.dialogs.EditMatchScoreDialog;

public final class EditMatchScoreClickListener2 implements View.OnClickListener {
    public final int id;
    public final EditMatchScoreDialog dialog;

    public EditMatchScoreClickListener2(EditMatchScoreDialog editMatchScoreDialog, int i) {
        this.id = i;
        this.dialog = editMatchScoreDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Unknown ids are not rejected, so an id of 2 or 99 reaches the cancel handler alike.
        switch (this.id) {
            case 0:
                EditMatchScoreDialog.onClearClick(this.dialog, view);
                return;
            case 1:
                EditMatchScoreDialog.onSaveButtonClick(this.dialog, view);
                return;
            default:
                EditMatchScoreDialog.onCancelClick(this.dialog, view);
                return;
        }
    }
}
