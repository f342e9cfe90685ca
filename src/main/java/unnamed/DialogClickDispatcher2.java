/*
 * Routes a dialog button click to one of six static handlers, each in a different screen, dialog
 * or action class; the target object and id are fixed at construction, and the dialog and which
 * arguments are forwarded unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.bellenor.view.actions.SendPaymentReminderAction;
import com.bellenor.view.activities.UpdateAppActivity;
import com.bellenor.view.activities.ViewMatchConfirmationRecipientActivity;
import com.bellenor.view.activities.subscription.SubscriptionDetailActivity;
import com.bellenor.view.dialogs.SelectSubgroupsBottomDialog;
import com.bellenor.view.fragments.ViewLineupFragment;

/**
 * Dispatcher for a dialog click.
 */
public final class DialogClickDispatcher2 implements DialogInterface.OnClickListener {
    public final int methodId;
    /**
     * Stored as Object so one class can serve all six handlers; it is cast to the handler's owning
     * class only when a click arrives, so a mismatched target and id fail with a
     * ClassCastException at click time rather than at construction.
     */
    public final Object target;

    public DialogClickDispatcher2(Object object, int methodId) {
        this.methodId = methodId;
        this.target = object;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.methodId) {
            case 0: SelectSubgroupsBottomDialog.handleDoneClick((SelectSubgroupsBottomDialog) this.target, dialog, which); break;
            case 1: SendPaymentReminderAction.onEditPaymentConfirmed((SendPaymentReminderAction) this.target, dialog, which); break;
            case 2: SubscriptionDetailActivity.onCancelOptionSelected((SubscriptionDetailActivity) this.target, dialog, which); break;
            case 3: UpdateAppActivity.onUpdateConfirmed((UpdateAppActivity) this.target, dialog, which); break;
            case 4: ViewLineupFragment.onRemovedPlayerOptionSelected((ViewLineupFragment) this.target, dialog, which); break;
            default: ViewMatchConfirmationRecipientActivity.onRemoveDialogConfirmed((ViewMatchConfirmationRecipientActivity) this.target, dialog, which); break;
        }
    }
}
