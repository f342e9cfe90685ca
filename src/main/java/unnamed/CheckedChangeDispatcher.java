/*
 * Routes checked-state changes from compound buttons to static handler methods on several screens
 * and components, so one listener class serves them all. The constructor fixes a target object and
 * an integer that picks the handler. Each callback casts the target to the type that owns that
 * handler and forwards the button and the new checked state unchanged.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.bellenor.view.activities.ChatSettingsActivity;
import com.bellenor.view.activities.CreateGroupFileActivity;
import com.bellenor.view.activities.DeletePaymentConfirmationActivity;
import com.bellenor.view.activities.DeletePollConfirmationActivity;
import com.bellenor.view.activities.MessageInviteesActivity;
import com.bellenor.view.activities.PaymentProductEditActivity;
import com.bellenor.view.activities.PostAttachmentEditActivity;
import com.bellenor.view.activities.BellenorAttendanceHistoryFilterActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignComposePayoutAccountActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep2UKActivity;
import com.bellenor.view.components.PaymentFee;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {

    /**
     * Chooses the handler: 0 to 10 each map to their own case, and any other value, negative ones
     * included, goes to the attendance-history filter handler in the default branch.
     */
    public final int classId;
    /**
     * Passed as the first argument to the chosen handler after a cast, so it must be an instance
     * of the type that classId's case expects, or the callback throws ClassCastException.
     */
    public final Object target;

    public CheckedChangeDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The cast runs on every callback rather than once at construction, so a mismatched target
        // and classId go unnoticed until the button first changes state.
        switch (this.classId) {
            case 0:
                CampaignComposePayoutAccountActivity.handleCheckedChanged((CampaignComposePayoutAccountActivity) this.target, compoundButton, z);
                return;
            case 1:
                CampaignCreateFlowStep2UKActivity.handleCheckedChanged((CampaignCreateFlowStep2UKActivity) this.target, compoundButton, z);
                return;
            case 2:
                ChatSettingsActivity.handleCheckedChanged((ChatSettingsActivity) this.target, compoundButton, z);
                return;
            case 3:
                // Case 3 passes the target, button and state to Chip.a; it is the only case whose
                // handler is not named handleCheckedChanged.
                Chip.a((Chip) this.target, compoundButton, z);
                return;
            case 4:
                CreateGroupFileActivity.handleCheckedChanged((CreateGroupFileActivity) this.target, compoundButton, z);
                return;
            case 5:
                DeletePaymentConfirmationActivity.handleCheckedChanged((DeletePaymentConfirmationActivity) this.target, compoundButton, z);
                return;
            case 6:
                DeletePollConfirmationActivity.handleCheckedChanged((DeletePollConfirmationActivity) this.target, compoundButton, z);
                return;
            case 7:
                MessageInviteesActivity.handleCheckedChanged((MessageInviteesActivity) this.target, compoundButton, z);
                return;
            case 8:
                PaymentFee.handleCheckedChanged((PaymentFee) this.target, compoundButton, z);
                return;
            case 9:
                PaymentProductEditActivity.handleCheckedChanged((PaymentProductEditActivity) this.target, compoundButton, z);
                return;
            case 10:
                PostAttachmentEditActivity.handleCheckedChanged((PostAttachmentEditActivity) this.target, compoundButton, z);
                return;
            default:
                BellenorAttendanceHistoryFilterActivity.handleCheckedChanged((BellenorAttendanceHistoryFilterActivity) this.target, compoundButton, z);
                return;
        }
    }
}
