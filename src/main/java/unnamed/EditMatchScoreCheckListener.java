/*
 * Forwards a checked-state change to one of two static handlers on EditMatchScoreDialog, passing
 * the dialog, the button and the new state. Variant 0 selects onVisibleToMembersCheckedChanged and
 * every other variant selects onFullTimeCheckedChanged.
 */
package unnamed;

import android.widget.CompoundButton;

import com.bellenor.view.dialogs.EditMatchScoreDialog;

public final class EditMatchScoreCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    public final EditMatchScoreDialog dialog;

    /**
     * The variant never changes after construction, so each instance always reaches the same
     * handler.
     */
    public EditMatchScoreCheckListener(EditMatchScoreDialog editMatchScoreDialog, int i) {
        this.variant = i;
        this.dialog = editMatchScoreDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.variant;
        EditMatchScoreDialog editMatchScoreDialog = this.dialog;
        switch (i) {
            case 0:
                EditMatchScoreDialog.onVisibleToMembersCheckedChanged(editMatchScoreDialog, compoundButton, z);
                return;
            default:
                EditMatchScoreDialog.onFullTimeCheckedChanged(editMatchScoreDialog, compoundButton, z);
                return;
        }
    }
}
