/*
 * Routes a view click to one of eleven static handlers on the responses adapter, chosen by the
 * integer fixed at construction. One listener class serves every clickable control that shares the
 * adapter. The adapter instance and the clicked view are passed straight through, and the chosen
 * handler decides what the click does.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.adapters.spondpage.BellenorPageResponsesAdapter;

public final class BellenorPageResponsesClickListener implements View.OnClickListener {
    // Selects which adapter click handler this instance forwards to.
    public final int variant;
    /**
     * The handlers are static methods, so the target adapter must be carried here and passed in
     * explicitly on every click.
     */
    public final BellenorPageResponsesAdapter adapter;

    public BellenorPageResponsesClickListener(BellenorPageResponsesAdapter bellenorPageResponsesAdapter, int variant) {
        this.variant = variant;
        this.adapter = bellenorPageResponsesAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        BellenorPageResponsesAdapter bellenorPageResponsesAdapter = this.adapter;
        // Values 0 through 9 each map to their own handler. Any other value, negatives and 10 or
        // higher included, falls to the register-attendance handler, so an out-of-range variant
        // produces no error. For example, variant 7 calls clickSendReminder, while 12 calls
        // clickRegisterAttendance.
        switch (variant) {
            case 0:
                BellenorPageResponsesAdapter.clickAttended(bellenorPageResponsesAdapter, view);
                break;
            case 1:
                BellenorPageResponsesAdapter.clickLaunchHosts(bellenorPageResponsesAdapter, view);
                break;
            case 2:
                BellenorPageResponsesAdapter.clickRequestPayment(bellenorPageResponsesAdapter, view);
                break;
            case 3:
                BellenorPageResponsesAdapter.clickAbsentRecipients(bellenorPageResponsesAdapter, view);
                break;
            case 4:
                BellenorPageResponsesAdapter.clickUnansweredRecipients(bellenorPageResponsesAdapter, view);
                break;
            case 5:
                BellenorPageResponsesAdapter.clickAcceptedWaitingRecipients(bellenorPageResponsesAdapter, view);
                break;
            case 6:
                BellenorPageResponsesAdapter.clickDeclinedRecipients(bellenorPageResponsesAdapter, view);
                break;
            case 7:
                BellenorPageResponsesAdapter.clickSendReminder(bellenorPageResponsesAdapter, view);
                break;
            case 8:
                BellenorPageResponsesAdapter.clickSendMessageToHost(bellenorPageResponsesAdapter, view);
                break;
            case 9:
                BellenorPageResponsesAdapter.clickSendMessageToInvitees(bellenorPageResponsesAdapter, view);
                break;
            default:
                BellenorPageResponsesAdapter.clickRegisterAttendance(bellenorPageResponsesAdapter, view);
                break;
        }
    }
}
