/*
 * Routes a click to one of four static handlers on PickTimeInAdvanceActivity, passing the captured
 * activity and the clicked View, so several views can share one listener class with different ids.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.PickTimeInAdvanceActivity;

public final class PickTimeInAdvanceClickListener implements View.OnClickListener {
    public final int classId;
    public final PickTimeInAdvanceActivity activity;

    public PickTimeInAdvanceClickListener(PickTimeInAdvanceActivity pickTimeInAdvanceActivity, int classId) {
        this.classId = classId;
        this.activity = pickTimeInAdvanceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 2 reach the first three handlers in order; every other id, including negatives,
        // reaches onFourthOptionClick.
        switch (this.classId) {
            case 0:
                PickTimeInAdvanceActivity.onFirstOptionClick(this.activity, view);
                return;
            case 1:
                PickTimeInAdvanceActivity.onSecondOptionClick(this.activity, view);
                return;
            case 2:
                PickTimeInAdvanceActivity.onThirdOptionClick(this.activity, view);
                return;
            default:
                PickTimeInAdvanceActivity.onFourthOptionClick(this.activity, view);
                return;
        }
    }
}
