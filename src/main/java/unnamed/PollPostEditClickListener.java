/*
 * Forwards a click, with the clicked View, to one of three static methods on PollPostEditActivity.
 * Variant 0 calls onDueDateClicked, variant 1 calls focusDescriptionAndShowKeyboard, and every
 * other variant calls showHideVotesInfo.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.PollPostEditActivity;

public final class PollPostEditClickListener implements View.OnClickListener {
    public final int variant;
    public final PollPostEditActivity activity;

    public PollPostEditClickListener(PollPostEditActivity pollPostEditActivity, int i) {
        this.variant = i;
        this.activity = pollPostEditActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is held by a strong reference, so it stays reachable for as long as this
        // listener is.
        int i = this.variant;
        PollPostEditActivity pollPostEditActivity = this.activity;
        switch (i) {
            case 0:
                PollPostEditActivity.onDueDateClicked(pollPostEditActivity, view);
                return;
            case 1:
                PollPostEditActivity.focusDescriptionAndShowKeyboard(pollPostEditActivity, view);
                return;
            default:
                PollPostEditActivity.showHideVotesInfo(pollPostEditActivity, view);
                return;
        }
    }
}
