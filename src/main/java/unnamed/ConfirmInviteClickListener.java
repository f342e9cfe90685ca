/*
 * Lets one listener class serve five click targets in ConfirmGroupInviteActivity. The mode set at
 * construction decides which static click handler receives the activity and the clicked View.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.ConfirmGroupInviteActivity;

public final class ConfirmInviteClickListener implements View.OnClickListener {
    public final ConfirmGroupInviteActivity activity;
    public final int mode;

    public ConfirmInviteClickListener(ConfirmGroupInviteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Modes 0 to 3 each map to one handler. Every value from 4 upward, and any negative value,
        // goes to clickBirthDateInfo.
        switch (this.mode) {
            case 0:
                ConfirmGroupInviteActivity.clickJoin(this.activity, view);
                return;
            case 1:
                ConfirmGroupInviteActivity.clickDecline(this.activity, view);
                return;
            case 2:
                ConfirmGroupInviteActivity.onViewClicked(this.activity, view);
                return;
            case 3:
                ConfirmGroupInviteActivity.clickSetBirthDate(this.activity, view);
                return;
            default:
                ConfirmGroupInviteActivity.clickBirthDateInfo(this.activity, view);
                return;
        }
    }
}
