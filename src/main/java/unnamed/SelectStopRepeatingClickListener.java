/*
 * Routes clicks to SelectStopRepeatingActivity with the activity and the clicked view:
 * forwardNeverClick for variant 0, forwardDateClick for any other variant.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.SelectStopRepeatingActivity;

public final class SelectStopRepeatingClickListener implements View.OnClickListener {
    public final int variant;
    public final SelectStopRepeatingActivity activity;

    public SelectStopRepeatingClickListener(SelectStopRepeatingActivity selectStopRepeatingActivity, int variant) {
        this.variant = variant;
        this.activity = selectStopRepeatingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // A given instance always reaches the same handler, since variant is final and set once in
        // the constructor.
        switch (this.variant) {
            case 0:
                SelectStopRepeatingActivity.forwardNeverClick(this.activity, v);
                return;
            default:
                SelectStopRepeatingActivity.forwardDateClick(this.activity, v);
                return;
        }
    }
}
