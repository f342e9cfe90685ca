/*
 * Routes a click to one MatchConfirmationRecipientEditActivity handler picked at construction: 0
 * coach role, 1 other role, 2 referee role, and anything else pick contact. The clicked View is
 * passed on as is.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.MatchConfirmationRecipientEditActivity;

public final class MatchConfirmationClickListener2 implements View.OnClickListener {
    public final int variant;
    public final MatchConfirmationRecipientEditActivity activity;

    public MatchConfirmationClickListener2(MatchConfirmationRecipientEditActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns right after its handler, so exactly one handler runs per click. For
        // variant 3 or 9, the pick-contact handler runs.
        switch (this.variant) {
            case 0:
                MatchConfirmationRecipientEditActivity.onCoachRoleClick(this.activity, view);
                return;
            case 1:
                MatchConfirmationRecipientEditActivity.onOtherRoleClick(this.activity, view);
                return;
            case 2:
                MatchConfirmationRecipientEditActivity.onRefereeRoleClick(this.activity, view);
                return;
            default:
                MatchConfirmationRecipientEditActivity.onPickContactClick(this.activity, view);
                return;
        }
    }
}
