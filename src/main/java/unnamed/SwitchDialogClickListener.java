/*
 * Routes a dialog button click to one of 22 static methods chosen by the caseId fixed at
 * construction, passing the DialogInterface and the clicked button index through unchanged. The
 * instance keeps no other state, so which method runs depends only on caseId, never on the dialog
 * or the button pressed. Values 0 to 20 each select their own method, and every other value,
 * negatives included, falls to the default.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.feature.media.ui.launcher.AbstractTakeMediaLauncher;
import com.bellenor.router.handler.BaseCheckGroupRouterHandler;
import com.bellenor.view.actions.chain.launch.AttTrackingDialogAction;
import com.bellenor.view.activities.CloneBellenorFlowSelectTopLevelGroupActivity;
import com.bellenor.view.activities.ComposeLineupActivity;
import com.bellenor.view.activities.BellenorDeletedDialogActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignComposeSettingsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity;
import com.bellenor.view.adapters.spondpage.comment.BellenorCommentFooterAdapter;
import com.bellenor.view.dialogs.ColorPickerDialog;
import com.bellenor.view.fragments.GroupsFragment;
import com.bellenor.view.fragments.PostPageFragment$onListViewCreated$3;
import com.bellenor.view.fragments.ViewLineupFragment;
import com.bellenor.view.helper.Alerts;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.helper.Errors;
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity$setupBackButtonHandling$1;
import com.stripe.android.view.AlertDisplayer;

public final class SwitchDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Final and set once by the creator, so an instance always runs the same branch; the id must
     * be paired with the dialog whose handler that branch calls.
     */
    public final int caseId;

    public SwitchDialogClickListener(int caseId) {
        this.caseId = caseId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Each branch returns right after its call, so exactly one method runs per click and no
        // case falls through into the next.
        switch (this.caseId) {
            case 0:
                AbstractTakeMediaLauncher.onPermissionDeniedDismissed(dialogInterface, which);
                return;
            case 1:
                // Cases 1 and 16 hand the click to classes of the Stripe Android library rather
                // than to app classes, so those branches depend on that library's signatures
                // staying the same.
                AlertDisplayer.DefaultAlertDisplayer.a(dialogInterface, which);
                return;
            case 2:
                Alerts.onAttachmentUnsupportedClick(dialogInterface, which);
                return;
            case 3:
                Alerts.onSubscriptionErrorDismiss(dialogInterface, which);
                return;
            case 4:
                Alerts.onPasswordPolicyDismiss(dialogInterface, which);
                return;
            case 5:
                Alerts.onPasswordValidationDismiss(dialogInterface, which);
                return;
            case 6:
                AttTrackingDialogAction.onDisallowTrackingClicked(dialogInterface, which);
                return;
            case 7:
                BaseCheckGroupRouterHandler.dismissErrorDialog(dialogInterface, which);
                return;
            case 8:
                CampaignComposeSettingsActivity.onThemeExpiredDialogDismiss(dialogInterface, which);
                return;
            case 9:
                CampaignComposeSettingsActivity.onActivityDialogDismiss(dialogInterface, which);
                return;
            case 10:
                // Several different classes expose a method named dismissDialog, so the id, not
                // the method name, decides which class runs; case 10 and case 13, for instance,
                // reach different activities.
                CampaignPageActivity.dismissDialog(dialogInterface, which);
                return;
            case 11:
                CloneBellenorFlowSelectTopLevelGroupActivity.onMatchDialogDismiss(dialogInterface, which);
                return;
            case 12:
                ColorPickerDialog.onCancelClicked(dialogInterface, which);
                return;
            case 13:
                ComposeLineupActivity.dismissDialog(dialogInterface, which);
                return;
            case 14:
                Confirmations.onDialogClick(dialogInterface, which);
                return;
            case 15:
                Errors.dismissOnClick(dialogInterface, which);
                return;
            case 16:
                FinancialConnectionsSheetLiteActivity$setupBackButtonHandling$1.a(dialogInterface, which);
                return;
            case 17:
                GroupsFragment.dismissDialog(dialogInterface, which);
                return;
            case 18:
                PostPageFragment$onListViewCreated$3.dismissDialog(dialogInterface, which);
                return;
            case 19:
                BellenorCommentFooterAdapter.dismissDialog(dialogInterface, which);
                return;
            case 20:
                BellenorDeletedDialogActivity.dismissDialog(dialogInterface, which);
                return;
            // Reached for caseId 21 and for any value outside 0 to 20, so an unexpected id
            // silently runs this method instead of failing.
            default:
                ViewLineupFragment.dismissDialog(dialogInterface, which);
                return;
        }
    }
}
