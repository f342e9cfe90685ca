/*
 * Forwards clicks to one of two static handlers on a captured EndMatchDialog, chosen by kind.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.dialogs.EndMatchDialog;

public final class EndMatchDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final EndMatchDialog dialog;

    public EndMatchDialogClickListener(EndMatchDialog endMatchDialog, int n) {
        this.kind = n;
        this.dialog = endMatchDialog;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        EndMatchDialog endMatchDialog = this.dialog;
        // Kind 0 exits the switch to onFirstClick; any other value, such as 1, runs onSecondClick
        // and returns. The view is forwarded as received.
        switch (n) {
            default: {
                EndMatchDialog.onSecondClick(endMatchDialog, view);
                return;
            }
            case 0: 
        }
        EndMatchDialog.onFirstClick(endMatchDialog, view);
    }
}
