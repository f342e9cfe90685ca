/*
 * Routes a DialogInterface click to one of three CampaignPageActivity handlers, passing the stored
 * activity, the dialog and the index of the pressed button.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity;

public final class DialogClickDispatch implements DialogInterface.OnClickListener {
    // Selects which dialog handler onClick() forwards to
    public final int classId;
    public final CampaignPageActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.classId;
        CampaignPageActivity activity = this.activity;
        switch (i) {
            case 0:
                CampaignPageActivity.onDeleteDialogClick(activity, dialog, which);
                return;
            case 1:
                CampaignPageActivity.onEndDialogClick(activity, dialog, which);
                return;
        }
        // Reached for classId 2 and any other value besides 0 and 1.
        CampaignPageActivity.onReopenDialogClick(activity, dialog, which);
    }

    public DialogClickDispatch(CampaignPageActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }
}
