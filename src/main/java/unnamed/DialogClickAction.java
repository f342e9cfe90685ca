/*
 * Adapts a stored Runnable to an Android dialog click listener, routing each click to one of nine
 * static handlers chosen by kind. The handler receives the Runnable together with the dialog and
 * the index of the clicked button. This class never runs the Runnable itself, so whether and when
 * it runs is decided by the chosen handler.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.view.activities.flows.CreateGroupFlow;
import com.bellenor.view.alert.DownloadLargeFile;
import com.bellenor.view.alert.UploadLargeFile;
import com.bellenor.view.helper.Alerts;
import com.bellenor.view.helper.CampaignClickedDialogs;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.helper.DeleteMembershipHelper;
import com.bellenor.view.helper.Errors;
import com.bellenor.view.menus.InviteBellenorPopupMenu;

public final class DialogClickAction implements DialogInterface.OnClickListener {
    // Selects which dialog handler this listener forwards to.
    public final int kind;
    public final Runnable action;

    public DialogClickAction(Runnable runnable, int kind) {
        this.kind = kind;
        this.action = runnable;
    }

    /**
     * Kinds 0–7 pick a named handler. Kind 8 and any other value fall to the default, so an
     * out-of-range kind still handles the click instead of failing.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Read once into a local so that whichever branch runs passes the same reference along
        // with the dialog and button index.
        Runnable runnable = this.action;
        switch (this.kind) {
            case 0:
                Alerts.runOnDialogClick(runnable, dialogInterface, which);
                return;
            case 1:
                CampaignClickedDialogs.runOnDialogClick(runnable, dialogInterface, which);
                return;
            case 2:
                Confirmations.runOnDialogClick(runnable, dialogInterface, which);
                return;
            case 3:
                CreateGroupFlow.runOnDialogClick(runnable, dialogInterface, which);
                return;
            case 4:
                DeleteMembershipHelper.runOnDialogClick(runnable, dialogInterface, which);
                return;
            case 5:
                DownloadLargeFile.runOnDialogClick(runnable, dialogInterface, which);
                return;
            case 6:
                Errors.runOnDialogClick(runnable, dialogInterface, which);
                return;
            case 7:
                InviteBellenorPopupMenu.runOnDialogClick(runnable, dialogInterface, which);
                return;
            default:
                UploadLargeFile.runOnDialogClick(runnable, dialogInterface, which);
                return;
        }
    }
}
