/*
 * Lets one DialogInterface.OnClickListener class stand for many dialog handlers. Each instance
 * holds a single target object and a case number. On a click, onClick passes the target, the
 * dialog and the clicked index to that case's static handler. The target is cast only when a click
 * arrives, so whoever builds the listener must pair each selector with a target of the type its
 * case expects.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.bellenor.feature.media.ui.launcher.AbstractTakeMediaLauncher;
import com.bellenor.view.actions.DeclineBellenorTaskAction;
import com.bellenor.view.actions.EnableGroupLinkAction;
import com.bellenor.view.actions.PromotionButtonAction;
import com.bellenor.view.activities.AppUpgradeActivity;
import com.bellenor.view.activities.BaseEventEditActivity;
import com.bellenor.view.activities.BasePostEditActivity;
import com.bellenor.view.activities.ComposeLineupActivity;
import com.bellenor.view.activities.ConfirmGroupInviteActivity;
import com.bellenor.view.activities.CreateGroupFolderActivity;
import com.bellenor.view.activities.DeletePaymentConfirmationActivity;
import com.bellenor.view.activities.DeletePollConfirmationActivity;
import com.bellenor.view.activities.ImportFromExcelActivity;
import com.bellenor.view.activities.MergeAccountsActivity;
import com.bellenor.view.activities.PaymentBasePriceEditActivity;
import com.bellenor.view.activities.PaymentPostEditActivity;
import com.bellenor.view.activities.RegisterBellenorAttendanceActivity;
import com.bellenor.view.activities.ScheduleEventsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignComposePayoutAccountActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep3Activity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCustomiseThanksEmailActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignSelectAdminsActivity;
import com.bellenor.view.dialogs.DaysInAdvancePickerDialog;
import com.bellenor.view.dialogs.RequiredPeopleDialog;
import com.bellenor.view.dialogs.SelectMemberFieldOptionsBottomDialog;
import com.bellenor.view.dialogs.SelectRolesBottomDialog;
import com.bellenor.view.fragments.PostPageFragment;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.menus.PhotoMenu;
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity;
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity$setupBackButtonHandling$1;

/**
 * Dialog click listener that forwards the click to the handler chosen by {@code selector}.
 */
public final class MultiClickListener implements DialogInterface.OnClickListener {
    /**
     * Cases 0 through 28 are explicit; 29 and any other value, including negatives, go to the
     * roles dialog's done handler.
     */
    public final int selector;
    /**
     * Held as Object because the handlers need different types: activities, actions, dialogs, a
     * plain Context in case 10 and a listener interface in case 22.
     */
    public final Object target;

