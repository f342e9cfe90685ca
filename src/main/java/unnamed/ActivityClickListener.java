/*
 * Routes a dialog button click to one of two activity handlers chosen by the kind fixed at
 * construction, passing the stored activity, the dialog and the clicked button index unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.bellenor.router.handler.ForceUpdateHandler;
import com.bellenor.view.actions.chain.launch.AttTrackingDialogAction;

public final class ActivityClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Activity activity;

    public ActivityClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        switch (this.kind) {
            default: {
                ForceUpdateHandler.onUpdateClick(activity, dialogInterface, which);
                return;
            }
            // Kind 0 only breaks out of the switch, so it alone reaches onAllowTrackingClicked;
            // every other kind, not just 1, goes to the update handler.
            case 0:
        }
        AttTrackingDialogAction.onAllowTrackingClicked(activity, dialogInterface, which);
    }
}
