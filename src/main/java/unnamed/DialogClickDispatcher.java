/*
 * Routes a dialog button or item click to one of sixteen static handlers, chosen by variant. Each
 * handler gets the two objects captured at construction, the dialog and the clicked index. Each
 * handler casts first and second to its own parameter types. A listener built with a variant and
 * objects that don't match therefore fails with ClassCastException when the user clicks, not when
 * the dialog is built. The one class serves many screens, so adding a case means picking an unused
 * variant below the default branch and keeping the constructor calls in step.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.media3.ui.TrackSelectionDialogBuilder;
import androidx.media3.ui.TrackSelectionView;

import com.bellenor.sdk.domain.model.ApiError;
import com.bellenor.sdk.domain.model.group.GroupInvite;
import com.bellenor.sdk.domain.model.profile.Profile;
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent;
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType;
import com.bellenor.sdk.ui.model.UiGroupSummaryItem;
import com.bellenor.view.actions.BellenorAnswerOnBehalfAction;
import com.bellenor.view.activities.ChatSettingsGroupActivity;
import com.bellenor.view.activities.ComposeLineupActivity;
import com.bellenor.view.activities.MainActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignComposeSettingsActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowSelectTopLevelGroupActivity;
import com.bellenor.view.adapters.payments.SubscriptionFooterAdapter;
import com.bellenor.view.dialogs.DaysInAdvancePickerDialog;
import com.bellenor.view.fragments.GroupFolderResourcesFragment;
import com.bellenor.view.fragments.GroupsFragment;
import com.bellenor.view.fragments.BellenorPageFragment;
import com.bellenor.view.helper.Alerts;
import com.bellenor.view.popup.PopupMenuBuilder;

import java.util.ArrayList;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    /**
     * variant selects the handler; values of 15 and above, and any negative value, all reach the
     * TrackSelectionDialogBuilder branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both fields are read into locals once so every case passes the same pair. The int i is
        // the listener's which argument, a button constant or a list position, and it is handed on
        // unchanged.
        Object second = this.second;
        Object first = this.first;
        switch (this.variant) {
            case 0:
                // In cases 0 and 1 the helpers on Alerts receive plain values, two Runnables or an
                // error and a Context, rather than a screen instance.
                Alerts.onNeedToAddEmailClick((Runnable) first, (Runnable) second, dialogInterface, i);
                return;
            case 1:
                Alerts.onPasswordPolicyClick((ApiError) first, (Context) second, dialogInterface, i);
                return;
            case 2:
                // Most cases follow this shape: the owning screen first, then the data the click
                // acts on, such as the option labels here.
                CampaignComposeSettingsActivity.onActivityItemSelected((CampaignComposeSettingsActivity) first, (String[]) second, dialogInterface, i);
                return;
            case 3:
                CampaignCreateFlowSelectTopLevelGroupActivity.onTipDialogConfirm((CampaignCreateFlowSelectTopLevelGroupActivity) first, (UiGroupSummaryItem) second, dialogInterface, i);
                return;
            case 4:
                ChatSettingsGroupActivity.onRemoveOptionSelected((ChatSettingsGroupActivity) first, (Profile) second, dialogInterface, i);
                return;
            case 5:
                ComposeLineupActivity.handlePlayerDialogOption((BoundFlagFunction0) first, (DispatchingThunk) second, dialogInterface, i);
                return;
            case 6:
                // Here first is the listener and second the dialog object itself, the reverse of
                // the screen-first order of most cases.
                DaysInAdvancePickerDialog.onOkClicked((DaysInAdvancePickerDialog.OnDaysInAdvancePickedListener) first, (DaysInAdvancePickerDialog) second, dialogInterface, i);
                return;
            case 7:
                GroupFolderResourcesFragment.onDeleteConfirmed((GroupFolderResourcesFragment) first, (ArrayList) second, dialogInterface, i);
                return;
            case 8:
                GroupsFragment.openGroupAfterInvite((GroupsFragment) first, (GroupInvite) second, dialogInterface, i);
                return;
            case 9:
                MainActivity.invokeNewMemberDialogChoice((MainActivity) first, (String) second, dialogInterface, i);
                return;
            case 10:
                PopupMenuBuilder.handleDialogItemClick((PopupMenuBuilder.OnMenuItemClickListener) first, (PopupMenuBuilder) second, dialogInterface, i);
                return;
            case 11:
                // Here first is the chosen response type and second the action that owns it, again
                // the reverse of the usual order.
                BellenorAnswerOnBehalfAction.onResponseChoiceSelected((BellenorResponseType) first, (BellenorAnswerOnBehalfAction) second, dialogInterface, i);
                return;
            case 12:
                // Cases 12 and 13 go to the same fragment class but carry different data, a String
                // in one and a respondent in the other, so swapping their variants would fail at
                // the cast.
                BellenorPageFragment.onDeclineEventClick((BellenorPageFragment) first, (String) second, dialogInterface, i);
                return;
            case 13:
                BellenorPageFragment.onDeclineConfirmed((BellenorPageFragment) first, (BellenorRespondent) second, dialogInterface, i);
                return;
            case 14:
                SubscriptionFooterAdapter.onSmsOrCallOptionSelected((SubscriptionFooterAdapter) first, (String) second, dialogInterface, i);
                return;
            default:
                // The default branch calls a media3 method named by one letter; only the argument
                // types it expects are shown here.
                TrackSelectionDialogBuilder.b((TrackSelectionDialogBuilder) first, (TrackSelectionView) second, dialogInterface, i);
                return;
        }
    }

    /**
     * Nothing is checked, and a null first or second passes the casts, since casting null never
     * throws; what follows depends on the handler.
     */
    public DialogClickDispatcher(Object first, Object second, int i) {
        this.variant = i;
        this.first = first;
        this.second = second;
    }
}