    /**
     * Stores target without checking it against selector, so a wrong pairing shows up only as a
     * ClassCastException on the first click.
     */
    public MultiClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Exactly one handler runs per click because each case ends with break; without it a click
        // would fall into the next case and cast target to an unrelated type. Example: new
        // MultiClickListener(activity, 14) sends every click to the delete-payment handler with
        // that activity.
        switch (selector) {
            case 0:
                AbstractTakeMediaLauncher.openSettingsFromDialog((AbstractTakeMediaLauncher) target, dialog, which);
                break;
            case 1:
                AppUpgradeActivity.onUpgradeConfirmed((AppUpgradeActivity) target, dialog, which);
                break;
            case 2:
                BaseEventEditActivity.onPaymentOptionSelected((BaseEventEditActivity) target, dialog, which);
                break;
            case 3:
                BasePostEditActivity.onAttachmentSourceSelected((BasePostEditActivity) target, dialog, which);
                break;
            case 4:
                CampaignComposePayoutAccountActivity.onDeclineConfirmed((CampaignComposePayoutAccountActivity) target, dialog, which);
                break;
            case 5:
                CampaignCreateFlowStep3Activity.onUpdateErrorDismissed((CampaignCreateFlowStep3Activity) target, dialog, which);
                break;
            case 6:
                CampaignCustomiseThanksEmailActivity.onDialogButtonClicked((CampaignCustomiseThanksEmailActivity) target, dialog, which);
                break;
            case 7:
                CampaignSelectAdminsActivity.onNoAdminsDialogButton((CampaignSelectAdminsActivity) target, dialog, which);
                break;
            case 8:
                ComposeLineupActivity.onDialogButtonClicked((ComposeLineupActivity) target, dialog, which);
                break;
            case 9:
                ConfirmGroupInviteActivity.confirmDeclineFromDialog((ConfirmGroupInviteActivity) target, dialog, which);
                break;
            case 10:
                // Casts target only to Context, so any Context can be supplied here rather than
                // one specific activity type.
                Confirmations.openFeeHelpAndDismiss((Context) target, dialog, which);
                break;
            case 11:
                CreateGroupFolderActivity.onVisibilitySelected((CreateGroupFolderActivity) target, dialog, which);
                break;
            case 12:
                DaysInAdvancePickerDialog.onDismissClicked((DaysInAdvancePickerDialog) target, dialog, which);
                break;
            case 13:
                DeclineBellenorTaskAction.onDeclineClicked((DeclineBellenorTaskAction) target, dialog, which);
                break;
            case 14:
                DeletePaymentConfirmationActivity.onDeleteConfirmed((DeletePaymentConfirmationActivity) target, dialog, which);
                break;
            case 15:
                DeletePollConfirmationActivity.forwardDialogConfirm((DeletePollConfirmationActivity) target, dialog, which);
                break;
            case 16:
                EnableGroupLinkAction.onEnableClicked((EnableGroupLinkAction) target, dialog, which);
                break;
            case 17:
                // Passes the FinancialConnectionsSheetLiteActivity held as target to a static
                // helper on its back-handling callback class.
                FinancialConnectionsSheetLiteActivity$setupBackButtonHandling$1.b((FinancialConnectionsSheetLiteActivity) target, dialog, which);
                break;
            case 18:
                ImportFromExcelActivity.onSendDialogResult((ImportFromExcelActivity) target, dialog, which);
                break;
            case 19:
                MergeAccountsActivity.onDialogButtonClicked((MergeAccountsActivity) target, dialog, which);
                break;
            case 20:
                PaymentBasePriceEditActivity.restoreInitialPrice((PaymentBasePriceEditActivity) target, dialog, which);
                break;
            case 21:
                PaymentPostEditActivity.onCreatePayoutAccountChoice((PaymentPostEditActivity) target, dialog, which);
                break;
            case 22:
                // Target here is the listener interface rather than a concrete class, so any
                // implementation of it can be supplied.
                PhotoMenu.dispatchPhotoMenuClick((PhotoMenu.OnPhotoMenuSelectedListener) target, dialog, which);
                break;
            case 23:
                PostPageFragment.forwardCreateEventDialog((PostPageFragment) target, dialog, which);
                break;
            case 24:
                PromotionButtonAction.onUpdateAppConfirmed((PromotionButtonAction) target, dialog, which);
                break;
            case 25:
                RegisterBellenorAttendanceActivity.confirmSaveClick((RegisterBellenorAttendanceActivity) target, dialog, which);
                break;
            case 26:
                RequiredPeopleDialog.onOkClick((RequiredPeopleDialog) target, dialog, which);
                break;
            case 27:
                ScheduleEventsActivity.onSendConfirmed((ScheduleEventsActivity) target, dialog, which);
                break;
            case 28:
                SelectMemberFieldOptionsBottomDialog.handleDoneClick((SelectMemberFieldOptionsBottomDialog) target, dialog, which);
                break;
            // Also reached by any selector outside 0 to 28, which lands here rather than failing,
            // and then needs a SelectRolesBottomDialog target.
            default:
                SelectRolesBottomDialog.handleDoneClick((SelectRolesBottomDialog) target, dialog, which);
                break;
        }
    }
}
